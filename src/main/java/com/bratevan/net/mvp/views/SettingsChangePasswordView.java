package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The change password screen.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface SettingsChangePasswordView extends ParentMvpView {

    void showProgress();

    void hideProgress();

    /** The password was refused by the form's own check. */
    void showPasswordError(String message);

    /** The server's answer to a refused change. */
    default void showError(String message) {
        showMessageDialog(message);
    }

    /** The password was changed. */
    default void showPasswordChanged(String message) {
        onPasswordChanged(message);
    }

    default void showMessageDialog(String text) {
    }

    default void onPasswordChanged(String message) {
    }

    default void onLoadStarted() {
    }

    @Override
    default void onShowProgress() {
        showProgress();
    }

    @Override
    default void onHideProgress() {
        hideProgress();
    }

    @Override
    default void onShowError(String message) {
        showError(message);
    }

    @Override
    default void onHideError() {
    }

    @Override
    default void onTimeout() {
    }
}
