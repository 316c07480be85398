/*
 * Checks a new password against a minimum length from resources and, if it passes, sends it to the
 * server and shows the outcome. Progress is shown when the request stream is requested and hidden
 * when it ends.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.SettingsChangePasswordView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;

import il.co.dateland.R;

@InjectViewState
public class SettingsChangePasswordPresenter extends ParentMvpPresenter<SettingsChangePasswordView> {

    private void showPasswordProgress(Long aLong) {
        getViewState().showProgress();
    }

    private void hidePasswordProgress() {
        getViewState().hideProgress();
    }

    /**
     * Non-success codes are shown only when the error level is user; other codes end silently.
     */
    private void onPasswordChangeResponse(MessageServerModel statusModel) {
        switch (statusModel.getAlertCode()) {
            case "success":
                getViewState().showPasswordChanged(statusModel.getAlertMessage());
                break;
            default:
                if (statusModel.errorLevelIsUser()) {
                    getViewState().showError(statusModel.getAlertMessage());
                }
                break;
        }
    }

    /**
     * password must not be null. If the configured minimum were 6, "abc" (length 3) gets an error
     * naming 6 and no request is made, while "abcdef" is sent.
     */
    public void changePassword(String password) {
        int passwordMinLength = getResources().getInteger(R.integer.min_length_password);
        if (password.length() < passwordMinLength) {
            getViewState().showPasswordError(getResources().getString(R.string.common_errors_min_length_password, passwordMinLength));
        } else {
            RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getInstance(), restService.taskChangePassword(password)))
                    .doOnRequest(this::showPasswordProgress)
                    .doOnTerminate(this::hidePasswordProgress)
                    .subscribe(this::onPasswordChangeResponse, Throwable::printStackTrace);
        }
    }

}
