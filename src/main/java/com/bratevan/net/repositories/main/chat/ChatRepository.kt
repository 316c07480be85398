package com.bratevan.net.repositories.main.chat

import com.bratevan.net.models.entities.main.chat.PortionMessages
import com.bratevan.net.models.entities.main.chat.SentMessageData
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Single

/**
 * The G3 chat with one member on the server. None of the Singles fails: errors come as the
 * wrapper's state.
 */
interface ChatRepository {

    /**
     * The messages before [beforeMessageId] (the newest without it), oldest first.
     */
    fun getMessages(contactId: Int, beforeMessageId: Int?): Single<EntityWrapper<PortionMessages>>

    /**
     * Sends the text; a sent message is published to the app (SentMessageNews).
     */
    fun sendMessage(contactId: Int, text: String): Single<EntityWrapper<SentMessageData>>

    fun deleteMessage(messageId: Int): Single<EntityWrapper<Boolean>>

    /**
     * The data is the number of the member's unread messages left.
     */
    fun markMessagesAsRead(contactId: Int): Single<EntityWrapper<Int>>

    /**
     * The contact as the chat's top bar shows it; a UserError when the contact can't be seen.
     */
    fun getContact(contactId: Int): Single<EntityWrapper<Profile>>

    fun setFavorite(contactId: Int, favorite: Boolean): Single<EntityWrapper<Boolean>>

    fun block(contactId: Int): Single<EntityWrapper<Boolean>>

    fun setImagesAllowed(contactId: Int, allowed: Boolean): Single<EntityWrapper<Boolean>>

    /**
     * The data is the server's text about the letter sent.
     */
    fun sendVerificationEmail(): Single<EntityWrapper<String>>
}
