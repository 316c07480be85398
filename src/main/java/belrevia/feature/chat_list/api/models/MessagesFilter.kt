package belrevia.feature.chat_list.api.models

/**
 * Which dialogs the list shows by their messages: all of them, or only those with unread ones.
 */
sealed class MessagesFilter {
    data object All : MessagesFilter()
    data object NewOnly : MessagesFilter()
}
