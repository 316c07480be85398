/*
 * Records each permission callback a presenter sends and forwards it to every attached
 * PermissionsView. Each interface method wraps the call in a command and passes it to the shared
 * mViewCommands queue through beforeApply. It then calls the same method on each view in mViews
 * and finally calls afterApply. Both commands use AddToEndStrategy, so the queue keeps every call
 * in order. A view that attaches later gets that history replayed through each command's apply.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class PermissionsView$$State extends MvpViewState<com.bratevan.net.mvp.views.PermissionsView> implements com.bratevan.net.mvp.views.PermissionsView
{
    @Override
    public void onAllowGeoPermission()
    {
        com.bratevan.net.mvp.views.PermissionsView$$State.OnAllowGeoPermissionCommand onAllowGeoPermissionCommand = new com.bratevan.net.mvp.views.PermissionsView$$State.OnAllowGeoPermissionCommand();
        mViewCommands.beforeApply(onAllowGeoPermissionCommand);

        // With no view attached, the call stops here and afterApply is skipped. Under
        // AddToEndStrategy the command was already queued in beforeApply, so the call is not lost
        // but waits to be replayed when a view attaches.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.PermissionsView view : mViews)
        {
            view.onAllowGeoPermission();
        }

        mViewCommands.afterApply(onAllowGeoPermissionCommand);
    }

    @Override
    public void onAllowNotifyPermission()
    {
        com.bratevan.net.mvp.views.PermissionsView$$State.OnAllowNotifyPermissionCommand onAllowNotifyPermissionCommand = new com.bratevan.net.mvp.views.PermissionsView$$State.OnAllowNotifyPermissionCommand();
        mViewCommands.beforeApply(onAllowNotifyPermissionCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.PermissionsView view : mViews)
        {
            view.onAllowNotifyPermission();
        }

        mViewCommands.afterApply(onAllowNotifyPermissionCommand);
    }

    public class OnAllowNotifyPermissionCommand extends ViewCommand<com.bratevan.net.mvp.views.PermissionsView>
    {
        OnAllowNotifyPermissionCommand()
        {
            super("onAllowNotifyPermission", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.PermissionsView mvpView)
        {
            mvpView.onAllowNotifyPermission();
        }
    }

    public class OnAllowGeoPermissionCommand extends ViewCommand<com.bratevan.net.mvp.views.PermissionsView>
    {
        OnAllowGeoPermissionCommand()
        {
            super("onAllowGeoPermission", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.PermissionsView mvpView)
        {
            mvpView.onAllowGeoPermission();
        }
    }
}
