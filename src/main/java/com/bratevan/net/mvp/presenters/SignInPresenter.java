/*
 * Validates sign-in input and authenticates against the server. signIn clears earlier errors,
 * checks that the email and password are non-empty, and otherwise reports the first empty field to
 * the view. The auth request runs asynchronously, with progress tied to subscription. On a
 * "success" code the user preferences are written before the view is told, and a failed write
 * turns into an error. Result codes map to the success, deactivated-member or server-message
 * callbacks, and any error shows the generic network error.
 */
package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.bratevan.net.R;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.counters.CountersModel;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.models.user.UserModel;
import com.bratevan.net.mvp.views.SignInView;
import com.bratevan.net.utils.exceptions.WriteSharedPreferencesException;
import com.bratevan.net.utils.helpers.UserPreferencesHelper;

import rx.Observable;

public class SignInPresenter extends ParentMvpPresenter<SignInView> {

    private static final String LOG_TAG = SignInPresenter.class.getSimpleName();

    /**
     * fake is passed to the auth call unchanged. The email is checked before the password, so when
     * both are empty only the email error appears.
     */
    public void signIn(String email, String password, int fake) {
        getViewState().onClearAllError();

        if (email != null && !email.isEmpty()) {
            if (password != null && !password.isEmpty()) {
                Observable<UserModel> taskAuth = RxUtils.wrapRetrofitCall(restService.taskAuth(email, password, fake), true);
                // Progress shows on subscribe and hides on unsubscribe, which also happens after
                // completion or an error, so one hook covers every ending.
                RxUtils.wrapAsync(taskAuth)
                        .doOnSubscribe(() -> {
                            getViewState().onShowProgress();
                            Log.e(LOG_TAG, "doOnSubscribe");
                        })
                        .doOnUnsubscribe(() -> {
                            getViewState().onHideProgress();
                            Log.e(LOG_TAG, "doOnUnsubscribe");
                        })
                        .flatMap(userModel -> {
                            if ( userModel.getAlertCode().equals("success")) {
                                if (!UserPreferencesHelper.fillUserPreferences(userModel)) {
                                    return Observable.error(new WriteSharedPreferencesException("SignInPresenter -> signIn -> !UserPreferencesHelper.fillUserPreferences(userModel)"));
                                }
                            }
                            return Observable.just(userModel);
                        })
                        .subscribe(
                                userModel -> {
                                    switch (userModel.getAlertCode()) {
                                        case "success":
                                            User user = userModel.getUser();
                                            // The view receives the returned user's email, member
                                            // id as text, and name.
                                            getViewState().onSuccessSignIn(user.getEmail(), user.getMemberId().toString(), user.getName());
                                            break;
                                        case "member_is_off":
                                            getViewState().onMemberIsOff(userModel.getAlertMessage());
                                            break;
                                        default:
                                            getViewState().onShowError(userModel.getAlertMessage());
                                            break;
                                    }
                                },
                                e -> {
                                    showNetworkError();
                                });

            } else {
                getViewState().onErrorPassword(getResources().getString(R.string.common_errors_empty_password));
            }
        } else {
            getViewState().onErrorEmail(getResources().getString(R.string.common_errors_empty_email_or_login));
        }
    }

    public void startRecovery() {

    }

    /**
     * Builds, without subscribing, a counters request that resubscribes up to 10 more times on
     * error.
     */
    private Observable<CountersModel> successSignIn() {
        return RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskGetCounters())).retry(10);
    }

    private void showNetworkError() {
        getViewState().onShowNetworkError();
    }

}
