/*
 * Stateless marker news item that signals a change to the search members filter.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

object SearchMembersFilterChangedEvent : GlobalNewsDataSource.GlobalNews
