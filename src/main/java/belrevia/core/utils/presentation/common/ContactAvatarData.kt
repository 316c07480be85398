package belrevia.core.utils.presentation.common

/**
 * A contact's avatar in a list: the photos to show (null when the member has none, so the
 * placeholder of the gender is drawn) and the verified and online marks.
 */
data class ContactAvatarData(
    val id: Long,
    val placeholderGender: PlaceholderGender,
    val urls: List<String>?,
    val isVerified: Boolean,
    val isOnline: Boolean,
    val iconsSize: IconsSize,
) {
    enum class PlaceholderGender { Female, Male }

    /** Big marks for the support service's avatar, small ones for members. */
    enum class IconsSize { Big, Small }
}
