package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.GiftsView$$State;

/**
 * Returns a new GiftsView$$State on every call and reuses none.
 */
public class GiftsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new GiftsView$$State();
    }
}
