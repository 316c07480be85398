package com.bratevan.net.presentation.common

import android.os.Bundle

import bv.b_2

import com.bratevan.net.ui.activities.OverrideLocaleActivityBase

import cu.o_2
import cu.p_2

abstract class ObservableSourceActivity<T> : OverrideLocaleActivityBase(), o_2<T> {
    private val subject: b_2<T> = b_2.r0()

    /**
     * Values passed here go to every observer subscribed through n1.
     */
    protected fun publish(t: T) = subject.f(t)

    override fun n1(observer: p_2<in T>) = subject.n1(observer)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
