package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The member saved a new "about me" text.
 */
object AboutYourselfChangedNews : GlobalNewsDataSource.GlobalNews
