package com.bratevan.net.presentation.common

import io.reactivex.Scheduler

/**
 * The Rx schedulers of the older screens: those of the core provider, plus a new thread for
 * requests run side by side.
 */
interface SchedulersProvider : belrevia.core.utils.SchedulersProvider {
    fun newThread(): Scheduler
}
