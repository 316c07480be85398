package belrevia.core.utils.presentation.common.privilege_carousel

/**
 * The privileges a subscription (Abonement*) or coins (Coins*) give, one slide each of the
 * privileges carousel; a screen opens the carousel at the privilege it is selling.
 */
enum class PrivilegeCarouselItem {
    AbonementFullOpenChat,
    AbonementViewProfiles,
    AbonementHighPriorityPhoto,
    AbonementNoAds,
    AbonementMediaMessages,
    AbonementDoubleReward,
    AbonementSympathyGameGoBack,
    CoinsSearchUp,
    CoinsHighlight,
    CoinsGifts,
    CoinsIncognito,
    CoinsLikesLimit,
    CoinsViewProfiles,
    CoinsSympathyGameGoBack,
    CoinsTemporaryOpenChat,
    CoinsPlayGames
}
