/*
 * Implements ChatRepository over ChatApiService. Every call passes through the private wrap
 * helper, which maps the server's answer with ResponseToWrapperHandler and turns a failed request
 * into an error wrapper, so callers get an EntityWrapper either way. Messages are mapped by
 * PortionMessagesMapper, and a successful send is also published as SentMessageNews on
 * GlobalNewsDataSource for other listeners.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.data.common.globalnews.SentMessageNews
import com.bratevan.net.models.entities.main.chat.PortionMessages
import com.bratevan.net.models.entities.main.chat.SentMessageData
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import com.bratevan.net.models.mappers.main.chat.mapChatStatus
import com.bratevan.net.models.network.main.chat.GetMessagesResultNetwork
import com.bratevan.net.models.network.main.chat.MarkMessagesAsReadResultNetwork
import com.bratevan.net.models.network.main.chat.SendMessageResultNetwork
import com.bratevan.net.repositories.main.chat.ChatRepository
import belrevia.core.network.api.common.profile.GetProfileNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.rest.MessageServerModel
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import io.reactivex.Single

/**
 * The chat's calls on ChatApiService, mapped by PortionMessagesMapper.
 */
class ChatRepositoryImpl(
    private val chatApiService: ChatApiService,
    private val portionMessagesMapper: PortionMessagesMapper,
    private val globalNewsDataSource: GlobalNewsDataSource
) : ChatRepository {

    /**
     * Each page holds at most PORTION (20) messages. A null beforeMessageId fetches the newest
     * page, and passing the oldest loaded message's id fetches the 20 before it.
     */
    override fun getMessages(contactId: Int, beforeMessageId: Int?): Single<EntityWrapper<PortionMessages>> =
        chatApiService.getMessages(contactId = contactId, lastMessageId = beforeMessageId, limit = PORTION)
            .wrap(ResponseToWrapperHandler<GetMessagesResultNetwork, PortionMessages>()) { portionMessagesMapper.mapPortion(it) }

    /**
     * The chat status is mapped with null as its third argument. The sent message's data may be
     * null if its mapping yields nothing.
     */
    override fun sendMessage(contactId: Int, text: String): Single<EntityWrapper<SentMessageData>> =
        chatApiService.sendMessage(recipientId = contactId, text = text)
            .wrap(ResponseToWrapperHandler<SendMessageResultNetwork, SentMessageData>()) { response ->
                SentMessageData(
                    mapChatStatus(response.chatStatus, response.chatStatusDescription, null, response.unlockWays),
                    portionMessagesMapper.mapMessage(response.messageNetwork).data
                )
            }
            .doOnSuccess { result ->
                if (result.state == EntityWrapper.State.Success) {
                    // This runs after wrap, so nothing is published for an error wrapper or when
                    // the mapped data is null.
                    result.data?.let { globalNewsDataSource.publish(SentMessageNews(contactId, it)) }
                }
            }

    /**
     * The wrapper holds true when the server's answer reports isSuccess.
     */
    override fun deleteMessage(messageId: Int): Single<EntityWrapper<Boolean>> =
        chatApiService.deleteMessage(messageId = messageId).wrap(ResponseToWrapperHandler()) { it.isSuccess }

    /**
     * Yields the member's total of unread messages left after marking. It is 0 when the answer
     * carries no counter.
     */
    override fun markMessagesAsRead(contactId: Int): Single<EntityWrapper<Int>> =
        chatApiService.markMessagesAsRead(contactId = contactId)
            .wrap(ResponseToWrapperHandler<MarkMessagesAsReadResultNetwork, Int>()) { it.counter?.newMessagesTotal ?: 0 }

    /**
     * The mapper gives null unless the answer is successful and has a user. Without a main photo
     * URL the photo is null, and a missing thumbnail falls back to the full URL.
     */
    override fun getContact(contactId: Int): Single<EntityWrapper<Profile>> =
        chatApiService.getProfile(userId = contactId).wrap(ResponseToWrapperHandler<GetProfileNetwork, Profile>()) { answer ->
            answer.user?.takeIf { answer.isSuccess }?.let { user ->
                val photo = user.mainPhoto?.url?.let { Profile.PhotosData.Photo(it, user.mainPhoto?.thumbUrl ?: it) }
                // Missing fields fall back: a missing memberId becomes the requested contactId and
                // a missing age becomes 0. Any gender id other than MALE (1), or no gender, maps
                // to Female. online 1 means Online, and bold 1 means highlighted.
                Profile(
                    userId = user.memberId ?: contactId,
                    name = user.name.orEmpty(),
                    age = user.age ?: 0,
                    gender = if (user.gender?.id == MALE) Gender.Male else Gender.Female,
                    location = Profile.Location(name = user.location?.city.orEmpty()),
                    onlineStatus = Profile.OnlineStatus(
                        if (user.online == 1) Profile.OnlineStatus.Status.Online else Profile.OnlineStatus.Status.Offline,
                        user.onlineAgo.orEmpty()
                    ),
                    photosData = Profile.PhotosData(mainPhoto = photo),
                    isInFavorites = user.userOwnerContact == "favorite",
                    isHighlighted = user.bold == 1
                )
            }
        }

    /**
     * true sends action "add" and false sends "remove", both with change type "favorite".
     */
    override fun setFavorite(contactId: Int, favorite: Boolean): Single<EntityWrapper<Boolean>> =
        chatApiService.switchContactStatus(userId = contactId, action = if (favorite) "add" else "remove", changeType = "favorite")
            .wrap(ResponseToWrapperHandler()) { it.isSuccess }

    /**
     * Only adds the contact to the "ignore" list; this repository has no call that removes it.
     */
    override fun block(contactId: Int): Single<EntityWrapper<Boolean>> =
        chatApiService.switchContactStatus(userId = contactId, action = "add", changeType = "ignore")
            .wrap(ResponseToWrapperHandler()) { it.isSuccess }

    /**
     * allowed is sent as status 1, and not allowed as 0. The result is true only when the returned
     * receivingStatus is "accept".
     */
    override fun setImagesAllowed(contactId: Int, allowed: Boolean): Single<EntityWrapper<Boolean>> =
        chatApiService.setReceivingStatus(contactId = contactId, status = if (allowed) 1 else 0)
            .wrap(ResponseToWrapperHandler()) { it.receivingStatus == "accept" }

    /**
     * Yields the server's alertMessage for the member to see, or an empty string when there is
     * none.
     */
    override fun sendVerificationEmail(): Single<EntityWrapper<String>> =
        chatApiService.sendVerificationEmail().wrap(ResponseToWrapperHandler()) { it.alertMessage.orEmpty() }

    /**
     * onErrorReturn comes after map, so it also catches an exception thrown by the mapper, not
     * only a failed request.
     */
    private fun <N : MessageServerModel, T> Single<N>.wrap(handler: ResponseToWrapperHandler<N, T>, mapper: (N) -> T?): Single<EntityWrapper<T>> =
        map { handler.handleResponse(it, mapper) }.onErrorReturn { handler.handleError(it) }

    private companion object {
        /**
         * The page size passed as the limit of getMessages.
         */
        const val PORTION = 20
        /**
         * The gender id that getContact treats as male.
         */
        const val MALE = 1
    }
}
