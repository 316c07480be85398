package belrevia.feature.chat_list.api.models

/**
 * Which dialogs the list shows by their contact: everyone, the members active lately, the member's
 * favourites, or those online now. The server's contact type is [type].
 */
sealed class UsersFilter(val type: String) {
    data object All : UsersFilter("all")
    data object ActiveOnly : UsersFilter("active")
    data object FavoritesOnly : UsersFilter("favorites")
    data object OnlineOnly : UsersFilter("online")
}
