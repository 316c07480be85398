/*
 * Validates registration input, registers the user on the server, and can upload a social-network
 * avatar. The JSONObject overload pulls fields from a form or social-login payload and passes them
 * to the main overload. That overload checks fields in a fixed order and stops at the first
 * failure with a matching view error. For a valid form it sends the registration, writes user
 * preferences on success, and then either reports success at once or chains an avatar upload that
 * decides the final callback. Server error codes map to per-field errors, an existing-email alert
 * or a social registration failure.
 */
package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.photo.AddPhotoModel;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.mvp.models.user.UserModel;
import com.bratevan.net.mvp.views.SignUpView;
import com.bratevan.net.utils.exceptions.WriteSharedPreferencesException;
import com.bratevan.net.utils.helpers.UserPreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class SignUpPresenter extends ParentMvpPresenter<SignUpView> {

    private static final String LOG_TAG = SignUpPresenter.class.getSimpleName();

    /**
     * Missing keys become "" for the strings and 0 for gender through optString and optInt.
     * lookGender is cast from the raw value, so it is null when absent, and a non-Integer value
     * throws ClassCastException.
     */
    public void signUp(JSONObject data, boolean isRequireValidPassword) {
        String email = data.optString("email");
        String first_name = data.optString("first_name");
        String password = data.optString("password");
        String date_birth = data.optString("birthday");
        int gender = data.optInt("gender");
        Integer look_gender = (Integer) data.opt("lookGender");

        signUp(email, first_name, password, date_birth, gender, look_gender, data, isRequireValidPassword);
    }

    public void signUp(
            String email,
            String first_name,
            String password,
            String date_birth,
            Integer gender,
            Integer look_gender,
            JSONObject data,
            boolean isRequireValidPassword) {

        int minLengthPassword = getResources().getInteger(R.integer.min_length_password);

        getViewState().onClearAllError();

        // Checks run in this order: email present, email format, password length, name, gender,
        // birth date; only the first failing check reports an error.
        if (email != null && !email.isEmpty()) {

            // The format check is loose: "a.b@c" passes, because it only needs an '@' and a '.'
            // somewhere in the string.
            if (email.contains("@") && email.contains(".")) {
                // With isRequireValidPassword false, the length is not checked at all. With it
                // true and a limit of 6, a 5-character password fails. password must be non-null
                // when the check runs, since length() is called on it.
                if (!isRequireValidPassword || password.length() >= minLengthPassword) {
                    if (first_name != null && !first_name.isEmpty()) {
                        // From the JSON overload gender is never null, because optInt returns 0
                        // for a missing key, so this check only matters for direct callers.
                        if (gender != null) {
                            if (date_birth != null && !date_birth.isEmpty()) {

                                // The social fields default to null rather than empty, so a plain
                                // email sign-up sends nulls for them.
                                String social_network_name = data.optString("social_network_name", null);
                                String social_network_id = data.optString("id", null);
                                String avatar_url = data.optString("avatar_url", null);
                                // A stored push id of 0 or less is sent as null.
                                Integer finishRegistrationPushId = BrateVanApplication_.getPersistentDataPreferences().finishRegistationPushId().get();
                                // A non-zero direct_sn_reg marks a direct social registration; it
                                // changes how "email_already_exist" and unknown codes are reported
                                // below.
                                int socialReg = data.optInt("direct_sn_reg", 0);
                                Observable<UserModel> taskRegister = RxUtils.wrapRetrofitCall(
                                        restService.taskRegister(email, first_name, password, gender, look_gender,
                                                date_birth, social_network_name, social_network_id, socialReg,
                                                finishRegistrationPushId > 0 ? finishRegistrationPushId : null), true
                                );


                                // Progress is tied to subscription: it is shown on subscribe and
                                // hidden on unsubscribe.
                                RxUtils.wrapAsync(taskRegister)
                                        .doOnSubscribe(() -> {
                                            getViewState().onShowProgress();
                                        })
                                        .doOnUnsubscribe(() -> {
                                            getViewState().onHideProgress();
                                        })
                                        .flatMap(userModel -> {
                                            // Every branch except an avatar upload returns an
                                            // empty Observable, so the subscriber's result handler
                                            // runs only for an upload response; view callbacks for
                                            // all other cases are made here inside flatMap.
                                            switch (userModel.getAlertCode()) {
                                                case "success":
                                                    // A failed preferences write becomes an error and
                                                    // reaches the subscriber's error handler, which
                                                    // shows the exception message.
                                                    if (!UserPreferencesHelper.fillUserPreferences(userModel)) {
                                                        return Observable.error(new WriteSharedPreferencesException("SignUpPresenter -> signUp -> !UserPreferencesHelper.fillUserPreferences(userModel)"));
                                                    }

                                                    if (avatar_url != null && !avatar_url.isEmpty()) {
                                                        // With an avatar, sign-up is reported only after the
                                                        // upload responds or fails.
                                                        return addUrlPhoto(avatar_url, social_network_name, social_network_id)
                                                                .onErrorResumeNext(throwable -> {
                                                                    // An upload failure is logged and swallowed, so
                                                                    // registration still counts as successful, with the
                                                                    // avatar flag true.
                                                                    Crashlytics.logException(throwable);
                                                                    Log.e(LOG_TAG, "addUrlPhoto throwable");
                                                                    getViewState().onSuccessSignUp(true, data);
                                                                    return Observable.<AddPhotoModel>empty();
                                                                });
                                                    } else {
                                                        getViewState().onSuccessSignUp(false, data);
                                                    }
                                                    break;
                                                case "email_already_exist":
                                                    // For a social registration this code is dropped
                                                    // without showing the alert.
                                                    if (socialReg == 0) {
                                                        getViewState().onShowAlertExistEmail(email, userModel.getAlertMessage());
                                                    }
                                                    break;
                                                case "invalid_email":
                                                    getViewState().onErrorEmail(userModel.getAlertMessage());
                                                    break;
                                                case "invalid_password":
                                                    getViewState().onErrorPassword(userModel.getAlertMessage());
                                                    break;
                                                case "invalid_name":
                                                    getViewState().onErrorName(userModel.getAlertMessage());
                                                    break;
                                                case "invalid_gender":
                                                    getViewState().onErrorGender(userModel.getAlertMessage());
                                                    break;
                                                case "invalid_birthday":
                                                    getViewState().onErrorDateBirth(userModel.getAlertMessage());
                                                    break;
                                                default:
                                                    // For a social registration the server message is
                                                    // added to data under "error_message" and the whole
                                                    // payload goes to the view; break leaves the switch.
                                                    // If put throws, execution falls through to the
                                                    // generic user-error handling below.
                                                    if(socialReg != 0) {
                                                        try {
                                                            data.put("error_message", userModel.getAlertMessage());
                                                            getViewState().onFailedSocialNetworkRegistration(data );
                                                            break;
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }


                                                    // The server message is shown only when the model
                                                    // marks the error as user-level; otherwise nothing
                                                    // reaches the view.
                                                    if(userModel.errorLevelIsUser()) {
                                                        Log.e(LOG_TAG, "userModel.errorLevelIsUser()");
                                                        getViewState().onShowError(userModel.getAlertMessage());
                                                    }

                                                    break;
                                            }
                                            return Observable.empty();
                                        })
                                        .subscribe(
                                                addPhotoModel -> {
                                                    // Only a "success" upload stores the photo locally,
                                                    // with the two trailing fields set to 0;
                                                    // onSuccessSignUp(true, data) fires for every upload
                                                    // response, whatever its code.
                                                    if(addPhotoModel.getAlertCode().equals("success")) {

                                                        Photo photo = new Photo(
                                                                addPhotoModel.getPhotoId(),
                                                                addPhotoModel.getPhoto(),
                                                                addPhotoModel.getThumb250x250(),
                                                                addPhotoModel.getThumb120x180(),
                                                                0,
                                                                0
                                                        );

                                                        BrateVanApplication_.getUserCommand().addPhoto(photo);

                                                    }
                                                    getViewState().onSuccessSignUp(true, data);
                                                },
                                                e -> {
                                                    // Reached on a preferences write failure or a
                                                    // registration request error; upload errors never
                                                    // arrive here, because onErrorResumeNext replaces
                                                    // them.
                                                    getViewState().onShowError(e.getMessage());

                                                    Crashlytics.logException(e);
                                                    Log.e(LOG_TAG, "signUp throwable");
                                                });
                            } else {
                                getViewState().onErrorDateBirth(getResources().getString(R.string.common_errors_empty_birth_date));
                            }
                        } else {
                            getViewState().onErrorGender(getResources().getString(R.string.common_errors_empty_gender));
                        }
                    } else {
                        getViewState().onErrorName(getResources().getString(R.string.common_errors_empty_first_name));
                    }
                } else {
                    // The message is formatted with the minimum length read again from resources.
                    getViewState().onErrorPassword(getResources().getString(R.string.common_errors_min_length_password,
                            getResources().getInteger(R.integer.min_length_password)));
                }
            } else {
                getViewState().onErrorEmail(getResources().getString(R.string.email_format_error));
            }
        } else {
            getViewState().onErrorEmail(getResources().getString(R.string.common_errors_empty_email));
        }
    }

    /**
     * The upload is tagged "avatar" and carries the social network name and id, which are null for
     * a plain sign-up.
     */
    private Observable<AddPhotoModel> addUrlPhoto(String url, String social_network_name, String social_network_id) {
        return RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskAddUrlPhoto(url, "avatar", social_network_name, social_network_id)));
    }

    public void recoveryPassword(String email) {
        // Only forwards the email to the view; no request is made here.
        getViewState().onActionRecoveryPassword(email);
    }

}
