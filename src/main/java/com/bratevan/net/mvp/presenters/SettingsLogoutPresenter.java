package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.views.SettingsLogoutView;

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
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskLogOut()))
                .doOnTerminate(() -> getViewState().onHideProgress())
                .subscribe(model -> getViewState().onLogout(), e -> getViewState().onLogout());
    }
}
