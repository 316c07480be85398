/*
 * Supplies InvisibleMemberDialogFragment's presenter to Moxy through one field descriptor. Its
 * providePresenter delegates to the fragment's providePresenter, which injects dependencies and
 * builds a new InvisibleMemberDialogPresenter. Its bind writes that presenter into the fragment's
 * presenter field. This is the instance the info and confirm child fragments later read through
 * getPresenter.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class InvisibleMemberDialogFragment$$PresentersBinder extends PresenterBinder<InvisibleMemberDialogFragment> {
  @Override
  public List<PresenterField<InvisibleMemberDialogFragment>> getPresenterFields() {
    ArrayList<PresenterField<InvisibleMemberDialogFragment>> presenters = new ArrayList<>();

    presenters.add(new invisibleMemberDialogPresenterBinder());

    return presenters;
  }

  public class invisibleMemberDialogPresenterBinder extends PresenterField<InvisibleMemberDialogFragment> {
    public invisibleMemberDialogPresenterBinder() {
      // Uses the same tag, LOCAL type and presenter class as the two child fragments' binders.
      super("invisibleMemberDialogPresenter", PresenterType.LOCAL, null, InvisibleMemberDialogPresenter.class);
    }

    @Override
    public void bind(InvisibleMemberDialogFragment target, MvpPresenter presenter) {
      target.presenter = (InvisibleMemberDialogPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(InvisibleMemberDialogFragment target) {
      // Each call here builds a fresh presenter, unlike the child binders, which reuse this
      // fragment's presenter.
      return target.providePresenter();
    }
  }
}
