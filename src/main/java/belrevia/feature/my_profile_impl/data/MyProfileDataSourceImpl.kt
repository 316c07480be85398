/*
 * Keeps the signed-in member's profile in a state flow, loaded from the profile API, with the
 * property dictionary beside it. App news drives it: a login or a request for fresh data starts
 * refreshProfile, and a logout runs clearProfile. refreshProfile runs at most one load at a time
 * in the application scope. A finished load replaces the profile and the dictionary and publishes
 * UpdatedMyProfileDataNews, plus QuarantineNews when the quarantine type changed. saveProperty
 * sends one answer and then reloads through the same path.
 */
package belrevia.feature.my_profile_impl.data

import android.content.res.Resources
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.isGuest
import belrevia.core.network.api.MyProfileApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.models.Gender
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyData
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.rest.models.my_profile.GetMyProfileResultNetwork
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LoginEvent
import belrevia.feature.app_events.api.news.LogoutEvent
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.app_events.api.news.QuarantineNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst

class MyProfileDataSourceImpl(
    private val resources: Resources,
    private val userAppPreferencesDataSource: UserAppPreferencesDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val popupDataStore: PopupDataStore,
    private val myProfileApiService: MyProfileApiService,
    private val memberProfileApiService: MemberProfileApiServiceV2,
    private val searchCriteriaDataSource: SearchCriteriaDataSource,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
    private val dispatchersProvider: DispatchersProvider,
) : MyProfileDataSource {

    /**
     * Null means no profile is loaded; callers of getMyProfile then get the default MyProfile.
     */
    private val profile = MutableStateFlow<MyProfile?>(null)

    @Volatile
    private var loading: Job? = null

    @Volatile
    private var dictionary: List<DictionaryProperty> = emptyList()

    init {
        globalNewsDataSource.observeNews().subscribe { news ->
            when (news) {
                is NeedUpdateMyProfileDataNews, LoginEvent -> refreshProfile()
                LogoutEvent -> clearProfile()
            }
        }
    }

    override fun getMyProfile(): MyProfile = profile.value ?: MyProfile()

    override fun observeMyProfile(): Flow<MyProfile?> = profile

    override fun getDictionaryProperties(): List<DictionaryProperty> = dictionary

    override fun saveProperty(dictionaryProperty: PropertyId, values: List<String>): Job =
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            // Decides whether the property is one of the selectable kinds, as the dictionary says.
            // A property missing from the dictionary counts as not a list.
            val isList = dictionary.firstOrNull { it.propertyId == dictionaryProperty }?.data.let {
                it is PropertyData.SelectableSingle || it is PropertyData.SelectableMultiple
            }
            val result = try {
                memberProfileApiService.saveExtParams(params = saveParams(dictionaryProperty, values, isList))
            } catch (e: Exception) {
                return@launch
            }
            if (result is ApiResult.Success) {
                // A load already running would make refreshProfile return early. So the save first
                // waits for that load, then starts its own reload and waits for it. This way the
                // returned job ends only after the saved value is loaded back.
                loading?.join()
                refreshProfile()
                loading?.join()
            }
        }

    @Synchronized
    override fun refreshProfile() {
        // Guests have no profile to load, so the profile stays as it is.
        if (userAppPreferencesDataSource.isGuest()) return
        // Together with @Synchronized, this check lets two calls at once start only one load. A
        // call made during a load is dropped, not queued.
        if (loading?.isActive == true) return
        loading = applicationCoroutineScope.launch(dispatchersProvider.io) {
            val result = try {
                myProfileApiService.taskGetMyProfile().awaitFirst()
            } catch (e: Exception) {
                // No answer: the profile loaded before stays.
                return@launch
            }
            // A refused answer is dropped like a failed call: the old profile and dictionary stay.
            val loaded = result.toMyProfile() ?: return@launch
            dictionary = result.user?.extParams.orEmpty().mapNotNull { it.toDictionaryProperty() }
            // This is read before the new profile is stored, and with none loaded it counts as
            // None. So a first load with a phone or selfie quarantine publishes QuarantineNews,
            // and a first load with no quarantine publishes nothing.
            val quarantineBefore = profile.value?.quarantineType ?: QuarantineNews.Type.None
            profile.value = loaded
            globalNewsDataSource.publish(UpdatedMyProfileDataNews)
            if (loaded.quarantineType != quarantineBefore) {
                globalNewsDataSource.publish(QuarantineNews(loaded.quarantineType))
            }
        }
    }

    override fun clearProfile() {
        // Cancels any load in flight, then forgets the profile and the dictionary and clears the
        // popup store.
        loading?.cancel()
        profile.value = null
        dictionary = emptyList()
        popupDataStore.clear()
    }

    /**
     * Null when the server refused the task (for instance an unknown token).
     */
    private fun GetMyProfileResultNetwork.toMyProfile(): MyProfile? {
        if (alertCode != SUCCESS) return null
        val user = user ?: return null
        val photoUrls = user.photos.orEmpty().mapNotNull { it.photo }
        // A missing member id makes the whole mapping return null, as a wrong code or a missing
        // user does. The avatar counts as declined only when its approve value equals DECLINED;
        // without a main photo it does not.
        return MyProfile(
            memberId = user.memberId ?: return null,
            name = user.name.orEmpty(),
            age = user.age ?: 0,
            gender = if (user.gender?.isFemale == true) Gender.Female else Gender.Male,
            avatarUrl = user.mainPhoto?.photo,
            isAvatarDeclined = user.mainPhoto?.let { it.approve == DECLINED } ?: false,
            photoUrls = photoUrls,
            isHighlighted = user.bold == 1,
            locationCity = user.location?.city.orEmpty(),
            profileProgress = user.profileProgress ?: 0,
            properties = user.extParams.orEmpty().mapNotNull { it.toProperty() },
            contactInfo = MyProfile.ContactInfo(email = user.email),
            coins = user.balance ?: 0,
            subscriptionsOption = if (user.abonementStatus == ABONEMENT_OPEN) SubscriptionsOption.PaidOpen else SubscriptionsOption.Free,
            quarantineType = when (user.quarantine) {
                "phone" -> QuarantineNews.Type.Phone
                "selfie" -> QuarantineNews.Type.Selfie
                else -> QuarantineNews.Type.None
            },
        )
    }

    private companion object {
        const val SUCCESS = "success"
        const val DECLINED = -1
        const val ABONEMENT_OPEN = "open"
    }
}
