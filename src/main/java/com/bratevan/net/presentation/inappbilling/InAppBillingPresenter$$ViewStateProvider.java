package com.bratevan.net.presentation.inappbilling;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new InAppBillingView$$State on every call and reuses none.
 */
public class InAppBillingPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new InAppBillingView$$State();
    }
}
