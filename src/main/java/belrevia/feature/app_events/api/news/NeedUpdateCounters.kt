package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Asks the new-events counter to load the counters again.
 */
class NeedUpdateCounters : GlobalNewsDataSource.GlobalNews
