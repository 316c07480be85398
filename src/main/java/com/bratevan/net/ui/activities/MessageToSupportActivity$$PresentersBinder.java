/*
 * Registers the support-message screen's one presenter with the MVP library, telling it how to
 * create the presenter and where to store it.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.MessageToSupportPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageToSupportActivity$$PresentersBinder extends PresenterBinder<MessageToSupportActivity> {

    public class messageToSupportPresenterBinder extends PresenterField<MessageToSupportActivity> {
        public messageToSupportPresenterBinder() {
            // The tag "messageToSupportPresenter", LOCAL type and null presenter id identify this
            // presenter, and the class argument tells the library which type to build.
            super("messageToSupportPresenter", PresenterType.LOCAL, null, MessageToSupportPresenter.class);
        }

        @Override
        public void bind(MessageToSupportActivity target, MvpPresenter presenter) {
            // The cast is unchecked, so the presenter passed in must be a
            // MessageToSupportPresenter or a ClassCastException is thrown here.
            target.messageToSupportPresenter = (MessageToSupportPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageToSupportActivity delegate) {
            // Each call builds a fresh presenter with no arguments, and nothing from the activity
            // is passed in.
            return new MessageToSupportPresenter();
        }
    }

    @Override
    public List<PresenterField<MessageToSupportActivity>> getPresenterFields() {
        // The capacity of 1 matches the single field added below.
        List<PresenterField<MessageToSupportActivity>> presenterFields
                = new ArrayList<>(1);

        presenterFields.add(new messageToSupportPresenterBinder());
        return presenterFields;
    }
}
