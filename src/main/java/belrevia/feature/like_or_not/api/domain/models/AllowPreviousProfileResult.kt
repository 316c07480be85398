package belrevia.feature.like_or_not.api.domain.models

/**
 * Whether the game may show the member voted on last again: yes, or only for price coins (and
 * only with a subscription when needAbonement).
 */
sealed class AllowPreviousProfileResult {
    data object Allow : AllowPreviousProfileResult()
    data class Lock(val price: Int, val needAbonement: Boolean) : AllowPreviousProfileResult()
}
