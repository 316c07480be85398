/*
 * Supplies InvisibleMemberInfoFragment's presenter to Moxy by borrowing the parent dialog's
 * presenter. providePresenter calls getParentPresenter, and bind casts the result into the
 * fragment's presenter field. The tag, type and class match the dialog's own binder.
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
public class InvisibleMemberInfoFragment$$PresentersBinder extends PresenterBinder<InvisibleMemberInfoFragment> {
  @Override
  public List<PresenterField<InvisibleMemberInfoFragment>> getPresenterFields() {
    ArrayList<PresenterField<InvisibleMemberInfoFragment>> presenters = new ArrayList<>();

    presenters.add(new invisibleMemberDialogPresenterBinder());

    return presenters;
  }

  public class invisibleMemberDialogPresenterBinder extends PresenterField<InvisibleMemberInfoFragment> {
    public invisibleMemberDialogPresenterBinder() {
      super("invisibleMemberDialogPresenter", PresenterType.LOCAL, null, InvisibleMemberDialogPresenter.class);
    }

    @Override
    public void bind(InvisibleMemberInfoFragment target, MvpPresenter presenter) {
      target.presenter = (InvisibleMemberDialogPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(InvisibleMemberInfoFragment target) {
      // May be null when the fragment has no parent fragment, as getParentPresenter shows.
      return target.getParentPresenter();
    }
  }
}
