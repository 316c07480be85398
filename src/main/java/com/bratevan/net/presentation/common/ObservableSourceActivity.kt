/*
 * Lets an activity act as an RxJava ObservableSource. Subclasses push values with publish, and
 * observers subscribe straight to one shared PublishSubject. A PublishSubject replays nothing, so
 * an observer gets only the values published after it subscribes.
 */
package com.bratevan.net.presentation.common

import android.os.Bundle

import io.reactivex.subjects.PublishSubject

import com.bratevan.net.ui.activities.OverrideLocaleActivityBase

import io.reactivex.ObservableSource
import io.reactivex.Observer

abstract class ObservableSourceActivity<T : Any> : OverrideLocaleActivityBase(), ObservableSource<T> {
    private val subject: PublishSubject<T> = PublishSubject.create()

    /**
     * Values passed here go to every observer subscribed through subscribe.
     */
    protected fun publish(t: T) = subject.onNext(t)

    override fun subscribe(observer: Observer<in T>) = subject.subscribe(observer)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
