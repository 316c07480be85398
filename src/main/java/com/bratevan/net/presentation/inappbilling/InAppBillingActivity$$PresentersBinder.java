/*
 * Lets Moxy attach a presenter to InAppBillingActivity. getPresenterFields returns one field
 * descriptor: its providePresenter asks the activity to build the presenter, and its bind writes
 * the presenter back into the activity's inAppBillingPresenter field.
 */
package com.bratevan.net.presentation.inappbilling;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class InAppBillingActivity$$PresentersBinder extends PresenterBinder<InAppBillingActivity> {

  public List<PresenterField<InAppBillingActivity>> getPresenterFields() {
    List<PresenterField<InAppBillingActivity>> list = new ArrayList<>(1);

    list.add(new inAppBillingPresenterBinder());
    return list;
  }

  public class inAppBillingPresenterBinder extends PresenterField<InAppBillingActivity> {
    public inAppBillingPresenterBinder() {
      // Registers the field by its name as a LOCAL presenter of class InAppBillingPresenter, with
      // no tag.
      super("inAppBillingPresenter", PresenterType.LOCAL, null, InAppBillingPresenter.class);
    }

    public void bind(InAppBillingActivity target, MvpPresenter presenter) {
      target.inAppBillingPresenter = (InAppBillingPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(InAppBillingActivity target) {
      return target.provideInAppBillingPresenter();
    }
  }
}
