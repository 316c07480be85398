/*
 * Supplies the view state object for GameOfSympathyMatchPresenter, returning a new
 * GameOfSympathyMatchView$$State on each call, which relays the presenter's commands to the view.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.GameOfSympathyMatchView$$State;

public class GameOfSympathyMatchPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GameOfSympathyMatchView$$State();
  }
}
