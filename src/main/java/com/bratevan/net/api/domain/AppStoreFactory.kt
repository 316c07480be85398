/*
 * Builds the app-wide MVIKotlin store: at bootstrap it runs first-launch or upgrade setup, then
 * starts guest or member refresh work and a version check. It then keeps mirroring the event
 * counters and the signed-in member's profile into State. Start, welcome, deep link, push and
 * in-app notification intents each end in a NavigateChain label. That label's screen list is built
 * from the profile's default screen, an optional target, a Permissions step and, for start and
 * welcome only, Welcome and AddAvatar steps. Links and pushes addressed to another member first
 * sign in by hash on the IO dispatcher and come back to the main dispatcher to publish, while the
 * reducer only copies message fields into State.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.models.entities.innernotifications.InnerNotification
import com.bratevan.net.models.entities.innernotifications.InnerNotificationType
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.isGuest
import belrevia.core.app_preferences.api.domain.needsMobileClientReset
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.NotificationDataModel
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.auth.impl.domain.AuthDataSource
import belrevia.feature.device_info.api.domain.DeviceInfoRepository
import belrevia.feature.location.api.domain.LocationDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.search_criteria.api.SearchFilterDataSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppStoreFactory(
	private val storeFactory: StoreFactory,
	private val imagesCacheRepository: ImagesCacheRepository,
	private val appPreferencesDataSource: PersistentAppPreferencesDataSource,
	private val userPreferencesDataSource: UserAppPreferencesDataSource,
	private val myProfileDataSource: MyProfileDataSource,
	private val authDataSource: AuthDataSource,
	private val promoRouter: PromoRouter,
	private val advertisingRepository: AdvertisingRepository,
	private val popupStarter: PopupStarter,
	private val newEventsCounterDataStore: NewEventsCounterDataStore,
	private val searchFilterDataSource: SearchFilterDataSource,
	private val checkVersionDataSource: CheckVersionDataSource,
	private val deviceInfoRepository: DeviceInfoRepository,
	private val pushNotificationChannelsDataStore: PushNotificationChannelsDataStore,
	private val permissionsDataStore: PermissionsDataStore,
	private val globalNewsDataSource: GlobalNewsDataSource,
	private val locationDataSource: LocationDataSource,
	private val memberDataSource: MemberDataSource,
	private val dispatchersProvider: DispatchersProvider,
) {

	/**
	 * The Store interface is delegated to the instance storeFactory builds, and
	 * SimpleBootstrapper(Unit) sends a single Unit action, so the onAction block below runs once
	 * per store.
	 */
	fun create(): AppStore =
		object : AppStore,
			Store<AppStore.Intent, AppStore.State, AppStore.Label> by storeFactory.create(
				name = "AppStore",
				initialState = AppStore.State(),
				bootstrapper = SimpleBootstrapper(Unit),
				executorFactory = coroutineExecutorFactory<AppStore.Intent, Unit, AppStore.State, Msg, AppStore.Label> {
					onAction<Unit> {
						// Exactly one setup path runs before doAfterLaunch. Both save the version
						// and rebuild notification channels, but only the first-launch path
						// publishes FirstLaunch and only the upgrade path may reset the mobile
						// client.
						if (appPreferencesDataSource.isFirstLaunch()) {
							onFirstLaunch()
						} else {
							// The qualifier is needed because runMigrations is an extension on
							// AppStoreFactory rather than on the executor scope.
							this@AppStoreFactory.runMigrations()
						}
						doAfterLaunch()
						// The counters the drawer, the bottom bar and the launcher badge show.
						launch { newEventsCounterDataStore.observeCounters().collect { dispatch(Msg.UpdateCounters(it.total, it.messages, it.guests, state().dailyRewardsCounter, it.likes, it.gifts)) } }
						// The member the drawer's header shows; while none is loaded, the defaults.
						launch { myProfileDataSource.observeMyProfile().collect { p -> (p ?: MyProfile()).run { dispatch(Msg.UpdateMyProfileData(appDefaultScreen, gender, photoUrls, name, age, isVerified, locationCity, profileProgress, subscriptionsOption, subscriptionButtonOption, coins)) } } }
					}
					// Routes are read from myProfileDataSource.currentProfile() when the intent
					// arrives, not from State, so they do not wait for the profile flow to emit.
					onIntent<AppStore.Intent.ShowStart> {
						publish(AppStore.Label.NavigateChain(buildStartRoutes()))
					}
					onIntent<AppStore.Intent.ShowWelcome> {
						publish(AppStore.Label.NavigateChain(buildWelcomeRoutes()))
					}
					// The lambda runs at once when no sign-in is needed, or later on the main
					// dispatcher when a hash sign-in fails; a null route still yields a chain
					// holding the default screen.
					onIntent<AppStore.Intent.HandleDeepLink> { intent ->
						handleDeepLink(intent.data) { route ->
							publish(AppStore.Label.NavigateChain(buildRoutes(route)))
						}
					}
					onIntent<AppStore.Intent.HandlePushNotification> { intent ->
						handleNotification(intent.data) { route ->
							publish(AppStore.Label.NavigateChain(buildRoutes(route)))
						}
					}
					// In-app notifications skip the member check and sign-in; an unmapped type
					// gives null, so the chain holds only the default screen and possibly
					// Permissions.
					onIntent<AppStore.Intent.OpenInnerNotification> { intent ->
						publish(AppStore.Label.NavigateChain(buildRoutes(toRouteScreen(intent.notification))))
					}
					// Only updates State; no side effect runs for this intent.
					onIntent<AppStore.Intent.ChangeOpenAppAdvertising> { intent ->
						dispatch(Msg.ChangeOpenAppAdvertising(intent.isAllow))
					}
					// Resets the device registration and refreshes counters; it neither clears the
					// profile nor publishes a navigation label.
					onIntent<AppStore.Intent.Logout> {
						resetOnLogout()
					}
				},
				reducer = { msg ->
					when (msg) {
						is Msg.UpdateCounters -> copy(
							counter = msg.counter,
							messagesCount = msg.messagesCounter,
							guestsNewCount = msg.guestsCounter,
							dailyRewardsCounter = msg.dailyRewardsCounter,
							sympathiesCounter = msg.sympathiesCounter,
							giftsCounter = msg.giftsCounter
						)
						is Msg.UpdateMyProfileData -> copy(
							userGeneralScreen = msg.userGeneralScreen,
							sex = msg.gender,
							photoUrls = msg.photoUrls,
							name = msg.name,
							age = msg.age,
							isVerified = msg.isVerified,
							locationCity = msg.locationCity,
							profileProgress = msg.profileProgress,
							subscriptionsOption = msg.subscriptionsOption,
							subscriptionButtonOption = msg.subscriptionButtonOption,
							coins = msg.coins
						)
						is Msg.UpdateGuestStatus -> copy(isGuest = msg.isGuest)

						is Msg.ChangeOpenAppAdvertising -> {
							copy(isOpenAppAdvertiser = msg.isAllow)
						}
						Msg.AdvertisingDestroy -> copy(isAdvertisingInitialized = false)
						Msg.AdvertisingInit -> copy(isAdvertisingInitialized = true)
					}
				}
			) {}

	/**
	 * Screen order is the default tab, then the target if any, then Permissions when the app
	 * should still ask and a permission is missing. Example: default Search, target Messages,
	 * location denied gives [Search, Messages, Permissions].
	 */
	internal fun buildRoutes(
		embedScreen: RouteScreen? = null,
	): List<RouteScreen> {
		val routes = mutableListOf<RouteScreen>()
		val profile = myProfileDataSource.currentProfile()
		// Each branch adds exactly one base screen, and the two builders below repeat this choice,
		// so a new AppDefaultScreen value needs a branch in all three.
		when (profile.appDefaultScreen) {
			MyProfile.AppDefaultScreen.GameSympathies ->
				routes.add(RouteScreen.GameSympathies)

			MyProfile.AppDefaultScreen.Search ->
				routes.add(RouteScreen.Search)
		}
		embedScreen?.let(routes::add)
		// Check for permissions
		if (appPreferencesDataSource.shouldRequestPermissions()) {
			val p = permissionsDataStore
			if (!p.hasNotificationPermission() || !p.hasLocationPermission()) {
				routes.add(RouteScreen.Permissions)
			}
		}
		return routes
	}

	/**
	 * Adds Welcome after the buildRoutes steps (with no target), then AddAvatar when the avatar
	 * URL is null or empty or the avatar was declined. Example: GameSympathies, permissions
	 * granted, no avatar gives [GameSympathies, Welcome, AddAvatar].
	 */
	private fun buildWelcomeRoutes(): List<RouteScreen> {
		val routes = mutableListOf<RouteScreen>()
		val profile = myProfileDataSource.currentProfile()
		when (profile.appDefaultScreen) {
			MyProfile.AppDefaultScreen.GameSympathies ->
				routes.add(RouteScreen.GameSympathies)
			MyProfile.AppDefaultScreen.Search ->
				routes.add(RouteScreen.Search)
		}
		if (appPreferencesDataSource.shouldRequestPermissions()) {
			val p = permissionsDataStore
			if (!p.hasNotificationPermission() || !p.hasLocationPermission()) {
				routes.add(RouteScreen.Permissions)
			}
		}
		routes.add(RouteScreen.Welcome)

		val isNeedAvatar = profile.avatarUrl.isNullOrEmpty()
		if (isNeedAvatar || profile.isAvatarDeclined) {
			routes.add(RouteScreen.AddAvatar)
		}
		return routes
	}

	/**
	 * Same as buildWelcomeRoutes without Welcome. Example: Search, notification permission
	 * missing, avatar declined gives [Search, Permissions, AddAvatar].
	 */
	private fun buildStartRoutes(): List<RouteScreen> {
		val routes = mutableListOf<RouteScreen>()
		val profile = myProfileDataSource.currentProfile()
		when (profile.appDefaultScreen) {
			MyProfile.AppDefaultScreen.GameSympathies ->
				routes.add(RouteScreen.GameSympathies)
			MyProfile.AppDefaultScreen.Search ->
				routes.add(RouteScreen.Search)
		}
		if (appPreferencesDataSource.shouldRequestPermissions()) {
			val p = permissionsDataStore
			if (!p.hasNotificationPermission() || !p.hasLocationPermission()) {
				routes.add(RouteScreen.Permissions)
			}
		}
		val isNeedAvatar = profile.avatarUrl.isNullOrEmpty()
		if (isNeedAvatar || profile.isAvatarDeclined) {
			routes.add(RouteScreen.AddAvatar)
		}
		return routes
	}

	/**
	 * Gift and Like pushes need initUsername, and the declined-photo types need both initMemberId
	 * and initUsername; a missing value or an unlisted type gives null, meaning no target screen.
	 */
	private fun notificationRoute(model: NotificationDataModel): RouteScreen? {
		return when (model.getType()) {
			NotificationDataModel.Type.Gift,
			NotificationDataModel.Type.Like -> {
				model.initUsername?.let(RouteScreen::Profile)
			}
			NotificationDataModel.Type.LikeMatch -> {
				RouteScreen.MatchSympathies
			}
			NotificationDataModel.Type.Message,
			NotificationDataModel.Type.UnreadMessages -> {
				RouteScreen.Messages
			}
			NotificationDataModel.Type.PhotoDeclined,
			NotificationDataModel.Type.PhotosDeclined -> {
				val memberId = model.initMemberId
				val username = model.initUsername
				if (memberId != null && username != null) {
					RouteScreen.Chat(memberId, username)
				} else {
					null
				}
			}
			NotificationDataModel.Type.Visit -> {
				RouteScreen.Guests
			}
			else -> null
		}
	}

	/**
	 * Unlike pushes, LIKE_MATCH and VISIT open the sender's profile here; MESSAGE and
	 * PHOTOS_DECLINED need both memberId and username to open the chat.
	 */
	private fun toRouteScreen(notification: InnerNotification): RouteScreen? {
		return when (notification.type) {
			InnerNotificationType.GIFT,
			InnerNotificationType.LIKE,
			InnerNotificationType.LIKE_MATCH,
			InnerNotificationType.VISIT -> {
				notification.username?.let(RouteScreen::Profile)
			}
			InnerNotificationType.MESSAGE,
			InnerNotificationType.PHOTOS_DECLINED -> {
				val memberId = notification.memberId
				val username = notification.username
				if (memberId != null && username != null) {
					RouteScreen.Chat(memberId, username)
				} else {
					null
				}
			}
			InnerNotificationType.PHOTOS_ACCEPTED -> {
				RouteScreen.MyPhotos
			}
			else -> null
		}
	}

	/**
	 * Each link type maps to a fixed screen without reading other link data; unlisted types give
	 * null.
	 */
	private fun deepLinkRoute(data: DeepLinkingDataModel): RouteScreen? {
		return when (data.type) {
			DeepLinkingDataModel.Type.Gifts -> {
				RouteScreen.Gifts
			}
			DeepLinkingDataModel.Type.CommonLikes -> {
				RouteScreen.MatchSympathies
			}
			DeepLinkingDataModel.Type.Likes -> {
				RouteScreen.Sympathies
			}
			DeepLinkingDataModel.Type.Guests -> {
				RouteScreen.Guests
			}
			DeepLinkingDataModel.Type.Messages -> {
				RouteScreen.Messages
			}
			DeepLinkingDataModel.Type.Settings -> {
				RouteScreen.Settings
			}
			DeepLinkingDataModel.Type.Profile -> {
				RouteScreen.MyProfile
			}
			DeepLinkingDataModel.Type.Search -> {
				RouteScreen.Search
			}
			DeepLinkingDataModel.Type.ProfileSearchCriteria -> {
				RouteScreen.SearchCriteria
			}
			DeepLinkingDataModel.Type.EmailConfirm -> {
				RouteScreen.ConfirmEmail
			}
			else -> null
		}
	}

	/**
	 * Executor-to-reducer messages, each handled by a single copy of State.
	 */
	sealed class Msg {
		/**
		 * Every emission overwrites all six counter fields, so the executor passes the current
		 * state's dailyRewardsCounter to leave that one unchanged.
		 */
		data class UpdateCounters(
			val counter: Int,
			val messagesCounter: Int,
			val guestsCounter: Int,
			val dailyRewardsCounter: Int,
			val sympathiesCounter: Int,
			val giftsCounter: Int,
		) : Msg()

		/**
		 * A null profile is replaced by MyProfile() defaults; gender lands in State.sex and
		 * appDefaultScreen in userGeneralScreen.
		 */
		data class UpdateMyProfileData(
			val userGeneralScreen: MyProfile.AppDefaultScreen,
			val gender: Gender,
			val photoUrls: List<String>,
			val name: String,
			val age: Int,
			val isVerified: Boolean,
			val locationCity: String,
			val profileProgress: Int,
			val subscriptionsOption: SubscriptionsOption,
			val subscriptionButtonOption: SubscriptionButtonOption,
			val coins: Int,
		) : Msg()

		data class ChangeOpenAppAdvertising(val isAllow: Boolean) : Msg()

		data object AdvertisingInit : Msg()
		data object AdvertisingDestroy : Msg()

		data class UpdateGuestStatus(val isGuest: Boolean) : Msg()
	}

	/**
	 * Guests get only the retrying client-info update, while members refresh their profile and
	 * counters and start popups. Both cases then collect the version check on IO, discarding its
	 * values.
	 */
	private fun CoroutineExecutorScope<*, *, *, AppStore.Label>.doAfterLaunch() {
		if (userPreferencesDataSource.isGuest()) {
			updateGuestMobileClientInfo()
		} else {
			myProfileDataSource.refreshProfile()
			newEventsCounterDataStore.refreshCounters()
			popupStarter.start()
		}
		launch(dispatchersProvider.io) {
			checkVersionDataSource.checkVersion()
				.collect { }
		}
	}

	/**
	 * Clears the mobile client and push token registration, then refreshes the counters.
	 */
	private fun CoroutineExecutorScope<*, *, *, AppStore.Label>.resetOnLogout() {
		deviceInfoRepository.resetMobileClient()
		deviceInfoRepository.resetPushToken()
		newEventsCounterDataStore.refreshCounters()
	}

	/**
	 * Saves the literal version, recreates the channels after deleting the legacy ones, and
	 * publishes FirstLaunch; no client reset runs on this path.
	 */
	private fun CoroutineExecutorScope<*, *, *, AppStore.Label>.onFirstLaunch() {
		appPreferencesDataSource.saveAppVersion("1.93")
		pushNotificationChannelsDataStore.deleteLegacyChannels()
		pushNotificationChannelsDataStore.createChannels()
		pushNotificationChannelsDataStore.createRegistrationChannel()
		publish(AppStore.Label.FirstLaunch)
	}

	/**
	 * As an AppStoreFactory extension it cannot publish or launch. It resets the mobile client and
	 * push token only when the preferences ask for it.
	 */
	private fun AppStoreFactory.runMigrations() {
		val version = "1.93"
		appPreferencesDataSource.saveAppVersion(version)

		pushNotificationChannelsDataStore.deleteLegacyChannels()
		pushNotificationChannelsDataStore.createChannels()
		pushNotificationChannelsDataStore.createRegistrationChannel()

		if (userPreferencesDataSource.needsMobileClientReset()) {
			deviceInfoRepository.resetMobileClient()
			deviceInfoRepository.resetPushToken()
		}
	}

	// Retries every 5 seconds on errors while the user stays a guest
	private fun CoroutineExecutorScope<*, *, *, AppStore.Label>.updateGuestMobileClientInfo() {
		// Success ends the loop, and isGuest is checked again before every attempt, so signing in
		// also ends it.
		launch(dispatchersProvider.io) {
			var isSuccess = false
			while (!isSuccess && userPreferencesDataSource.isGuest()) {
				val result = deviceInfoRepository.updateMobileClientInfo()
				isSuccess = when (result) {
					is ApiResult.Success -> true
					is ApiResult.ServiceError,
					is ApiResult.NetworkError -> false.also { delay(5000) }
					else -> false
				}
			}
		}
	}

	/**
	 * With no memberId the result is onRoute(null). A memberId equal to the current profile's
	 * triggers the reports and routes to the link's screen, and any other memberId signs in by
	 * authHash when one is present. Example: a link for member 42 while 17 is signed in.
	 */
	private fun CoroutineExecutorScope<*, *, *, AppStore.Label>.handleDeepLink(
		data: DeepLinkingDataModel,
		onRoute: (RouteScreen?) -> Unit,
	) {
		data.memberId?.also {
			val isUserAuth = myProfileDataSource.currentProfile().memberId
			val isDeepLinkUser = it.toInt() == isUserAuth
			if (!isDeepLinkUser) {
				// After a successful sign-in the label is published by navigateAfterDeepLinkAuth,
				// not through onRoute.
				if (data.authHash.isNotEmpty()) authenticateByHash(data.authHash, onRoute) {
					navigateAfterDeepLinkAuth(data)
				} else onRoute(null)
				// Leaves only the also block, so the side effects below run just for the matching
				// member.
				return@also
			}
			applyDeepLinkSideEffects(data)
			onRoute(deepLinkRoute(data))
		} ?: onRoute(null)
	}

	/**
	 * Search links reset the saved filter, EmailConfirm links report the code with the link id,
	 * and every other type reports the link as opened.
	 */
	private fun applyDeepLinkSideEffects(data: DeepLinkingDataModel) {
		if (data.type is DeepLinkingDataModel.Type.Search) {
			searchFilterDataSource.resetFilter()
		}
		if (data.type == DeepLinkingDataModel.Type.EmailConfirm) {
			deviceInfoRepository.reportEmailConfirmed(data.emailConfirmCode, data.linkId)
		} else {
			deviceInfoRepository.reportDeepLinkOpened(data.linkId)
		}
	}

	/**
	 * Calls buildRoutes after sign-in, so the chain uses whatever profile the data source holds at
	 * that point.
	 */
	private fun CoroutineExecutorScope<*, *, *, AppStore.Label>.navigateAfterDeepLinkAuth(model: DeepLinkingDataModel) {
		applyDeepLinkSideEffects(model)
		publish(AppStore.Label.NavigateChain(buildRoutes(deepLinkRoute(model))))
	}

	// Signs in as the member the link or push was sent to; a hash the server refuses leaves the
	// member signed in and goes on without the link's screen
	private fun CoroutineExecutorScope<*, *, *, AppStore.Label>.authenticateByHash(hash: String, onRoute: (RouteScreen?) -> Unit, onSuccess: () -> Unit) {
		// The cached profile is cleared before the request. Loading results are ignored, and any
		// other non-success reloads the profile and routes with no target.
		launch(dispatchersProvider.io) {
			myProfileDataSource.clearProfile()
			authDataSource.authByHash(hash)
				.collect { result ->
					// The store publishes on the main thread only.
					if (result is ApiResult.Success) {
						withContext(dispatchersProvider.main) { onSuccess() }
					} else if (result !is ApiResult.Loading) {
						myProfileDataSource.refreshProfile()
						withContext(dispatchersProvider.main) { onRoute(null) }
					}
				}
		}
	}

	/**
	 * Follows the same three-way flow as handleDeepLink, using secureAuthHash, which may be null
	 * or empty, and acknowledgePush in place of the link reports.
	 */
	private fun CoroutineExecutorScope<*, *, *, AppStore.Label>.handleNotification(
		data: NotificationDataModel,
		onRoute: (RouteScreen?) -> Unit,
	) {
		data.memberId?.also {
			val isUserAuth = myProfileDataSource.currentProfile().memberId
			val isNotificationUser = it.toInt() == isUserAuth

			if (!isNotificationUser) {
				val auth = data.secureAuthHash
				if (!auth.isNullOrEmpty())
					authenticateByHash(auth, onRoute) {
						navigateAfterPushAuth(data)
					}
				else onRoute(null)
				return@also
			}
			acknowledgePush(data)
			onRoute(notificationRoute(data))
		} ?: onRoute(null)
	}

	/**
	 * Needs a pushId and a non-Demo type; the return on Demo leaves the whole function, so nothing
	 * is reported.
	 */
	private fun acknowledgePush(notificationDataModel: NotificationDataModel) {
		notificationDataModel.pushId?.also { id ->
			if (notificationDataModel.getType() is NotificationDataModel.Type.Demo)
				return
			deviceInfoRepository.markPushOpened(id.toInt())
		}
	}

	/**
	 * Acknowledges the push only after the hash sign-in has succeeded, then publishes the chain
	 * for its screen.
	 */
	private fun CoroutineExecutorScope<*, *, *, AppStore.Label>.navigateAfterPushAuth(model: NotificationDataModel) {
		acknowledgePush(model)
		publish(AppStore.Label.NavigateChain(buildRoutes(notificationRoute(model))))
	}

}
