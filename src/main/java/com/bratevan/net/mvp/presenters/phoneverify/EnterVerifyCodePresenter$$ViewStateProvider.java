package com.bratevan.net.mvp.presenters.phoneverify;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;
import com.bratevan.net.mvp.views.phoneverify.EnterVerifyCodeView$$State;

/**
 * Returns a new EnterVerifyCodeView$$State on every call and reuses none.
 */
public class EnterVerifyCodePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new EnterVerifyCodeView$$State();
    }
}
