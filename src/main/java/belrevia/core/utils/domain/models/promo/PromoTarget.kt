/*
 * Lists the tap destinations as singleton data objects. Because the class is sealed, a when over
 * it can cover every target without an else branch, and each target prints its own name.
 */
package belrevia.core.utils.domain.models.promo

/**
 * What a promo banner or card leads to when tapped.
 */
sealed class PromoTarget {
    data object Abonement : PromoTarget()
    data object AccessGeo : PromoTarget()
    data object AccessPush : PromoTarget()
    data object Bold : PromoTarget()
    data object Bounce : PromoTarget()
    data object DailyRewards : PromoTarget()
    data object Incognito : PromoTarget()
    data object PhoneVerification : PromoTarget()
    data object Polls : PromoTarget()
    data object Spinner : PromoTarget()
    data object UploadPhoto : PromoTarget()
}
