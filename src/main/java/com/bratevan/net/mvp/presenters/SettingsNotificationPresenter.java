/*
 * Saves the push notification setting by generating a new device token, storing it in user
 * preferences and sending it to the server. The sound, vibration, light and priority toggles are
 * forwarded straight to the view.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.mvp.views.SettingsNotificationView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.helpers.TextHelper;
import belrevia.core.utils.rest.MessageServerModel;

import rx.Notification;

@InjectViewState
public class SettingsNotificationPresenter extends ParentMvpPresenter<SettingsNotificationView> {

    private void showNotificationProgress(BlockSetting editableSettingIndex, Long aLong) {
        getViewState().showSaving(editableSettingIndex);
    }

    private void onNotificationResponse(MessageServerModel statusModel) {
        // A success reply needs no action, since doOnEach has already displayed the setting again.
        switch (statusModel.getAlertCode()) {
            case "success":
                break;
            default:
                getViewState().showError(statusModel.getAlertMessage());
                break;
        }
    }

    /**
     * Runs for every notification of the stream, including the value, completion and error, and
     * each time displays the setting again. The notification itself is not read.
     */
    private void onNotificationError(BlockSetting editableSetting, Notification t) {
        getViewState().displayNotificationSetting(editableSetting);
    }

    public void changeNotificationSetting(BlockSetting editableSetting) {
        // The token is stored before the request is sent, so it stays saved even if the request
        // fails.
        String token = TextHelper.generateToken(25, "");
        BrateVanApplication.getUserPreferences().pushToken().put(token);
        RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getInstance(), restService.taskSaveDeviceHash(token, null)))
                .doOnRequest(id -> showNotificationProgress(editableSetting, id))
                .doOnEach(notification -> onNotificationError(editableSetting, notification))
                .subscribe(this::onNotificationResponse, Throwable::printStackTrace);
    }

    public void showNotificationInfo() {
        getViewState().showNotificationInfo();
    }

    public void setSoundEnabled(boolean enabled) {
        getViewState().applySound(enabled);
    }

    public void setVibrationEnabled(boolean enabled) {
        getViewState().applyVibration(enabled);
    }

    public void setLightEnabled(boolean enabled) {
        getViewState().applyLight(enabled);
    }

    public void setPriorityEnabled(boolean enabled) {
        getViewState().applyPriority(enabled);
    }

}
