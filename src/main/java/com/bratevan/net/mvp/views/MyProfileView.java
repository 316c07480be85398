package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The member's own profile screen. The profile itself is read from UserCommand; the presenter
 * says when it changed (onRefresh) and which dialog or screen to open.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface MyProfileView extends MvpView {

    /** The stored profile changed: bind it again. */
    void onRefresh();

    /** The first load from the server has finished. */
    void onDataLoaded();

    void onProfileUpdated();

    void hideLoading();

    void showMessage(String message);

    void showErrorMessage(String message);

    void refreshControls();

    void updateAbonement();

    void updateCoins();

    void updateBoldState();

    void updateInvisibleState();

    void showBoldMemberDialog();

    void showInvisibleMemberDialog();

    void showBounceDialog();

    void showConfirmSocialNetworkDialog();

    void openEmailChange();

    void openUrlScreen(String url);
}
