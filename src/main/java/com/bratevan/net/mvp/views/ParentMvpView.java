package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;

/**
 * The commands every G1 Moxy view takes besides its own: progress, an error message and the
 * "service temporarily unavailable" timeout.
 */
public interface ParentMvpView extends MvpView {

    void onShowProgress();

    void onHideProgress();

    void onShowError(String message);

    void onHideError();

    void onTimeout();
}
