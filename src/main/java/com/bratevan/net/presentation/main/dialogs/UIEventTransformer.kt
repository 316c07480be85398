/*
 * Maps each UIEvent to the DialogsFeature wish it stands for, or to null when there is none;
 * BindingsFactory places it between the fragment and the feature. The when covers every subclass
 * of the sealed class, so a new event will not compile until it gets a branch. Tab indexes become
 * filters through two lists whose order must follow the tab order in DialogsScreen.
 */
package com.bratevan.net.presentation.main.dialogs

import com.bratevan.net.features.main.dialogs.DialogsFeature.Wish
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter

class UIEventTransformer : (UIEvent) -> Wish? {

    override fun invoke(event: UIEvent): Wish? = when (event) {
        // A return to the screen and a retry both reload in the same way.
        UIEvent.ScreenShown, UIEvent.PullToRefresh -> Wish.Refresh
        UIEvent.ScrolledToEnd -> Wish.LoadNextPage
        // The indexes are the transformer's: a position without a filter is ignored.
        is UIEvent.ChangeMessagesFilter -> MESSAGES_FILTERS.getOrNull(event.index)?.let { Wish.ChangeMessagesFilter(it) }
        is UIEvent.ChangeUsersFilter -> USERS_FILTERS.getOrNull(event.index)?.let { Wish.ChangeUsersFilter(it) }
        is UIEvent.ClickDialog -> Wish.OpenDialog(event.userId)
        is UIEvent.ClickBoldLabel -> Wish.ClickBoldMember(event.userId)
        is UIEvent.ClickFavoriteMenuItem -> Wish.SwitchFavorite(event.userId)
        is UIEvent.ClickDeleteMenuItem -> Wish.AskDeleteDialog(event.userId)
        UIEvent.ClickMarkAllAsRead -> Wish.AskMarkAllMessagesAsRead
        UIEvent.ClickConfirmButton -> Wish.Confirm
        UIEvent.ClickDismissButton -> Wish.Dismiss
        UIEvent.ClickTurnOnPushNotifications -> Wish.TurnOnPushNotifications
    }

    private companion object {
        /**
         * Messages index 1 gives NewOnly, and users index 3 gives OnlineOnly, the tab that
         * ONLINE_INDEX marks.
         */
        val MESSAGES_FILTERS = listOf(MessagesFilter.All, MessagesFilter.NewOnly)
        val USERS_FILTERS = listOf(UsersFilter.All, UsersFilter.ActiveOnly, UsersFilter.FavoritesOnly, UsersFilter.OnlineOnly)
    }
}
