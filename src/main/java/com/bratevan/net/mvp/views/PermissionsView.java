package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The permissions screen: the member tapped allow on the location warning (the system asks) or on
 * the notifications warning (the app's settings open).
 */
@StateStrategyType(AddToEndStrategy.class)
public interface PermissionsView extends MvpView {

    void onAllowGeoPermission();

    void onAllowNotifyPermission();
}
