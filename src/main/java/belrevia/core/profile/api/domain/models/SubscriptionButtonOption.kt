package belrevia.core.profile.api.domain.models

/**
 * Which subscription button a screen offers: the free trial or the paid one.
 */
sealed class SubscriptionButtonOption {
    data object Free : SubscriptionButtonOption()
    data object Paid : SubscriptionButtonOption()
}
