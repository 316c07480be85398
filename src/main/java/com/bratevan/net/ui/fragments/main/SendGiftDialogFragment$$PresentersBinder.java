/*
 * Tells the MVP library how to create and attach the presenter of SendGiftDialogFragment.
 * getPresenterFields returns a single descriptor, which builds the presenter through
 * createSendGiftPresenter and writes it into sendGiftPresenter.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SendGiftPresenter;

import java.util.ArrayList;
import java.util.List;

public class SendGiftDialogFragment$$PresentersBinder extends PresenterBinder<SendGiftDialogFragment> {
		
    @Override
	public List<PresenterField<SendGiftDialogFragment>> getPresenterFields() {
		List<PresenterField<SendGiftDialogFragment>> presenters = new ArrayList<PresenterField<SendGiftDialogFragment>>();

        presenters.add(new sendGiftPresenterBinder());

		return presenters;
	}

	public class sendGiftPresenterBinder extends PresenterField<SendGiftDialogFragment> {
		public sendGiftPresenterBinder() {
			// Tag "sendGiftPresenter", LOCAL type, no presenter id, class SendGiftPresenter.
			super("sendGiftPresenter", PresenterType.LOCAL, null, SendGiftPresenter.class);
		}

        @Override
        public void bind(SendGiftDialogFragment target, MvpPresenter presenter) {
            // The cast is unchecked, so it relies on providePresenter having returned a
            // SendGiftPresenter.
            target.sendGiftPresenter = (SendGiftPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SendGiftDialogFragment delegated) {
            return delegated.createSendGiftPresenter();
        }
    }
}
