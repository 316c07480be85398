package belrevia.feature.app_events.api.news

import belrevia.core.utils.domain.models.AnalyticsEvent
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * An analytics [event] for whoever reports them.
 */
data class AnalyticsEventNews(val event: AnalyticsEvent) : GlobalNewsDataSource.GlobalNews
