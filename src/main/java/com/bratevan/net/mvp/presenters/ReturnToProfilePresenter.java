/*
 * Lets a returning member sign back in by member id, or go to the normal auth screen instead. Both
 * paths erase the remembered last-login data. On success, login also saves the returned user into
 * preferences before the view is told to proceed.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.user.UserModel;
import com.bratevan.net.mvp.views.ReturnToProfileView;
import com.bratevan.net.utils.exceptions.WriteSharedPreferencesException;
import com.bratevan.net.utils.helpers.UserPreferencesHelper;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import rx.Observable;

@InjectViewState
public class ReturnToProfilePresenter extends ParentMvpPresenter<ReturnToProfileView> {

    public ReturnToProfilePresenter() {
    }

    /**
     * isMale is sent as 1 or 0. Progress is shown on subscribe and hidden when the subscription
     * ends, whether by result or error.
     */
    public void login(long memberId, boolean isMale) {
        RxUtils.<UserModel>wrapRetrofitCall(restService.taskAuthByUDID(memberId, isMale ? 1 : 0), true)
                .doOnSubscribe(() -> getViewState().onShowProgress())
                .doOnUnsubscribe(() -> getViewState().onHideProgress())
                .flatMap(userModel -> {
                    // Only a successful login writes preferences. If that write fails, the stream
                    // turns into an error, so the error path just prints it and onLogin is never
                    // reached. Other codes pass through unchanged.
                    if (userModel.getAlertCode().equals("success")) {
                        if (!UserPreferencesHelper.fillUserPreferences(userModel)) {
                            return Observable.error(new WriteSharedPreferencesException("ReturnToProfilePresenter !UserPreferencesHelper.fillUserPreferences(userModel)"));
                        }
                    }

                    return Observable.just(userModel);
                })
                .subscribe(userModel -> {
                            // Cleared for every alert code, not only success.
                            clearLastLoginData();

                            switch (userModel.getAlertCode()) {
                                case "success":
                                    // сразу в саму приллу
                                    getViewState().onLogin();
                                    break;
                                case "member_is_off":
                                    // The member id is passed back to the view along with the
                                    // server message.
                                    getViewState().onMemberIsOff(userModel.getAlertMessage(), memberId);
                                    break;
                                default: // все что угодно - на логин
                                    // Only user-level errors carry their message to the auth
                                    // screen; all others pass null.
                                    getViewState().onGotoAuth(userModel.errorLevelIsUser() ? userModel.getAlertMessage() : null);
                                    break;
                            }
                        },
                        Throwable::printStackTrace);
    }

    public void gotoAuth() {
        clearLastLoginData();

        getViewState().onGotoAuth(null);
    }

    /**
     * Removes all four last-login keys in one edit; apply writes them asynchronously.
     */
    private void clearLastLoginData() {
        // очистка настроек
        persistentDataPreferences.edit()
                .lastLoginName().remove()
                .lastLoginMemberId().remove()
                .lastLoginMainPhotoUrl().remove()
                .lastLoginIsMale().remove()
                .apply();
    }

}
