/*
 * Tells the MVP library how to create and attach the chat screen's one presenter.
 * getPresenterFields returns a single field binder: its providePresenter asks the activity to
 * build a ChatPresenter, and its bind stores the given presenter into the activity's chatPresenter
 * field.
 */
package com.bratevan.net.presentation.chat;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity$$PresentersBinder extends PresenterBinder<ChatActivity> {
    @Override
    public List<PresenterField<ChatActivity>> getPresenterFields() {
        List<PresenterField<ChatActivity>> presenters = new ArrayList<>(1);
        presenters.add(new chatPresenterBinder());
        return presenters;
    }


    public class chatPresenterBinder extends PresenterField<ChatActivity> {
        public chatPresenterBinder() {
            // Registers the field under the tag "chatPresenter" with local scope, no presenter id,
            // and ChatPresenter as its class.
            super("chatPresenter", PresenterType.LOCAL, null, ChatPresenter.class);
        }

        @Override
        public void bind(ChatActivity target, MvpPresenter presenter) {
            target.chatPresenter = (ChatPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatActivity target) {
            return target.provideChatPresenter();
        }
    }

}
