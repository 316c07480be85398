/*
 * Declares one presenter slot for BoldMemberInfoFragment with the same tag and presenter class as
 * the dialog's binder. Instead of building a presenter, it asks the fragment for its parent's. a()
 * returns a one-item list with the nested binder. The binder's a(target, presenter) stores the
 * presenter, and e() supplies it through obtainParentPresenter.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class BoldMemberInfoFragment$$PresentersBinder extends PresenterBinder<BoldMemberInfoFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<? super BoldMemberInfoFragment>> a() {
        List<PresenterField<? super BoldMemberInfoFragment>> presenters = new ArrayList<>();

        PresenterField<BoldMemberInfoFragment> presenterField0 = new BoldMemberInfoFragment$$PresentersBinder.boldMemberDialogPresenterBinder();
        presenters.add(presenterField0);

        return presenters;
    }

    public class boldMemberDialogPresenterBinder extends PresenterField<BoldMemberInfoFragment> {
        public boldMemberDialogPresenterBinder() {
            super("boldMemberDialogPresenter", PresenterType.LOCAL, null, BoldMemberDialogPresenter.class);
        }

        @Override
        public void a(BoldMemberInfoFragment target, MvpPresenter presenter) {
            // A cast to BoldMemberDialogPresenter, so any other presenter type fails with
            // ClassCastException.
            target.presenter = (BoldMemberDialogPresenter)presenter;
        }

        @Override
        public MvpPresenter e(BoldMemberInfoFragment delegated) {
            // Returns null when the fragment has no parent fragment, and the fragment is then left
            // without a presenter.
            return delegated.obtainParentPresenter();
        }
    }
}
