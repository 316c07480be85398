/*
 * Supplies the fragment's presenter binding: getPresenterFields returns one field descriptor,
 * registered under the tag "memberListPresenter" as a LOCAL presenter of type MemberListPresenter.
 * providePresenter creates a new MemberListPresenter, and bind stores the presenter it is handed
 * into the fragment's memberListPresenter field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.MemberListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MembersListFragment$$PresentersBinder extends PresenterBinder<MembersListFragment> {
    public class memberListPresenterBinder extends PresenterField<MembersListFragment> {
        public memberListPresenterBinder() {
            super("memberListPresenter", PresenterType.LOCAL, null, MemberListPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(MembersListFragment delegated) {
            return new MemberListPresenter();
        }

        @Override
        public void bind(MembersListFragment target, MvpPresenter presenter) {
            // The cast expects the presenter made by providePresenter, so changing the type in
            // either place must be mirrored in the other.
            target.memberListPresenter = (MemberListPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<MembersListFragment>> getPresenterFields() {
        List<PresenterField<MembersListFragment>> presenters = new ArrayList<>(1);
        presenters.add(new memberListPresenterBinder());
        return presenters;
    }
}
