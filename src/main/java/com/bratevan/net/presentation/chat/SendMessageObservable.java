/*
 * Stream of outgoing messages backed by one subject, created in the constructor and shared by
 * every subscriber. Each observer receives the values emitted while it is subscribed. A
 * PublishSubject does not replay, so a value emitted with no observers is lost. destroy completes
 * the subject and clears it, so subscribe and emit must not be called afterwards.
 */
package com.bratevan.net.presentation.chat;

import android.util.Log;

import com.bratevan.net.models.entities.chat.MessageEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class SendMessageObservable extends Observable<MessageEntity> {
    private static final String LOG_TAG = SendMessageObservable.class.getSimpleName();

    private PublishSubject<MessageEntity> publishSubject;
    private List<MessageEntity> valuesCache = new ArrayList<>();

    public SendMessageObservable() {
        publishSubject = PublishSubject.create();
    }

    @Override
    protected void subscribeActual(Observer<? super MessageEntity> observer) {
        Log.e(LOG_TAG, "emit subscribeActual");

        // The same subject is reused for every subscriber
        if (publishSubject != null) {
            publishSubject.hasComplete();
        }

        publishSubject.subscribe(observer);
    }

    void emit(MessageEntity value) {
        Log.e(LOG_TAG, "emit publishSubject.hasObservers() "
                + publishSubject.hasObservers()
                + " hasThrowable " + publishSubject.hasThrowable());

        // The value goes out only when someone is listening; otherwise it is discarded rather than
        // queued.
        final boolean hasObservers = publishSubject.hasObservers();
        if (hasObservers) {
            publishSubject.onNext(value);
        }
    }

    /**
     * A subscription after this call would dereference the null subject, so destroy belongs at the
     * end of the object's use.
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
