package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * A chat sent a message; each chat generation publishes its own kind, with what it sent.
 */
abstract class SentMessageNews : GlobalNewsDataSource.GlobalNews
