/*
 * Tells Moxy how to create and attach the dialog's single presenter. getPresenterFields returns
 * one field binder. That binder creates a new GameOfSympathyMatchPresenter and assigns it into the
 * fragment's gameOfSympathyMatchPresenter field.
 */
package com.bratevan.net.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.GameOfSympathyMatchPresenter;

import java.util.ArrayList;
import java.util.List;

public class GameOfSympathyMatchDialogFragment$$PresentersBinder extends PresenterBinder<GameOfSympathyMatchDialogFragment> {

    @Override
    public List<PresenterField<GameOfSympathyMatchDialogFragment>> getPresenterFields() {
        List<PresenterField<GameOfSympathyMatchDialogFragment>> list = new ArrayList<>(1);
        list.add(new gameOfSympathyMatchPresenterBinder());
        return list;
    }

    
    public class gameOfSympathyMatchPresenterBinder extends PresenterField<GameOfSympathyMatchDialogFragment> {

        public gameOfSympathyMatchPresenterBinder() {
            // The tag string, LOCAL type and presenter class describe the one presenter field; the
            // null argument sits where Moxy takes a presenter id.
            super("gameOfSympathyMatchPresenter", PresenterType.LOCAL, null, GameOfSympathyMatchPresenter.class);
        }

        @Override
        public void bind(GameOfSympathyMatchDialogFragment target, MvpPresenter presenter) {
            // The cast matches the presenter class declared in the constructor.
            target.gameOfSympathyMatchPresenter = (GameOfSympathyMatchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GameOfSympathyMatchDialogFragment delegateView) {
            return new GameOfSympathyMatchPresenter();
        }
    }

}
