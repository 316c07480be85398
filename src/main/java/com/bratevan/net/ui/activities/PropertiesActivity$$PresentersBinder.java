/*
 * Tells the MVP library how to give PropertiesActivity its presenter: one LOCAL presenter field
 * tagged "PropertiesActivity", created fresh by providePresenter and written into the activity's
 * presenter field by bind. getPresenterFields returns a new list holding that single binding on
 * each call.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.PropertiesPresenter;

import java.util.ArrayList;
import java.util.List;

public class PropertiesActivity$$PresentersBinder extends PresenterBinder<PropertiesActivity> {
  public class propertiesPresenterBinder extends PresenterField<PropertiesActivity> {
    public propertiesPresenterBinder() {
      super("PropertiesActivity", PresenterType.LOCAL, null, PropertiesPresenter.class);

    }

    @Override
    public void bind(PropertiesActivity target,
        MvpPresenter presenter) {
      // The cast matches the class given to the super constructor, so the provided presenter fits.
      target.presenter = (PropertiesPresenter)presenter;
    }

    @Override
    public MvpPresenter providePresenter(PropertiesActivity target
        ) {
      return new PropertiesPresenter();
    }

  }

  @Override
  public List getPresenterFields() {
    ArrayList bindings = new ArrayList<>();
    bindings.add(new propertiesPresenterBinder());
    return bindings;
  }

}
