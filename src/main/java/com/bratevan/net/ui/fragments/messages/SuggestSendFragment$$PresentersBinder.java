/*
 * Tells the MVP library which presenter field SuggestSendFragment has and how to fill it.
 * getPresenterFields returns a one-entry list holding a field descriptor. The library asks that
 * descriptor for a new SuggestSendPresenter through providePresenter, then hands a presenter back
 * through bind, which writes it into the fragment's suggestSendPresenter field.
 */
package com.bratevan.net.ui.fragments.messages;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SuggestSendPresenter;

import java.util.ArrayList;
import java.util.List;

public class SuggestSendFragment$$PresentersBinder extends PresenterBinder<SuggestSendFragment> {

    @Override
    public List<PresenterField<SuggestSendFragment>> getPresenterFields() {
		// Capacity 1 matches the single presenter field added below.
		List<PresenterField<SuggestSendFragment>> list = new ArrayList<>(1);

		PresenterField<SuggestSendFragment> presenterField;

		presenterField = new suggestSendPresenterBinder();
		list.add(presenterField);

        return list;
    }

    /**
     * Presenter binder for field com.bratevan.net.mvp.presenters.SuggestSendPresenter suggestSendPresenter in class com.bratevan.net.ui.fragments.messages.SuggestSendFragment
     */
    public class suggestSendPresenterBinder extends PresenterField<SuggestSendFragment> {

        public suggestSendPresenterBinder() {
            // Passes the field name, the LOCAL presenter type, null and the presenter class to the
            // base descriptor.
            super("suggestSendPresenter", PresenterType.LOCAL, null, SuggestSendPresenter.class);
        }

        @Override
        public void bind(SuggestSendFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter being one that providePresenter below created.
            target.suggestSendPresenter = (SuggestSendPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SuggestSendFragment target) {
            // Each call builds a fresh presenter with no arguments; nothing from target is read.
            return new SuggestSendPresenter();
        }
    }

}
