/*
 * Tells the MVP library how to supply the single presenter of ChatStatusFragment. The library asks
 * for the list of presenter fields, creates each one through providePresenter, and stores it in
 * the fragment through bind. The field is declared with PresenterType.LOCAL and a null tag, and
 * the name "chatStatusPresenter" matches the target field that bind assigns.
 */
package com.bratevan.net.ui.fragments.messages;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ChatStatusPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChatStatusFragment$$PresentersBinder extends PresenterBinder<ChatStatusFragment> {
    @Override
    public List<PresenterField<ChatStatusFragment>> getPresenterFields() {
        // The capacity of one matches the single presenter field added below.
        List<PresenterField<ChatStatusFragment>> presenters = new ArrayList<>(1);
        presenters.add(new chatStatusPresenterBinder());
        return presenters;
    }

    public class chatStatusPresenterBinder extends PresenterField<ChatStatusFragment> {
        public chatStatusPresenterBinder() {
            super("chatStatusPresenter", PresenterType.LOCAL, null, ChatStatusPresenter.class);
        }

        @Override
        public void bind(ChatStatusFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field always returns a
            // ChatStatusPresenter.
            target.chatStatusPresenter = (ChatStatusPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatStatusFragment target) {
            return new ChatStatusPresenter();
        }
    }
}
