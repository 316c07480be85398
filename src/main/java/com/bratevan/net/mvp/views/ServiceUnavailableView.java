package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;

/**
 * The "service temporarily unavailable" screen: its only command takes the member back to the app.
 */
public interface ServiceUnavailableView extends MvpView {

    void onBackToApp();
}
