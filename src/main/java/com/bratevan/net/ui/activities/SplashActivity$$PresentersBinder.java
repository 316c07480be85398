/*
 * Tells the MVP library how to fill SplashActivity's presenter field. It returns one field
 * descriptor, which asks the activity for a presenter through provideSplashPresenter and then
 * writes that presenter into mSplashPresenter.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.presentation.splash.SplashPresenter;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {

	@Override
    public List<PresenterField<SplashActivity>> getPresenterFields() {
		List<PresenterField<SplashActivity>> list = new ArrayList<>(1);

		list.add(new mSplashPresenterBinder());

		return list;
	}

	public class mSplashPresenterBinder extends PresenterField<SplashActivity> {
		public mSplashPresenterBinder() {
			// The field is registered by name with local scope and no tag, so the activity holds
			// exactly one SplashPresenter.
			super("mSplashPresenter", PresenterType.LOCAL, null, SplashPresenter.class);
		}

		@Override
	    public void bind(SplashActivity target, MvpPresenter presenter) {
			// The cast holds because providePresenter gets its presenter from
			// provideSplashPresenter, which returns a SplashPresenter.
			target.mSplashPresenter = (SplashPresenter) presenter;
		}

		@Override
	    public com.arellomobile.mvp.MvpPresenter<?> providePresenter(SplashActivity target) {
			return target.provideSplashPresenter();
		}
	}
}
