package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.PropertiesView$$State;

/**
 * Returns a new PropertiesView$$State on every call and reuses none.
 */
public class PropertiesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new PropertiesView$$State();
    }
}
