package com.bratevan.net.mvp.views;

import android.view.View;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.mvp.models.setting.Setting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of SettingsPresenter: the settings hub and the screens that show one category, all
 * sharing the presenter under the tag "SettingsFragment". Each screen implements only the calls it
 * acts on, under names of its own, so every call has a default: the presenter's commands
 * (showCategories, showSettings, onCategorySelected and the ParentMvpView ones) pass on to the
 * names the screens implement, and the rest do nothing unless a screen overrides them.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface SettingsView extends ParentMvpView {

    // ---- the presenter's commands ----

    /** The hub's rows. */
    default void showCategories(List<SettingCategoryModel> categories) {
        onGetSettingCategories(categories);
    }

    /** The member's settings, loaded or changed; each screen shows the block of its category. */
    default void showSettings(List<Setting> settings) {
        onLoadSettings(settings);
        onSettingsLoaded(settings);
        showBlockSettings(blockSettingsOf(settings));
    }

    /** A hub row was chosen: the hub opens its screen. */
    @StateStrategyType(OneExecutionStateStrategy.class)
    default void onCategorySelected(SettingCategoryModel category) {
        onItemAction(category);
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
    @StateStrategyType(SkipStrategy.class)
    default void onShowError(String message) {
        showError(message);
    }

    @Override
    default void onHideError() {
    }

    @Override
    @StateStrategyType(SkipStrategy.class)
    default void onTimeout() {
    }

    // ---- what the screens implement ----

    default void showProgress() {
    }

    default void hideProgress() {
    }

    default void showError(String message) {
        showMessage(message);
    }

    default void showMessage(String message) {
    }

    default void onGetSettingCategories(List<SettingCategoryModel> categories) {
    }

    default void onLoadSettings(List<Setting> settings) {
    }

    default void onSettingsLoaded(List settings) {
    }

    default void showBlockSettings(List<BlockSetting> blockSettings) {
    }

    default void onItemAction(SettingCategoryModel category) {
    }

    default void onEmptyStateShown() {
    }

    default void onAppEnabled() {
    }

    default void onMessageShown(String message) {
    }

    default void onErrorShown(String error) {
    }

    default void onRefreshedData() {
    }

    default void onRefreshed() {
    }

    default void onListUpdated(List list) {
    }

    default void onItemSelectionChanged(View view, boolean isSelected) {
    }

    default void showError() {
    }

    default void onFocusChanged(View view, boolean hasFocus) {
    }

    default void showEmptyState() {
    }

    default void hideEmptyState() {
    }

    default void showWarning(String text) {
    }

    default void showCategory(SettingCategoryModel category) {
    }

    default void showLoadError() {
    }

    default void onCategoryLoaded(SettingCategoryModel category) {
    }

    default void onCategoryChanged(SettingCategoryModel category) {
    }

    default void onLoadStarted() {
    }

    default void showMessageDialog(String text) {
    }

    default void onSettingToggled(View view, boolean checked) {
    }

    default void onSettingsSaved() {
    }

    default void onSettingsChanged() {
    }

    default void onSettingsReset() {
    }

    default void onEnabledGeolocation() {
    }

    default void onLogOut() {
    }

    default void onChangeEnabledButtonSend(View view, boolean enabled) {
    }

    default void onSendVerificationEmail(String email) {
    }

    default void onShowProgressLoad() {
    }

    default void onHideProgressLoad() {
    }

    /** The rows of all the blocks, in order. */
    static List<BlockSetting> blockSettingsOf(List<Setting> settings) {
        List<BlockSetting> blockSettings = new ArrayList<>();
        for (Setting setting : settings) {
            blockSettings.addAll(setting.getBlockSettings());
        }
        return blockSettings;
    }
}
