package belrevia.core.utils.presentation.common

import androidx.annotation.DrawableRes

/**
 * What a list shows instead of its items: an empty list with its icon, or an error.
 */
data class NotSuccessPlaceholderData(
    val type: Type,
    val title: String,
    val description: String,
) {
    sealed class Type {
        data class Empty(@DrawableRes val icon: Int) : Type()
        data object Error : Type()
    }
}
