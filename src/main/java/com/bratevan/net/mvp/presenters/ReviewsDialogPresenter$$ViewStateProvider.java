package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.ReviewsDialogView$$State;

/**
 * Returns a new ReviewsDialogView$$State on every call and reuses none.
 */
public class ReviewsDialogPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new ReviewsDialogView$$State();
    }
}
