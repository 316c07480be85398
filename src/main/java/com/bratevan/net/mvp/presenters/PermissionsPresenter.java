package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.PermissionsView;

/**
 * Passes the permissions screen's allow taps to its view, which asks the system or opens the
 * settings. It makes no network call.
 */
@InjectViewState
public class PermissionsPresenter extends MvpPresenter<PermissionsView> {

    public void allowGeoPermission() {
        getViewState().onAllowGeoPermission();
    }

    public void allowNotifyPermission() {
        getViewState().onAllowNotifyPermission();
    }
}
