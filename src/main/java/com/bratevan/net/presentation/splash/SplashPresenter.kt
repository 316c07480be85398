/*
 * Runs the splash screen logic: it checks for an app update, checks a stored auth token and logs
 * in with a hash when needed, turning each server answer into one SplashView callback. The update
 * check uses RxJava 2 through splashInteractor, with results observed on the UI scheduler. The
 * token check and login use RxJava 1 through RxUtils and RestService. checkToken hands off to
 * secureAuth when the token is absent or rejected and a non-empty hash is given, and network
 * errors end in onRetry.
 */
package com.bratevan.net.presentation.splash

import com.arellomobile.mvp.InjectViewState
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.business.splashscreen.SplashInteractor
import com.bratevan.net.models.entities.splashscreen.CheckForUpdateEntity
import com.bratevan.net.mvp.common.RxUtils
import com.bratevan.net.mvp.models.CheckAuthTokenModel
import com.bratevan.net.mvp.models.user.UserModel
import com.bratevan.net.presentation.common.ParentMvpPresenter
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.rest.RestService
import com.bratevan.net.utils.exceptions.WriteSharedPreferencesException
import com.bratevan.net.utils.helpers.UserPreferencesHelper

import io.reactivex.functions.Consumer

import rx.Observable
import rx.functions.Action1

@InjectViewState
class SplashPresenter(private val splashInteractor: SplashInteractor, private val schedulersProvider: SchedulersProvider) : ParentMvpPresenter<SplashView>() {
    /**
     * Declared var, so another RestService can be assigned; checkToken and secureAuth read it at
     * call time.
     */
    var restService: RestService = RestService.getInstance()

    fun checkUpdate() {
        unsubscribeOnDestroy(
            splashInteractor.checkApplicationForUpdate()
                .observeOn(schedulersProvider!!.ui())
                .subscribe(Consumer<CheckForUpdateEntity> { entity ->
                    if (entity.isSuccess) {
                        // Example: isSuccess true, showNeedUpdateScreen true and showSkipButton
                        // false gives onShowUpdateAppScreenWithCloseSplash; if isSuccess is false,
                        // alertMessage is shown instead.
                        if (entity.showNeedUpdateScreen) {
                            if (entity.showSkipButton) {
                                viewState!!.onShowUpdateAppScreen()
                            } else {
                                viewState!!.onShowUpdateAppScreenWithCloseSplash()
                            }
                        } else {
                            viewState!!.onContinue()
                        }
                    } else {
                        viewState!!.onShowError(entity.alertMessage)
                    }
                }, Consumer<Throwable> { throwable -> viewState!!.onRetry() })
        )
    }

    fun checkToken(secureAuthHash: String?, alreadyAuthorized: Boolean) {
        // Only a non-null, non-empty stored token is sent to the server; otherwise the hash alone
        // decides.
        if (BrateVanApplication_.getAuthToken() != null && !BrateVanApplication_.getAuthToken()!!.isEmpty()) {
            RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskCheckAuthToken()))
                    .subscribe(Action1<CheckAuthTokenModel> {
                        messageServerModel ->
                        when (messageServerModel.alertCode) {
                            "success" -> if (messageServerModel.result == "auth_token_valid")
                                viewState!!.onSetAuthorized(true, alreadyAuthorized)
                            else {
                                // A "success" answer whose result is not "auth_token_valid"
                                // rejects the token, so a hash login is tried before reporting
                                // unauthorized.
                                if (secureAuthHash != null && !secureAuthHash!!.isEmpty())
                                    secureAuth(secureAuthHash, false)
                                else
                                    viewState!!.onSetAuthorized(false, alreadyAuthorized)
                            }
                            else -> viewState!!.onSetAuthorized(false, alreadyAuthorized)
                        }
                    }, Action1< Throwable> {
                        throwable -> viewState!!.onRetry()
                    })
        } else {
            // On this path alreadyAuthorized is ignored and false is reported.
            if (secureAuthHash != null && !secureAuthHash!!.isEmpty()) {
                secureAuth(secureAuthHash, false)
            } else
                viewState!!.onSetAuthorized(false, false)
        }
    }

    fun secureAuth(secureAuthHash: String?, agreeOn: Boolean) {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskAuth(secureAuthHash, if (agreeOn) 1 else 0),true))
                .flatMap { userModel ->
                    if (userModel.alertCode == "success" && !UserPreferencesHelper.fillUserPreferences(userModel))
                        // A successful login whose data could not be written to preferences
                        // becomes an error, so the error handler reports onRetry instead of
                        // onSetAuthorized.
                        Observable.error<UserModel>(WriteSharedPreferencesException("SplashPresenter -> secureAuth -> !UserPreferencesHelper.fillUserPreferences(userModel)"))
                    else
                        Observable.just(userModel)
                }
                .subscribe(Action1<UserModel> {
                    // Only "success" authorizes. "member_is_off" passes the hash on to the view.
                    // Any other code goes to auth, with alertMessage only when errorLevelIsUser()
                    // is true.
                    userModel -> when (userModel!!.alertCode) {
                    "success" -> viewState!!.onSetAuthorized(true, false)
                    "member_is_off" -> viewState!!.onMemberIsOff(userModel.alertMessage, secureAuthHash)
                    else -> viewState!!.onGotoAuth(if (userModel.errorLevelIsUser()) userModel.alertMessage else null, false)
                }
                }, Action1<Throwable> {
                    it -> it.printStackTrace()
                    viewState!!.onRetry()
                })
    }

    fun gotoAuth() {
        viewState!!.onGotoAuth(null, false)
    }

    /**
     * Gives the same onContinue as the no-update branch of checkUpdate.
     */
    fun afterCheckUpdate() {
        viewState!!.onContinue()
    }

}
