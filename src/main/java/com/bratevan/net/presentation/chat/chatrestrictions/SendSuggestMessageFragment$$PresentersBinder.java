/*
 * Describes the single presenter field of SendSuggestMessageFragment to the Moxy presenter
 * machinery: how to create a SuggestedMessagePresenter and how to store it in the fragment.
 */
package com.bratevan.net.presentation.chat.chatrestrictions;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SendSuggestMessageFragment$$PresentersBinder extends PresenterBinder<SendSuggestMessageFragment> {
    @Override
    public List<PresenterField<SendSuggestMessageFragment>> getPresenterFields() {
        List<PresenterField<SendSuggestMessageFragment>> presenterFields = new ArrayList<>(1);

        presenterFields.add(new suggestedMessagePresenterBinder());

        return presenterFields;
    }

    public class suggestedMessagePresenterBinder extends PresenterField<SendSuggestMessageFragment> {
        public suggestedMessagePresenterBinder() {
            // The first argument is the tag. LOCAL type scopes the presenter to this fragment
            // instead of sharing it globally.
            super(
                    "suggestedMessagePresenter",
                    PresenterType.LOCAL,
                    null,
                    SuggestedMessagePresenter.class);
        }

        @Override
        public void bind(SendSuggestMessageFragment delegated, MvpPresenter presenter) {
            // Writes straight into the package-private field, so that field must stay non-private
            // and keep its SuggestedMessagePresenter type.
            delegated.suggestedMessagePresenter = (SuggestedMessagePresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SendSuggestMessageFragment delegated) {
            // Creates the presenter without arguments, so it has no service or recipient until the
            // fragment calls init in ready().
            return new SuggestedMessagePresenter();
        }
    }
}
