package com.bratevan.net.presentation.common;

import com.arellomobile.mvp.MvpView;

/**
 * What every G2 screen shows for its presenter: progress, an error text, a timeout, and the
 * member being signed out (ParentMvpPresenter.logout).
 */
public interface ParentMvpView extends MvpView {

    void onShowProgress();

    void onHideProgress();

    void onShowError(String message);

    void onHideError();

    void onTimeout();

    void onLogout();
}
