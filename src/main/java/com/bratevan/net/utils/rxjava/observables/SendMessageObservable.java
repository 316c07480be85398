/*
 * Relays Message objects pushed through emit to whichever subscriber subscribed most recently. The
 * PublishSubject is static, so all instances share it, and each subscription completes the
 * previous subject, which ends delivery to the earlier subscriber. Messages are delivered to the
 * subscriber on a new thread.
 */
package com.bratevan.net.utils.rxjava.observables;

import android.util.Log;

import com.bratevan.net.mvp.models.messages.Message;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SendMessageObservable extends Observable<Message> {

    private static final String LOG_TAG = SendMessageObservable.class.getSimpleName();
    private static PublishSubject<Message> publishSubject;
    private static List<Message> valuesCache = new ArrayList<>();

    public SendMessageObservable() {
        super(subscriber -> {
            // Each new subscription completes the previous subject and replaces it with a fresh one
            if (publishSubject != null && !publishSubject.hasCompleted()) {
                publishSubject.onCompleted();
            }

            publishSubject = PublishSubject.create();
            publishSubject
                    .observeOn(Schedulers.newThread())
                    .doOnCompleted(() -> Log.e(LOG_TAG, "doOnCompleted"))
                    .subscribe(subscriber);
        });
    }

    /**
     * Messages sent before any subscription, or while the subject has no observer, are dropped
     * rather than queued.
     */
    public void emit(Message message) {
        if (publishSubject != null && publishSubject.hasObservers()) {
            publishSubject.onNext(message);
        }
    }

    /**
     * Returns null until the first subscription creates a subject.
     */
    public static PublishSubject<Message> getPublishSubject() {
        return publishSubject;
    }
}
