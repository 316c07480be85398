package belrevia.feature.my_profile_api.domain.models.entity

import belrevia.core.profile.api.domain.models.PropertyData
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.news.QuarantineNews

/**
 * The signed-in member's own profile. A guest has the defaults: no member id, no photos, a free
 * account.
 */
data class MyProfile(
    val memberId: Int = 0,
    val name: String = "",
    val age: Int = 0,
    val gender: Gender = Gender.Male,
    val avatarUrl: String? = null,
    val isAvatarDeclined: Boolean = false,
    val photoUrls: List<String> = emptyList(),
    val isVerified: Boolean = false,
    /** The member's profile is highlighted ("bold") in lists. */
    val isHighlighted: Boolean = false,
    val locationCity: String = "",
    val profileProgress: Int = 0,
    val coins: Int = 0,
    val subscriptionsOption: SubscriptionsOption = SubscriptionsOption.Free,
    val subscriptionButtonOption: SubscriptionButtonOption = SubscriptionButtonOption.Free,
    val appDefaultScreen: AppDefaultScreen = AppDefaultScreen.Search,
    val units: Units = Units.Metric,
    val contactInfo: ContactInfo = ContactInfo(),
    /** What the server asks the member to confirm before letting them use the app again. */
    val quarantineType: QuarantineNews.Type = QuarantineNews.Type.None,
    /** The member's answers to the server's dictionary of properties, filled in or not. */
    val properties: List<Property> = emptyList(),
) {

    /**
     * One property of the profile: its title and what the member chose or wrote, if anything.
     */
    data class Property(
        val propertyId: PropertyId,
        val title: String,
        val data: Data,
    ) {
        sealed class Data {
            data class Text(val value: String) : Data()

            /** Epoch milliseconds, null while not set. */
            data class Date(val value: Long?) : Data()

            data class SingleItem(val value: PropertyData.Item?) : Data()

            data class Items(val value: List<PropertyData.Item>) : Data()

            data class Location(val value: PropertyData.Item?) : Data()

            data class Dimension(val value: PropertyData.Item?) : Data()
        }
    }

    data class ContactInfo(
        val email: String? = null,
        val phone: String? = null,
    )

    /**
     * The screen the app opens on.
     */
    sealed class AppDefaultScreen {
        data object Search : AppDefaultScreen()
        data object GameSympathies : AppDefaultScreen()
    }
}
