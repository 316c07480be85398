package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.PropertyListView$$State;

/**
 * Returns a new PropertyListView$$State on every call and reuses none.
 */
public class PropertyListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new PropertyListView$$State();
    }
}
