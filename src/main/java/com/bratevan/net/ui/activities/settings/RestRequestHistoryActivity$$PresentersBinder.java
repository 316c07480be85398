/*
 * Tells the MVP library how to create and attach the presenter of RestRequestHistoryActivity.
 * getPresenterFields returns a single field descriptor. The library calls providePresenter on that
 * descriptor when it needs a presenter, and bind to store it in the activity's field.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.RestRequestHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class RestRequestHistoryActivity$$PresentersBinder extends PresenterBinder<RestRequestHistoryActivity> {
  @Override
  public List<PresenterField<RestRequestHistoryActivity>> getPresenterFields() {
    List<PresenterField<RestRequestHistoryActivity>> presenters = new ArrayList<PresenterField<RestRequestHistoryActivity>>(1);

    // The list is sized 1 and holds only this descriptor.
    presenters.add(new restRequestHistoryPresenterBinder());

    return presenters;
  }

  public class restRequestHistoryPresenterBinder extends PresenterField<RestRequestHistoryActivity> {
    public restRequestHistoryPresenterBinder() {
      super("restRequestHistoryPresenter", PresenterType.LOCAL, null, RestRequestHistoryPresenter.class);
    }

    @Override
    public void bind(RestRequestHistoryActivity target, MvpPresenter presenter) {
      // The cast assumes the library passes back a presenter made by providePresenter below.
      target.restRequestHistoryPresenter = (RestRequestHistoryPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(RestRequestHistoryActivity target) {
      // Ignores target and builds a new presenter with no arguments on each call.
      return new RestRequestHistoryPresenter();
    }
  }
}
