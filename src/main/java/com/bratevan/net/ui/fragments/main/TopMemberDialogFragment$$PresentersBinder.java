/*
 * Tells the MVP library how to create and attach the fragment's single presenter.
 * getPresenterFields returns one field descriptor. That descriptor obtains the presenter from the
 * fragment's own provide method and then writes it into the fragment's topMemberPresenter field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.TopMemberPresenter;

import java.util.ArrayList;
import java.util.List;

// Injector for com.bratevan.net.ui.fragments.main.TopMemberDialogFragment

public class TopMemberDialogFragment$$PresentersBinder extends PresenterBinder<TopMemberDialogFragment> {

  @Override
  public List<PresenterField<TopMemberDialogFragment>> getPresenterFields() {
    List<PresenterField<TopMemberDialogFragment>> presenters = new ArrayList<>(1);

    PresenterField<TopMemberDialogFragment> presenterField;
    presenterField = new topMemberPresenterBinder();
    presenters.add(presenterField);

    return presenters;
  }

  public class topMemberPresenterBinder extends PresenterField<TopMemberDialogFragment> {
    public topMemberPresenterBinder() {
      // Registers the presenter under the tag topMemberPresenter with LOCAL type and no explicit
      // id, so it belongs to this fragment rather than a shared global store.
      super("topMemberPresenter", PresenterType.LOCAL, null, TopMemberPresenter.class);
    }

    @Override
    public void bind(TopMemberDialogFragment target, MvpPresenter presenter) {
      // Writes straight into the fragment's package-private field, which only works because this
      // class sits in the same package.
      target.topMemberPresenter = (TopMemberPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(TopMemberDialogFragment target) {
      // Delegates creation to the fragment's provide method, so the presenter receives the
      // injected interactor and schedulers.
      return target.provideTopMemberPresenter();
    }

  }
}
