/*
 * Hands the MVP library the view state it keeps for SympathyPresenter.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.SympathyView$$State;

public class SympathyPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    // Builds a new state on every call, caching none.
    return new SympathyView$$State();
  }
}
