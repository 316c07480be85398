package belrevia.core.profile.api.domain.models

/**
 * The member's subscription ("abonement"): none, or paid with its extra rewards still to open
 * (PaidClose) or already opened (PaidOpen).
 */
sealed class SubscriptionsOption {
    data object Free : SubscriptionsOption()

    sealed class Paid : SubscriptionsOption()

    data object PaidClose : Paid()
    data object PaidOpen : Paid()
}
