package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The welcome flow of a new member is over (the main host's welcome screen has closed).
 */
object OnboardingFinishedNews : GlobalNewsDataSource.GlobalNews
