/*
 * Hands Moxy the view state of the member list by building a new MemberListView$$State on each
 * request.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.MemberListView$$State;

public class MemberListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call makes a fresh instance, so no two callers share one.
        return new MemberListView$$State();
    }
}
