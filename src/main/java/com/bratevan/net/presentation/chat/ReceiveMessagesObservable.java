/*
 * Stream of received messages that serves one observer at a time. Each subscription completes the
 * previous subject and creates a new one, so an earlier observer gets onComplete and receives
 * nothing more. emit drops values when the current subject has no observers.
 */
package com.bratevan.net.presentation.chat;

import com.bratevan.net.models.entities.chat.MessageEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

public class ReceiveMessagesObservable extends Observable<MessageEntity> {

    private PublishSubject<MessageEntity> publishSubject;

    @Override
    protected void subscribeActual(Observer<? super MessageEntity> observer) {
        if (publishSubject != null && !publishSubject.hasComplete()) {
            publishSubject.onComplete();
        }

        publishSubject = PublishSubject.create();

        publishSubject.subscribe(observer);
    }

    /**
     * Precondition: call only after a subscription and before destroy, because publishSubject is
     * null outside that window.
     */
    void emit(MessageEntity value) {
        final boolean hasObservers = publishSubject.hasObservers();
        if (hasObservers) {
            publishSubject.onNext(value);
        }
    }

    /**
     * Completing the subject ends any attached observer's stream before the reference is cleared.
     */
    void destroy() {
        if (publishSubject != null && !publishSubject.hasComplete()) {
            publishSubject.onComplete();
        }
        publishSubject = null;
    }

    public PublishSubject<MessageEntity> getPublishSubject() {
        return publishSubject;
    }
}
