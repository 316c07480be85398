/*
 * Tells the Moxy library how to supply InvisibleMemberConfirmFragment's presenter.
 * getPresenterFields returns one field descriptor. Its providePresenter asks the fragment for the
 * presenter its parent dialog already holds, and its bind stores that presenter into the
 * fragment's presenter field. The confirm screen thus works on the same
 * InvisibleMemberDialogPresenter instance as its parent dialog instead of building its own.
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
public class InvisibleMemberConfirmFragment$$PresentersBinder extends PresenterBinder<InvisibleMemberConfirmFragment> {
  @Override
  public List<PresenterField<InvisibleMemberConfirmFragment>> getPresenterFields() {
    ArrayList<PresenterField<InvisibleMemberConfirmFragment>> presenters = new ArrayList<>();

    presenters.add(new invisibleMemberDialogPresenterBinder());

    return presenters;
  }

  public class invisibleMemberDialogPresenterBinder extends PresenterField<InvisibleMemberConfirmFragment> {
    public invisibleMemberDialogPresenterBinder() {
      // Registers the field under this tag as a LOCAL presenter of class
      // InvisibleMemberDialogPresenter, with a null presenter id; the tag and class match the
      // dialog's own binder.
      super("invisibleMemberDialogPresenter", PresenterType.LOCAL, null, InvisibleMemberDialogPresenter.class);
    }

    @Override
    public void bind(InvisibleMemberConfirmFragment target, MvpPresenter presenter) {
      target.presenter = (InvisibleMemberDialogPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(InvisibleMemberConfirmFragment target) {
      // Returns whatever the parent dialog holds, so the parent's presenter must already exist
      // when Moxy asks for this child's presenter.
      return target.getParentPresenter();
    }
  }
}
