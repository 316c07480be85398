package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The member's account was put into (or let out of) quarantine; [type] says what the member must
 * confirm to leave it.
 */
class QuarantineNews(val type: Type) : GlobalNewsDataSource.GlobalNews {

    sealed class Type {
        data object None : Type()
        data object Phone : Type()
        data object Selfie : Type()
    }
}
