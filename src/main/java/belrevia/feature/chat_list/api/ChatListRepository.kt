package belrevia.feature.chat_list.api

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.chat_list.api.models.DialogsPortion
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter
import io.reactivex.Single

/**
 * The member's dialogs on the server. None of the Singles fails: errors come as the wrapper's state.
 */
interface ChatListRepository {

    /**
     * Page [page] (from 1) of the dialogs that pass both filters, the newest first.
     */
    fun getDialogs(messagesFilter: MessagesFilter, usersFilter: UsersFilter, page: Int): Single<EntityWrapper<DialogsPortion>>

    /**
     * Marks every message to the member as read; the data is the number of unread messages left.
     */
    fun markAllMessagesAsRead(): Single<EntityWrapper<Int>>

    /**
     * Takes the dialog with [userId] off the list.
     */
    fun deleteDialog(userId: Int): Single<EntityWrapper<Boolean>>

    /**
     * Adds the contact to the member's favourites, or takes them off.
     */
    fun setFavorite(userId: Int, favorite: Boolean): Single<EntityWrapper<Boolean>>
}
