/*
 * Turns the replies of ChatListApiService's dialog calls into EntityWrapper values, so no Single
 * here fails. Each call builds a ResponseToWrapperHandler, maps the response through it and routes
 * any stream error to handleError. getDialogs asks for PER_PAGE dialogs per page and builds each
 * one with toDialog. deleteDialog and setFavorite both go through switchContactStatus and differ
 * only in the action and change type they send.
 */
package belrevia.feature.chat_list.impl.data

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.profile.api.domain.models.MessageType
import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.rest.models.StatusResponseNetwork
import belrevia.feature.chat_list.api.ChatListRepository
import belrevia.feature.chat_list.api.models.DialogItemEntity
import belrevia.feature.chat_list.api.models.DialogsPortion
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter
import belrevia.feature.chat_list.impl.data.models.ContactsNetwork
import belrevia.feature.chat_list.impl.data.models.CountersNetwork
import io.reactivex.Single

/**
 * The dialogs list on the server (Contacts/GetListContacts and the calls that change it).
 * [noMessagesTitle] stands in for the snippet of a dialog without messages.
 */
class ChatListRepositoryImpl(
    private val apiService: ChatListApiService,
    private val noMessagesTitle: String,
) : ChatListRepository {

    /**
     * Example: FavoritesOnly with NewOnly for page 2 sends type "favorites", unread 1, page 2 and
     * item_per_page 20.
     */
    override fun getDialogs(messagesFilter: MessagesFilter, usersFilter: UsersFilter, page: Int): Single<EntityWrapper<DialogsPortion>> {
        val handler = ResponseToWrapperHandler<ContactsNetwork, DialogsPortion>()
        return apiService.getListContacts(
            type = usersFilter.type,
            unread = if (messagesFilter == MessagesFilter.NewOnly) 1 else 0,
            page = page,
            itemPerPage = PER_PAGE
        ).map { response ->
            // An empty list is no error: the page comes empty, with the server's texts for it.
            if (response.alertCode == NO_RESULT) {
                // The page has no dialogs and no next page, and the alert title and message become
                // its empty-list texts; a missing text becomes an empty string.
                EntityWrapper(EntityWrapper.State.Success, DialogsPortion(emptyList(), false, emptySet(), response.alertTitle.orEmpty(), response.alertMessage.orEmpty()))
            } else {
                handler.handleResponse(response) { network ->
                    val contacts = network.contacts.orEmpty()
                    // Typing ids come from the raw contacts with isTyping 1, and a contact without
                    // a member id is left out here as in toDialog.
                    DialogsPortion(
                        contacts.mapNotNull(::toDialog),
                        network.isNextPage,
                        contacts.filter { it.isTyping == 1 }.mapNotNull { it.user?.memberId }.toSet()
                    )
                }
            }
        }.onErrorReturn { handler.handleError(it) }
    }

    override fun markAllMessagesAsRead(): Single<EntityWrapper<Int>> {
        val handler = ResponseToWrapperHandler<CountersNetwork, Int>()
        // The data is the new-messages total the server returns, or 0 when the counters are
        // missing.
        return apiService.markAllMessagesAsRead()
            .map { response -> handler.handleResponse(response) { it.counters?.newMessagesTotal ?: 0 } }
            .onErrorReturn { handler.handleError(it) }
    }

    /**
     * Deleting a dialog is sent as action "add" with change type "delete".
     */
    override fun deleteDialog(userId: Int): Single<EntityWrapper<Boolean>> =
        switchContactStatus(userId, ADD, DELETE)

    /**
     * true sends "add" and false sends "remove", both with change type "favorite".
     */
    override fun setFavorite(userId: Int, favorite: Boolean): Single<EntityWrapper<Boolean>> =
        switchContactStatus(userId, if (favorite) ADD else REMOVE, FAVORITE)

    private fun switchContactStatus(userId: Int, action: String, changeType: String): Single<EntityWrapper<Boolean>> {
        val handler = ResponseToWrapperHandler<StatusResponseNetwork, Boolean>()
        // The data is the response's isSuccess flag.
        return apiService.switchContactStatus(userId = userId, action = action, changeType = changeType)
            .map { response -> handler.handleResponse(response) { it.isSuccess } }
            .onErrorReturn { handler.handleError(it) }
    }

    /**
     * A contact without its member is left out.
     */
    private fun toDialog(network: ContactsNetwork.ContactNetwork): DialogItemEntity? {
        // A contact with no user or no member id gives null, and getDialogs drops it.
        val user = network.user ?: return null
        val id = user.memberId ?: return null
        // A last message without an id counts as none, so the dialog gets a null message and the
        // msgId!! below cannot throw.
        val last = network.lastMessage?.takeIf { it.msgId != null }
        // Missing strings become empty and missing flags false. Gender is Male only for id 1, so a
        // missing gender gives Female. Photos keep only non-null thumbs and become null, not an
        // empty list, when none are left.
        return DialogItemEntity(
            contact = DialogItemEntity.Contact(
                id = id,
                name = user.name.orEmpty(),
                city = user.city.orEmpty(),
                gender = if (user.gender?.id == MALE) Gender.Male else Gender.Female,
                role = if (user.isSupport == 1) Role.Support else Role.User,
                photos = user.photos?.mapNotNull { it.thumb }?.takeIf { it.isNotEmpty() }?.map { DialogItemEntity.Contact.Photo(it) },
                isOnline = user.online == 1,
                isVerified = user.isVerified == 1,
                isFavorite = user.userOwnerContact == FAVORITE,
                isBold = user.isBold == 1
            ),
            message = last?.let { message ->
                val status = when (message.msgStatus) {
                    "delete" -> DialogItemEntity.Message.Status.Deleted
                    "edit" -> DialogItemEntity.Message.Status.Edited
                    else -> DialogItemEntity.Message.Status.None
                }
                DialogItemEntity.Message(
                    id = message.msgId!!,
                    type = when {
                        // Checked first, so a deleted message is typed Delete whatever its media
                        // type.
                        status == DialogItemEntity.Message.Status.Deleted -> MessageType.Delete
                        message.msgType == "image_media" -> MessageType.Image
                        message.msgType == "voice_media" -> MessageType.Voice
                        else -> MessageType.Text
                    },
                    status = status,
                    // The member's own message: the contact has read it or not yet.
                    outboxStatus = if (message.senderId != id) {
                        // viewed 1 gives Read; any other value, null included, gives Sent, so this
                        // mapping never yields Sending or Error.
                        if (message.viewed == 1) DialogItemEntity.Message.OutboxStatus.Read else DialogItemEntity.Message.OutboxStatus.Sent
                    } else {
                        null
                    },
                    text = message.text.orEmpty()
                )
            },
            newCount = network.unreadMessages ?: 0,
            justCount = network.totalMessages ?: 0,
            title = noMessagesTitle
        )
    }

    companion object {
        const val PER_PAGE = 20
        /**
         * The alertCode that getDialogs treats as an empty page rather than an error.
         */
        private const val NO_RESULT = "no_result"
        private const val MALE = 1
        private const val ADD = "add"
        private const val REMOVE = "remove"
        private const val DELETE = "delete"
        /**
         * Used both as the change type sent for favourites and as the userOwnerContact value that
         * marks a contact as a favourite.
         */
        private const val FAVORITE = "favorite"
    }
}
