/*
 * Tells the MVP library how to give PropertyListActivity its presenter: one WEAK presenter field
 * tagged "propertyListPresenter" with the group "PropertyListActivity", created by
 * providePresenter and assigned to the activity's presenter field by bind. getPresenterFields
 * wraps that single binding in a new list each call.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.PropertyListPresenter;

import java.util.ArrayList;
import java.util.List;

public class PropertyListActivity$$PresentersBinder extends PresenterBinder<PropertyListActivity> {
  public class propertyListPresenterBinder extends PresenterField<PropertyListActivity> {
    public propertyListPresenterBinder() {
      // Unlike PropertiesActivity's binder this field is WEAK and names a group as its third
      // argument.
      super("propertyListPresenter", PresenterType.WEAK, "PropertyListActivity", PropertyListPresenter.class);

    }

    @Override
    public void bind(PropertyListActivity target,
        MvpPresenter presenter) {
      target.presenter = (PropertyListPresenter)presenter;
    }

    @Override
    public MvpPresenter providePresenter(
        PropertyListActivity target) {
      return new PropertyListPresenter();
    }

  }

  @Override
  public List getPresenterFields() {
    ArrayList bindings = new ArrayList<>();
    bindings.add(new propertyListPresenterBinder());
    return bindings;
  }

}
