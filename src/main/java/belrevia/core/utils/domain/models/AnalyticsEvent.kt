package belrevia.core.utils.domain.models

/**
 * The member's actions that are reported to analytics.
 */
sealed class AnalyticsEvent {
    data object ViewMutualSympathyProfile : AnalyticsEvent()
    data object ClickAddFavoriteButton : AnalyticsEvent()
}
