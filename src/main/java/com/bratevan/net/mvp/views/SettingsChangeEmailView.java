package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.setting.BlockSetting;

/**
 * The views of SettingsChangeEmailPresenter: the e-mail settings screen (which also shows its
 * block through SettingsView) and the change e-mail dialog. The presenter's commands pass on to the
 * names the two implement; the rest do nothing unless one overrides them.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface SettingsChangeEmailView extends SettingsView {

    // ---- the presenter's commands ----

    /** A verification letter is being requested for the row. */
    default void displaySettingUpdated(BlockSetting setting) {
        showProcessing(setting);
    }

    /** The request about the row ended. */
    default void displaySetting(BlockSetting setting) {
        hideProcessing(setting);
    }

    default void showSuccess(String message) {
        showToast(message);
    }

    /** The new address was saved. */
    default void showEmailSaved(String message) {
        closeDialog(message);
    }

    /** The address was refused; the form shows why. */
    default void showEmailError(String message) {
    }

    @Override
    default void showProgress() {
        showLoading();
    }

    @Override
    default void hideProgress() {
        hideLoading();
    }

    @Override
    default void showError(String message) {
        showMessage(message);
        showErrorDialog(message);
    }

    // ---- what the screens implement ----

    default void showProcessing(BlockSetting setting) {
    }

    default void hideProcessing(BlockSetting setting) {
    }

    default void showToast(String message) {
    }

    default void showErrorDialog(String text) {
    }

    default void closeDialog(String message) {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onBlockSettingLoaded(BlockSetting setting) {
    }

    default void onBlockSettingUpdated(BlockSetting setting) {
    }

    default void onEmailMessage(String message) {
    }

    default void onEmailCleared() {
    }

    default void onCancel() {
    }

    default void onEmailSent() {
    }

    default void onVerifyDone() {
    }

    default void onDataLoaded() {
    }

    default void onRefreshStarted() {
    }

    default void onWarning(String text) {
    }

    default void onRetry() {
    }

    default void showInfo(String text) {
    }
}
