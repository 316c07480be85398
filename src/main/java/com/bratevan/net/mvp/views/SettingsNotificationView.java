package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.setting.BlockSetting;

import java.util.List;

/**
 * The views of SettingsNotificationPresenter: the push and in-app notification screens, which also
 * show their block through SettingsView. The presenter's commands pass on to the names the screens
 * implement; the rest do nothing unless a screen overrides them.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface SettingsNotificationView extends SettingsView {

    // ---- the presenter's commands ----

    /** A request about the row started: the row shows it is saving. */
    default void showSaving(BlockSetting setting) {
        onSettingProcessingStarted(setting);
    }

    /** The request about the row ended: the row is shown as it is. */
    default void displayNotificationSetting(BlockSetting setting) {
        onSettingProcessingFinished(setting);
    }

    /** The system's notification settings of the app. */
    default void showNotificationInfo() {
        openAppNotificationSettings();
    }

    default void applySound(boolean enabled) {
        onSoundSettingChanged(enabled);
        onSoundChanged(enabled);
    }

    default void applyVibration(boolean enabled) {
        onVibrateChanged(enabled);
        onVibrationChanged(enabled);
    }

    default void applyPriority(boolean enabled) {
        onPriorityChanged(enabled);
    }

    default void applyLight(boolean enabled) {
    }

    // ---- what the screens implement ----

    default void onSettingProcessingStarted(BlockSetting setting) {
    }

    default void onSettingProcessingFinished(BlockSetting setting) {
    }

    default void openAppNotificationSettings() {
    }

    default void onSoundSettingChanged(boolean enabled) {
    }

    default void onSoundChanged(boolean enabled) {
    }

    default void onVibrateChanged(boolean enabled) {
    }

    default void onVibrationChanged(boolean enabled) {
    }

    default void onPriorityChanged(boolean enabled) {
    }

    default void onRequestFinished() {
    }

    default void onExtraSettingsLoaded(List blockSettings) {
    }

    default void onLoadFinished() {
    }

    default void onPresenterReady() {
    }

    default void onError(String errorMessage) {
    }

    default void onDataUpdated() {
    }

    default void onNotificationsReset() {
    }

    default void onBlockSettingClicked(BlockSetting setting) {
    }

    default void onBlockSettingChanged(BlockSetting setting) {
    }

    default void onPushToggled(boolean push) {
    }
}
