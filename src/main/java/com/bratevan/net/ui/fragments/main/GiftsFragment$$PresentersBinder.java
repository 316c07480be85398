/*
 * Moxy binder for GiftsFragment's single presenter field. getPresenterFields returns one
 * descriptor tagged "giftsPresenter" with LOCAL type. The library uses providePresenter to create
 * a GiftsPresenter when it needs one, and bind to assign that presenter to the fragment's
 * giftsPresenter field, which must therefore be visible in this package.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.GiftsPresenter;

import java.util.ArrayList;
import java.util.List;

public class GiftsFragment$$PresentersBinder extends PresenterBinder<GiftsFragment>
{
	public class giftsPresenterBinder extends PresenterField<GiftsFragment>
	{
		public giftsPresenterBinder()
		{
			// The tag names the field, and the class identifies the presenter type the library
			// manages for it.
			super(
				"giftsPresenter",
				PresenterType.LOCAL,
				null,
				GiftsPresenter.class
			);
		}

		@Override
		public void bind(GiftsFragment target, MvpPresenter presenter)
		{
			target.giftsPresenter = (GiftsPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(GiftsFragment target)
		{
			// Each call creates a new presenter; when it is called and whether an existing one is
			// reused is decided by the library.
			return new GiftsPresenter();
		}
	}


	@Override
	public List<PresenterField<GiftsFragment>> getPresenterFields() {
		// The capacity of 1 matches the one presenter field this fragment declares.
		List<PresenterField<GiftsFragment>> list = new ArrayList<>(1);
		list.add(new giftsPresenterBinder());
		return list;
	}
}
