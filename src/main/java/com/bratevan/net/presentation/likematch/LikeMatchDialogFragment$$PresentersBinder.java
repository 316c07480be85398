/*
 * Tells the MVP library how to wire the dialog's presenter field. It exposes one field binding,
 * which creates the presenter through the fragment's provider method and writes it back into the
 * fragment's likeMatchPresenter field.
 */
package com.bratevan.net.presentation.likematch;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LikeMatchDialogFragment$$PresentersBinder extends PresenterBinder<LikeMatchDialogFragment> {
    @Override
    public List<PresenterField<LikeMatchDialogFragment>> getPresenterFields() {
        List<PresenterField<LikeMatchDialogFragment>> list = new ArrayList<>(1);
        list.add(new likeMatchPresenterBinder());
        return list;
    }

    public class likeMatchPresenterBinder extends PresenterField<LikeMatchDialogFragment> {
        public likeMatchPresenterBinder() {
            // The LOCAL type with a null tag scopes the presenter to this fragment rather than
            // sharing it under a named global tag.
            super("likeMatchPresenter", PresenterType.LOCAL, null, LikeMatchPresenter.class);
        }

        @Override
        public void bind(LikeMatchDialogFragment target, MvpPresenter presenter) {
            target.likeMatchPresenter = (LikeMatchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LikeMatchDialogFragment target) {
            return target.provideLikeMatchPresenter();
        }
    }
}
