package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Sent after the my-profile data source has stored a freshly loaded profile.
 */
object UpdatedMyProfileDataNews : GlobalNewsDataSource.GlobalNews
