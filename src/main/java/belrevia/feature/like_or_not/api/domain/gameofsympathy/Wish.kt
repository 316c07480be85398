/*
 * Declares the closed set of inputs that WishToAction turns into an Action; because the class is
 * sealed, a when over Wish must cover every case or use else.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

sealed class Wish {
    data object Like : Wish()
    data object Previous : Wish()
    data object GetAbonement : Wish()
    data object Dislike : Wish()
    data object ShowChat : Wish()
    data object ShowProfile : Wish()
    /**
     * The only case that carries data; position is passed on as given, with no range check here.
     */
    data class ShowFullSizePhoto(val position: Int) : Wish()
    data object Refresh : Wish()
    data object Exit : Wish()
    data object ShowFilter : Wish()
    data object PayGoBack : Wish()
    data object HideGoBackLockWarning : Wish()
    data object TurnOnPushNotify : Wish()
    data object TurnOnPushNotifyRemindMeLater : Wish()
    data object UpdatePushNotifyWarningStatus : Wish()
    data object AdvertisingActivate : Wish()
    data object AdvertisingNotLoaded : Wish()
    data object Viewed : Wish()
    data object StopAdvertising : Wish()
    data object CommercialBreakContinue : Wish()
    data object Continue : Wish()
}
