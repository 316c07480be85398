/*
 * Declares the single presenter slot for BoldMemberDialogFragment. a() returns a one-item list
 * holding the nested field binder. That binder stores a supplied presenter into the fragment's
 * presenter field and asks the fragment's createBoldMemberPresenter for a new one. The slot uses
 * the tag "boldMemberDialogPresenter", PresenterType.LOCAL and BoldMemberDialogPresenter.class,
 * and the binder for BoldMemberInfoFragment repeats all three.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class BoldMemberDialogFragment$$PresentersBinder extends PresenterBinder<BoldMemberDialogFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<? super BoldMemberDialogFragment>> a() {
        List<PresenterField<? super BoldMemberDialogFragment>> presenters = new ArrayList<>();

        PresenterField<BoldMemberDialogFragment> presenterField0 = new BoldMemberDialogFragment$$PresentersBinder.boldMemberDialogPresenterBinder();
        presenters.add(presenterField0);

        return presenters;
    }

    public class boldMemberDialogPresenterBinder extends PresenterField<BoldMemberDialogFragment> {
        public boldMemberDialogPresenterBinder() {
            super("boldMemberDialogPresenter", PresenterType.LOCAL, null, BoldMemberDialogPresenter.class);
        }

        @Override
        public void a(BoldMemberDialogFragment target, MvpPresenter presenter) {
            // The cast expects a BoldMemberDialogPresenter, and any other MvpPresenter fails here
            // with ClassCastException.
            target.presenter = (BoldMemberDialogPresenter)presenter;
        }

        @Override
        public MvpPresenter e(BoldMemberDialogFragment delegated) {
            // Creation is left to the fragment, which runs its own injection before it builds the
            // presenter.
            return delegated.createBoldMemberPresenter();
        }
    }
}
