package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.SettingsLogoutView;

import belrevia.core.utils.helpers.RxUtils;

/**
 * Log out: the member confirms, then the session ends on the server (MemberProfile/LogOut) and the
 * view leaves. The view leaves even when the request fails, since the member asked to sign out.
 */
@InjectViewState
public class SettingsLogoutPresenter extends ParentMvpPresenter<SettingsLogoutView> {

    public void logoutAlert() {
        getViewState().onLogoutAlert();
    }

    public void logout() {
        getViewState().onShowProgress();
        RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getInstance(), restService.taskLogOut()))
                .doOnTerminate(() -> getViewState().onHideProgress())
                .subscribe(model -> getViewState().onLogout(), e -> getViewState().onLogout());
    }
}
