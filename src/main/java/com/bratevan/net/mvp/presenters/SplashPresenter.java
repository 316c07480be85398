/*
 * Decides at startup whether the user is signed in. checkToken looks at the stored auth token:
 * with none it either re-authenticates by email or reports not authorized. With a token it asks
 * the server whether the token is still valid, and falls back to email authentication when the
 * server says it is not. secureAuth performs that email authentication, writes user preferences on
 * success, and routes the result to the authorized, deactivated-member or go-to-auth callbacks.
 * Request errors on either path ask the view to retry.
 */
package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.CheckAuthTokenModel;
import com.bratevan.net.mvp.models.user.UserModel;
import com.bratevan.net.mvp.views.SplashView;
import com.bratevan.net.utils.exceptions.WriteSharedPreferencesException;
import com.bratevan.net.utils.helpers.UserPreferencesHelper;

import rx.Observable;

public class SplashPresenter extends ParentMvpPresenter<SplashView> {

    private static final String LOG_TAG = SplashPresenter.class.getSimpleName();

    public void checkToken(String email, boolean withInviteLike) {
        Log.e(LOG_TAG, "checkToken " + email);

        // Null and empty tokens are treated alike; in this branch withInviteLike is not used and
        // false goes to the view.
        if (BrateVanApplication_.getAuthToken() == null || BrateVanApplication_.getAuthToken().isEmpty()) {

            if (email != null && !email.isEmpty()) {
                secureAuth(email, false);
            } else {
                getViewState().onSetAuthorized(false, false);
            }
        } else {
            // The Observable is raw, so each emitted item is cast to CheckAuthTokenModel in the
            // handler.
            Observable taskCheckAuthToken = RxUtils.wrapRetrofitCall(restService.taskCheckAuthToken());

            RxUtils.wrapAsync(taskCheckAuthToken)
                    .subscribe(
                            o -> {
                                CheckAuthTokenModel model = (CheckAuthTokenModel) o;
                                switch (model.getAlertCode()) {
                                    case "success":
                                        // A "success" code is not enough on its own; the result
                                        // must also equal "auth_token_valid". Any other result
                                        // falls back to email authentication when an email is
                                        // known.
                                        if (model.getResult().equals("auth_token_valid")) {
                                            getViewState().onSetAuthorized(true, withInviteLike);
                                        } else if (email != null && !email.isEmpty()) {
                                            // The invite flag is not forwarded on this path;
                                            // secureAuth reports authorization with false.
                                            secureAuth(email, false);
                                        } else {
                                            getViewState().onSetAuthorized(false, withInviteLike);
                                        }
                                        break;
                                    default:
                                        getViewState().onSetAuthorized(false, withInviteLike);
                                        break;
                                }
                            },
                            e -> {
                                getViewState().onRetry();
                            }
                    );
        }
    }

    public void secureAuth(String email, boolean gotoAuth) {
        // gotoAuth is sent to the server as 1 or 0; this auth call takes only the email and that
        // flag.
        Observable<UserModel> taskAuth = RxUtils.wrapRetrofitCall(restService.taskAuth(email, gotoAuth ? 1 : 0), true);
        RxUtils.wrapAsync(taskAuth)
                .flatMap(userModel -> {
                    // A failed preferences write becomes an error. The error handler prints
                    // the stack trace and asks the view to retry.
                    if (userModel.getAlertCode().equals("success")) {
                        if (!UserPreferencesHelper.fillUserPreferences(userModel)) {
                            return Observable.error(new WriteSharedPreferencesException("SplashPresenter -> secureAuth -> !UserPreferencesHelper.fillUserPreferences(userModel)"));
                        }
                    }
                    return Observable.just(userModel);
                })
                .subscribe(
                        userModel -> {
                            switch (userModel.getAlertCode()) {
                                case "success":
                                    getViewState().onSetAuthorized(true, false);
                                    break;
                                case "member_is_off":
                                    getViewState().onMemberIsOff(userModel.getAlertMessage(), email);
                                    break;
                                default:
                                    // The server message is passed only for user-level errors;
                                    // otherwise null is passed.
                                    getViewState().onGotoAuth(userModel.errorLevelIsUser()
                                            ? userModel.getAlertMessage() : null, false);
                                    break;
                            }
                        },
                        e -> {
                            e.printStackTrace();
                            getViewState().onRetry();
                        }
                );
    }

    public void gotoAuth() {
        // Asks the view to open authentication with no message.
        getViewState().onGotoAuth(null, false);
    }
}
