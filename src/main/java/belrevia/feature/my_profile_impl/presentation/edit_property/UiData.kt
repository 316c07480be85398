/*
 * Read-only state for the edit-property view. Its defaults describe a hidden, empty view that is
 * not loading and has no icon or type. It is a plain class, not a data class, so it has no copy or
 * value equality.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

class UiData(
    val isVisible: Boolean = false,
    val iconResId: Int? = null,
    val title: String = "",
    val selectedIconUrl: String? = null,
    val selected: String = "",
    val editPropertyType: EditPropertyType? = null,
    val isLoading: Boolean = false,
)
