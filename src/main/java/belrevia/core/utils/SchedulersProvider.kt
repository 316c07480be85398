package belrevia.core.utils

import io.reactivex.Scheduler

/**
 * The Rx schedulers presenters observe and subscribe on, injected so tests can replace them.
 */
interface SchedulersProvider {
    fun ui(): Scheduler
    fun io(): Scheduler
}
