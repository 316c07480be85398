/*
 * Picks a ChatStatus from the server's status string; most variants carry the description, made
 * empty when null, while FullAccess and OnlyReadWithBuy drop it.
 */
package com.bratevan.net.models.mappers.main.chat

import com.bratevan.net.models.entities.main.chat.ChatStatus
import com.bratevan.net.models.network.main.chat.ChatStatusNetwork

/**
 * The chat's status from the server's chat_status, its description, the filter the contact set
 * ("photo", "gender", ...) and the ways to unlock the chat. An unknown status is Other.
 */
fun mapChatStatus(
    chatStatus: String?,
    description: String?,
    filterType: String?,
    unlockWays: ChatStatusNetwork.UnlockWays?
): ChatStatus {
    val message = description.orEmpty()
    // The buy-subscription case becomes ChatForCoins only when a positive coin price is given:
    // payCoins 30 with needAbonement null gives ChatForCoins(message, true, 30), while a missing
    // unlockWays, a null price or 0 gives RequiredSubscription. A filter status with an unknown or
    // null filterType falls to Other.
    return when (chatStatus) {
        "msg_chat_full_access" -> ChatStatus.FullAccess
        "msg_chat_email_verified" -> ChatStatus.NeedConfirmEmail(message)
        "msg_chat_only_read" -> ChatStatus.OnlyRead(message)
        "msg_chat_only_read_buy" -> ChatStatus.OnlyReadWithBuy
        "msg_chat_buy_abonement" -> unlockWays?.payCoins?.takeIf { it > 0 }
            ?.let { ChatStatus.ChatForCoins(message, unlockWays.needAbonement ?: true, it) }
            ?: ChatStatus.RequiredSubscription(message)
        "msg_chat_limit_error" -> ChatStatus.LimitReached(message)
        "msg_chat_suggest_send" -> ChatStatus.SuggestSend(message)
        "msg_member_blocked_by_contact_member" -> ChatStatus.YouAreBlocked(message)
        "msg_chat_filter" -> when (filterType) {
            "photo" -> ChatStatus.OutsideSearchPhotoFilter(message)
            "gender" -> ChatStatus.OutsideSearchGenderFilter(message)
            else -> ChatStatus.Other(message)
        }
        "msg_chat_filter_gift" -> ChatStatus.OutsideSearchFilterWithSendGift(message)
        else -> ChatStatus.Other(message)
    }
}
