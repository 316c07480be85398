package belrevia.feature.chat_list.api.models

/**
 * One page of the list, with the contacts who are typing to the member now. An empty list has the
 * server's [emptyTitle] and [emptyDescription].
 */
data class DialogsPortion(
    val dialogs: List<DialogItemEntity>,
    val hasNextPage: Boolean,
    val typingUserIds: Set<Int> = emptySet(),
    val emptyTitle: String = "",
    val emptyDescription: String = "",
)
