/*
 * Stateless marker news item that signals a logout through GlobalNewsDataSource.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

object LogoutEvent: GlobalNewsDataSource.GlobalNews
