package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Sets one of the new-events counters to a value the server told (e.g. visits seen on another
 * device of the member: Visits(0)).
 */
class ChangeCountersNews(val typeCounter: TypeCounter) : GlobalNewsDataSource.GlobalNews {

    sealed class TypeCounter {
        abstract val count: Int

        data class Visits(override val count: Int) : TypeCounter()
    }
}
