/*
 * Handles the change-email settings screen. One path validates a new address locally and submits
 * it, and the other sends a verification email for the setting being edited. Server replies are
 * matched on their alert code. A successful change publishes a news item asking for the profile
 * data to be reloaded. The news source is passed in through the constructor rather than looked up.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.models.member.VerificationEmailModel;
import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.mvp.views.SettingsChangeEmailView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews;

import il.co.dateland.R;

@InjectViewState
public class SettingsChangeEmailPresenter extends ParentMvpPresenter<SettingsChangeEmailView> {

    private GlobalNewsDataSource newsDataSource;

    public SettingsChangeEmailPresenter(GlobalNewsDataSource newsDataSource) {
        this.newsDataSource = newsDataSource;
    }

    private void showEmailSetting(BlockSetting setting) {
        getViewState().displaySetting(setting);
    }

    private void onVerificationEmailResponse(VerificationEmailModel statusModel) {
        switch (statusModel.getAlertCode()) {
            case "success":
                getViewState().showSuccess(statusModel.getAlertMessage());
                break;
            default:
                getViewState().showError(statusModel.getAlertMessage());
        }
    }

    /**
     * The Long is the amount requested by the subscriber and is ignored.
     */
    private void showEmailProgress(Long aLong) {
        getViewState().showProgress();
    }

    private void hideEmailProgress() {
        getViewState().hideProgress();
    }

    /**
     * On "success" the profile reload news is published before the view is told. "invalid_email"
     * is shown as a field error, and other codes are shown only when the error level is user.
     */
    private void onEmailChangeResponse(MessageServerModel statusModel) {
        switch (statusModel.getAlertCode()) {
            case "success":
                newsDataSource.publish(new NeedUpdateMyProfileDataNews(true));
                getViewState().showEmailSaved(statusModel.getAlertMessage());
                break;
            case "invalid_email":
                getViewState().showEmailError(statusModel.getAlertMessage());
                break;
            default:
                if (statusModel.errorLevelIsUser()) {
                    getViewState().showError(statusModel.getAlertMessage());
                }
                break;
        }
    }

    private void onEmailSettingUpdated(BlockSetting setting, Long aLong) {
        getViewState().displaySettingUpdated(setting);
    }

    /**
     * When the subscriber requests data, the setting is shown as updated. When the stream ends, by
     * success or error, the setting is displayed again. The server reply then shows success or
     * error text.
     */
    public void changeEmail(BlockSetting editableSetting, String newEmail) {
        RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getInstance(), restService.taskSendVerificationEmail(newEmail)))
                .doOnRequest(id -> onEmailSettingUpdated(editableSetting, id))
                .doOnTerminate(() -> showEmailSetting(editableSetting))
                .subscribe(this::onVerificationEmailResponse, Throwable::printStackTrace);
    }

    /**
     * Null or empty input gets the empty-email message. Otherwise the address must be at least the
     * configured minimum length and contain both "@" and "." to be sent. For example, "user.name"
     * has a "." but no "@", so it gets the format error and no request is made.
     */
    public void validateAndSendEmail(String newEmail) {
        int emailMinLength = getResources().getInteger(R.integer.min_length_email);

        if (newEmail == null || newEmail.isEmpty()) {
            getViewState().showEmailError(getResources().getString(R.string.common_errors_empty_email));

        } else if (newEmail.length() >= emailMinLength && newEmail.contains("@") && newEmail.contains(".")) {
            RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getInstance(), restService.taskChangeEmail(newEmail)))
                    .doOnRequest(this::showEmailProgress)
                    .doOnTerminate(this::hideEmailProgress)
                    .subscribe(this::onEmailChangeResponse, Throwable::printStackTrace);
        } else {
            getViewState().showEmailError(getResources().getString(R.string.email_format_error));
        }
    }

}
