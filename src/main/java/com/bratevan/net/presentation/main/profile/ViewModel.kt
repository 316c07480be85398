/*
 * Holds the immutable UI state of a profile screen as one data class whose nested types group the
 * screen status, per-view visibility, the photo carousel, the unread-message counter, the viewed
 * user's details and gifts. All properties are vals, so any change to the screen means building a
 * new instance, for example with the generated copy. Defaults describe a loading screen with no
 * user data, so ViewModel() with no arguments is a valid starting state.
 */
package com.bratevan.net.presentation.main.profile

import android.view.View
import androidx.annotation.DrawableRes
import belrevia.core.profile.api.domain.models.PropertyId
import com.bratevan.net.presentation.main.common.UserCarouselView
import com.bratevan.net.presentation.main.common.delegationadapter.DisplayableItem
import com.bratevan.net.presentation.main.profile.views.ProfileGiftCarouselView
import com.bratevan.net.presentation.main.profile.views.PropertyChipItemView
import com.bratevan.net.presentation.main.profile.views.PropertySocialListView
import com.bratevan.net.presentation.main.profile.views.PropertyVotedPollsView
import belrevia.feature.advertising.impl.presentation.ProfileAdvertisingUIData
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData

/**
 * Nullable properties such as photoCarouselData, userInfo, similarUsers and
 * matchLikesDialogUsersData default to null, while the others default to empty or hidden values.
 * placeholderResourceId defaults to 0, which Android never assigns as a real drawable id.
 */
data class ViewModel(
    val state: State = State.Loading,
    val title: String = "",
    val markTitleAsVerified: Boolean = false,
    val photoCarouselData: PhotoCarouselData? = null,
    val staticProperties: StaticProperties = StaticProperties(),
    val userInfo: UserInfo? = null,
    val unreadMessagesData: UnreadMessagesData = UnreadMessagesData(),
    val giftsData: UserInfo.GiftsData = UserInfo.GiftsData(),
    val similarUsers: List<UserCarouselView.UserCarouselItemView.Data>? = null,
    val adConfigTop: ProfileAdvertisingUIData = ProfileAdvertisingUIData(),
    val adConfigBottom: ProfileAdvertisingUIData = ProfileAdvertisingUIData(),
    @DrawableRes val placeholderResourceId: Int = 0,
    val visibilityData: VisibilityData = VisibilityData(),
    val matchLikesDialogUsersData: MatchLikesDialogUsersData? = null,
) {
    /**
     * Loading and Showing carry no data, so they are data objects. The four error and blocking
     * variants each carry a message string.
     */
    sealed class State {
        data object Loading : State()
        data object Showing : State()
        data class NetworkError(val message: String) : State()
        data class OtherError(val message: String) : State()
        data class YouHaveBlocked(val message: String) : State()
        data class YouAreBlocked(val message: String) : State()
    }

    /**
     * Every Int here holds an android.view.View visibility constant such as View.VISIBLE or
     * View.GONE, so it can be passed straight to setVisibility. Only contextMenu is a Boolean, and
     * it defaults to true. Every other entry defaults to View.GONE, so each section stays hidden
     * until a new instance sets it.
     */
    data class VisibilityData(
        val contextMenu: Boolean = true,
        val placeholderAvatarImage: Int = View.GONE,
        val favoriteButton: Int = View.GONE,
        val likeButton: Int = View.GONE,
        val progressBar: Int = View.GONE,
        val errorMessage: Int = View.GONE,
        val errorActionButton: Int = View.GONE,
        val profileHighlighted: Int = View.GONE,
        val onlineTitle: Int = View.GONE,
        val locationTitle: Int = View.GONE,
        val zodiacSignTitle: Int = View.GONE,
        val distanceTitle: Int = View.GONE,
        val adViewTop: Int = View.GONE,
        val sendMessageButton: Int = View.GONE,
        val verificationWrap: Int = View.GONE,
        val giftsWrap: Int = View.GONE,
        val aboutMeWrap: Int = View.GONE,
        val searchCriteriaWrap: Int = View.GONE,
        val personalDetailsWrap: Int = View.GONE,
        val appearanceWrap: Int = View.GONE,
        val countryAndReligionWrap: Int = View.GONE,
        val habitsWrap: Int = View.GONE,
        val characterAndHobbiesWrap: Int = View.GONE,
        val additionallyWrap: Int = View.GONE,
        val pollsWrap: Int = View.GONE,
        val shareButton: Int = View.GONE,
        val adViewBottom: Int = View.GONE,
        val similarUsersCarousel: Int = View.GONE
    )

    /**
     * Holds already-inflated View instances for each static profile section rather than plain
     * data. Every list is nullable and defaults to null.
     */
    data class StaticProperties(
        val verificationViews: List<View>? = null,
        val aboutYourselfViews: List<View>? = null,
        val searchCriteriaViews: List<View>? = null,
        val personalViews: List<View>? = null,
        val gaysViews: List<View>? = null,
        val appearanceViews: List<View>? = null,
        val countryViews: List<View>? = null,
        val habitsViews: List<View>? = null,
        val hobbiesViews: List<View>? = null,
        val extraViews: List<View>? = null
    )

    /**
     * items, together with visibilityCounter, has no default, so both must be given whenever a
     * carousel is built. underPhotoUrl and curentPosition are optional and may be null.
     */
    data class PhotoCarouselData(
        val items: List<DisplayableItem>,
        val underPhotoUrl: String? = null,
        val curentPosition: Int? = null,
        val visibilityCounter: Boolean
    )

    /**
     * The default is a hidden counter with a value of zero.
     */
    data class UnreadMessagesData(
        val visibilityCounter: Boolean = false,
        val counter: Int = 0
    )

    /**
     * No property has a default, so a UserInfo is built only with complete data. The parent
     * ViewModel keeps it nullable and null while loading. Seven separate PropertiesData sections
     * each carry their own visibility flag.
     */
    data class UserInfo(
        val id: Int,
        val staticFields: StaticFields,
        @DrawableRes val favoriteButtonImageResId: Int,
        @DrawableRes val likeButtonImageResId: Int,
        val isOnline: Boolean,
        val onlineStatus: String,
        val roleAndSafetyData: PropertiesData,
        val personalDetailsData: PropertiesData,
        val appearanceData: PropertiesData,
        val countryAndReligionData: PropertiesData,
        val habitsData: PropertiesData,
        val characterAndHobbiesData: PropertiesData,
        val additionallyData: PropertiesData,
        val pollsData: PollsData
    ) {
        // zodiacSign is a nullable Pair of a String and an Int.
        data class StaticFields(
            val isMale: Boolean,
            val zodiacSign: Pair<String, Int>?,
            val isVerify: Boolean,
            val profileVerificationData: ProfileVerificationData,
            val isHighlighted: Boolean,
            val locationTitle: String,
            val distanceTitle: String,
            val aboutMeData: AboutMeData,
            val searchCriteriaData: SearchCriteriaData
        )

        // textData and chipData are separate nullable lists, so a section may supply either one,
        // both or neither.
        data class SearchCriteriaData(
            val isVisible: Boolean,
            val textData: List<PropertyTextItemView.Data>?,
            val chipData: List<PropertyChipItemView.Data>?
        )

        // Each verification channel is a separate Boolean. isVisible controls the whole block
        // apart from those flags.
        data class ProfileVerificationData(
            val isVisible: Boolean,
            val byPhoto: Boolean,
            val byEmail: Boolean,
            val bySocialNetwork: Boolean,
            val byPhone: Boolean,
            val socialNetworkItems: List<PropertySocialListView.SocialNetworks>
        )

        // aboutMeText may be null even when isVisible is true, so a reader must handle both
        // separately.
        data class AboutMeData(
            val isVisible: Boolean,
            val aboutMeText: String?
        )

        // propertyIds is a non-null list whose entries may be null, while data may itself be null.
        data class PropertiesData(
            val isVisible: Boolean,
            val propertyIds: List<PropertyId?>,
            val data: List<PropertyChipItemView.Data>?
        )

        // Unlike the sections above, these visibility fields are Int View constants rather than
        // Booleans.
        data class PollsData(
            val visibilityMoreButton: Int,
            val visibilityProgressBar: Int,
            val items: List<PropertyVotedPollsView.Item>
        )

        // Every field has a default, giving a hidden, empty gift section. The parent ViewModel
        // stores this in its own giftsData property, so gifts can be set even while userInfo is
        // still null.
        data class GiftsData(
            val isVisible: Boolean = false,
            val sendGiftButtonIsVisible: Boolean = false,
            val items: List<ProfileGiftCarouselView.Item> = ArrayList()
        )
    }
}
