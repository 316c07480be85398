package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.CouponActivateView$$State;

/**
 * Returns a new CouponActivateView$$State on every call and reuses none.
 */
public class CouponActivatePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new CouponActivateView$$State();
    }
}
