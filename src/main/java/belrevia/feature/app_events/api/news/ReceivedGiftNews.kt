package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The member received a gift (told by the in-app notifications).
 */
class ReceivedGiftNews : GlobalNewsDataSource.GlobalNews
