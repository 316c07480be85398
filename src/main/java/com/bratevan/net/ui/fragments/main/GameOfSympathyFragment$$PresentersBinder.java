/*
 * Lets the Moxy MVP library manage GameOfSympathyFragment's presenter. getPresenterFields reports
 * a single LOCAL presenter with no tag. The library calls providePresenter, which defers to the
 * fragment's own providePresenter so the fragment's injected dependencies are used, and bind then
 * stores the instance in the gameOfSympathyPresenter field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.GameOfSympathyPresenter;

import java.util.ArrayList;
import java.util.List;

public class GameOfSympathyFragment$$PresentersBinder extends PresenterBinder<GameOfSympathyFragment> {
    @Override
    public List<PresenterField<GameOfSympathyFragment>> getPresenterFields() {

        List<PresenterField<GameOfSympathyFragment>> presenters = new ArrayList<>(1);

        presenters.add(new gameOfSympathyPresenterBinder());

        return presenters;
    }

    public class gameOfSympathyPresenterBinder extends PresenterField<GameOfSympathyFragment> {

        public gameOfSympathyPresenterBinder() {
            super(
                    "gameOfSympathyPresenter",
                    PresenterType.LOCAL,
                    null,
                    GameOfSympathyPresenter.class);
        }

        @Override
        public void bind(GameOfSympathyFragment target, MvpPresenter presenter) {
            // The cast holds because the fragment's providePresenter is declared to return
            // GameOfSympathyPresenter.
            target.gameOfSympathyPresenter = (GameOfSympathyPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GameOfSympathyFragment target){
            return target.providePresenter();
        }
    }
}
