package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;

/**
 * The "this version is no longer supported" screen: its only command opens the store page.
 */
public interface ClientVersionOutdatedView extends MvpView {

    void onGoToPlayMarket();
}
