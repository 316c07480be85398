package belrevia.feature.app_events.api.domain

import io.reactivex.Observable

/**
 * App-wide news bus: a feature publishes a [GlobalNews] and every observer of the bus receives it.
 * Nothing is replayed, so an observer sees only news published after it subscribed.
 */
interface GlobalNewsDataSource {

    /**
     * Marker for everything sent over the bus.
     */
    interface GlobalNews

    fun publish(news: GlobalNews)

    fun observeNews(): Observable<GlobalNews>
}
