/*
 * Declares what the presenter can tell the developer screen, and maps the generic progress, error
 * and timeout callbacks onto those commands through default methods. Each command runs once by
 * default.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.setting.BlockSetting;

import java.util.List;

/**
 * The developer settings screen: its debug items, the processing state of one item, and the
 * snackbar once the social network's permissions are revoked.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface SettingsDeveloperView extends ParentMvpView {

    /**
     * This overrides the interface-wide OneExecution strategy, so the list stays queued for views
     * that attach later.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showDeveloperItems(List<BlockSetting> items);

    void showPermissionsRemoved();

    void onSettingClicked(BlockSetting blockSetting);

    void onStartProcessing(long blockSettingId);

    void onStopProcessing(long blockSettingId);

    void showProgress();

    void hideProgress();

    void showMessage(String errorText);

    void showError();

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
        showMessage(message);
    }

    @Override
    default void onHideError() {
    }

    /**
     * A timeout carries no text, so it shows the generic error.
     */
    @Override
    default void onTimeout() {
        showError();
    }
}
