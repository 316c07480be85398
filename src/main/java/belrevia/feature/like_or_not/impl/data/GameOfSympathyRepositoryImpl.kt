/*
 * Adapts the server's answers for the game into domain results. It also keeps two values in memory
 * that the game reads later: the end-of-game message and whether the push-notification warning was
 * put off. A member portion request sends the ids already held and the looked-for gender as a
 * number. The server's no-result code turns into an empty last portion. Wallet, gender and
 * subscription values are read from the player's profile at each call.
 */
package belrevia.feature.like_or_not.impl.data

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.isGuest
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.like_or_not.GameOfSympathyApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.like_or_not.api.domain.models.AllowPreviousProfileResult
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMemberMapper
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource
import io.reactivex.Observable

/**
 * The sympathy game's members from LikeOrNot/GetVoteProfileRandom, for the gender the player looks
 * for (the other one), and the player's wallet, subscription and notification settings from the
 * player's profile and device.
 */
class GameOfSympathyRepositoryImpl(
    private val myProfileDataSource: MyProfileDataSource,
    private val gameOfSympathyApiService: GameOfSympathyApiService,
    private val memberSpendCoinsApiService: MemberSpendCoinsApiService,
    private val imagesCacheRepository: ImagesCacheRepository,
    private val appPreferencesDataSource: UserAppPreferencesDataSource,
    private val pushNotificationsDataSource: PushNotificationsDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
) : GameOfSympathyRepository {

    /**
     * Written from the io dispatcher while a portion is handled and read from the main thread, so
     * the field is volatile. It starts empty until the server gives a message.
     */
    @Volatile
    private var endGameMessage = ""

    /**
     * Once set, it stays set for the life of this repository.
     */
    @Volatile
    private var pushWarningPutOff = false

    override fun getSubscriptionButtonOption(): SubscriptionButtonOption =
        myProfileDataSource.getMyProfile().subscriptionButtonOption

    override fun getCoinsInWallet(): Int = myProfileDataSource.getMyProfile().coins

    override fun getMyGender(): Gender = myProfileDataSource.getMyProfile().gender

    /**
     * Male looks for Female; every other gender looks for Male.
     */
    override fun getLookGender(): Gender =
        if (getMyGender() == Gender.Male) Gender.Female else Gender.Male

    override fun getDefaultEndGameMessage(): String = endGameMessage

    override fun isPurchasesEndpointEnabled(): Boolean = !appPreferencesDataSource.isGuest()

    override fun observeGlobalNews(): Observable<GlobalNewsDataSource.GlobalNews> =
        globalNewsDataSource.observeNews()

    /**
     * Asks for members other than shownIds. With ids 4, 9 and 12, the request carries "4,9,12".
     */
    override suspend fun getNextPortion(shownIds: List<Int>): ApiResult<GameOfSympathyRepository.Portion> {
        val lookGender = if (getLookGender() == Gender.Male) MALE else FEMALE
        return when (val result = gameOfSympathyApiService.getVoteProfiles(
            lookGender = lookGender,
            restMemberIds = shownIds.joinToString(",")
        )) {
            is ApiResult.Success -> {
                // An answer without a message keeps the one held before.
                result.data.gameOverMessage?.let { endGameMessage = it }
                // Members are mapped with the player's units.
                val mapper = GameOfSympathyMemberMapper(myProfileDataSource.getMyProfile().units)
                // A null mapped list becomes an empty portion.
                val members = mapper.mapFromNetworkList(result.data.members).orEmpty()
                // The portion is the last one when the server says there is no next page.
                ApiResult.Success(GameOfSympathyRepository.Portion(members, !result.data.nextPage))
            }
            // Nobody left to vote on: the last, empty portion, with the server's word for it.
            is ApiResult.ServiceError -> if (result.code == NO_RESULT) {
                // The error text becomes the end-of-game message.
                endGameMessage = result.message
                ApiResult.Success(GameOfSympathyRepository.Portion(emptyList(), isLast = true))
            } else {
                result
            }
            is ApiResult.NetworkError -> result
            // Loading passes through unchanged.
            ApiResult.Loading -> ApiResult.Loading
        }
    }

    override suspend fun isAllowPreviousProfile(memberId: Int): ApiResult<AllowPreviousProfileResult> =
        when (val result = gameOfSympathyApiService.isAllowPreviousProfile(memberId = memberId)) {
            is ApiResult.Success -> ApiResult.Success(
                if (result.data.allow) AllowPreviousProfileResult.Allow
                else AllowPreviousProfileResult.Lock(result.data.price, result.data.needAbonement)
            )
            is ApiResult.ServiceError -> result
            is ApiResult.NetworkError -> result
            ApiResult.Loading -> ApiResult.Loading
        }

    override suspend fun payGoBack(memberId: Int): ApiResult<Unit> =
        memberSpendCoinsApiService.spendCoins(paidService = GO_BACK, memberId = memberId)

    /**
     * Only the URLs of a member's photos are cached. A member with no photos, or an empty list,
     * caches nothing.
     */
    override fun preloadPhotos(member: GameOfSympathyMember) {
        member.photos?.map { it.url }?.takeIf { it.isNotEmpty() }?.let(imagesCacheRepository::cacheImages)
    }

    /**
     * After a put-off, the default warning data is returned. Otherwise it carries whether like
     * notifications are allowed on the device.
     */
    override fun getPushNotificationWarningData(): State.PushNotificationWarningData =
        if (pushWarningPutOff) State.PushNotificationWarningData()
        else State.PushNotificationWarningData(allowInSystem = pushNotificationsDataSource.isLikesEnabled())

    override fun remindAboutPushNotificationsLater() {
        pushWarningPutOff = true
    }

    companion object {
        private const val MALE = 1
        private const val FEMALE = 2
        /**
         * The paid service name sent with the coins spent on going back.
         */
        const val GO_BACK = "game_go_back"
        const val NO_RESULT = "no_result"
    }
}
