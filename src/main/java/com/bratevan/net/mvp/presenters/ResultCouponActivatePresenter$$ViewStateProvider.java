package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.ResultCouponActivateView$$State;

/**
 * Returns a new ResultCouponActivateView$$State on every call and reuses none.
 */
public class ResultCouponActivatePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new ResultCouponActivateView$$State();
    }
}
