package belrevia.core.utils.presentation.common.privilege_carousel

/**
 * One slide of the carousel of what a purchase gives: the subscription's privileges and what coins
 * buy. A paid screen opened for one of them starts its carousel on that slide.
 */
sealed class PrivilegeCarouselItem {
    data object AbonementFullOpenChat : PrivilegeCarouselItem()
    data object AbonementViewProfiles : PrivilegeCarouselItem()
    data object AbonementHighPriorityPhoto : PrivilegeCarouselItem()
    data object AbonementNoAds : PrivilegeCarouselItem()
    data object AbonementMediaMessages : PrivilegeCarouselItem()
    data object AbonementDoubleReward : PrivilegeCarouselItem()
    data object AbonementSympathyGameGoBack : PrivilegeCarouselItem()

    data object CoinsSearchUp : PrivilegeCarouselItem()
    data object CoinsHighlight : PrivilegeCarouselItem()
    data object CoinsGifts : PrivilegeCarouselItem()
    data object CoinsIncognito : PrivilegeCarouselItem()
    data object CoinsLikesLimit : PrivilegeCarouselItem()
    data object CoinsViewProfiles : PrivilegeCarouselItem()
    data object CoinsSympathyGameGoBack : PrivilegeCarouselItem()
    data object CoinsTemporaryOpenChat : PrivilegeCarouselItem()
    data object CoinsPlayGames : PrivilegeCarouselItem()
}
