package com.bratevan.net.presentation.myprofile.searchcriteria;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new SearchCriteriaView$$State on every call and reuses none.
 */
public class SearchCriteriaPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new SearchCriteriaView$$State();
    }
}
