/*
 * A sealed set of chat states, each exposing a message string. FullAccess and OnlyReadWithBuy are
 * singletons with an empty message, while every other variant takes its message from the caller.
 * Because the class is sealed, a `when` over ChatStatus can cover every case without an else
 * branch.
 */
package com.bratevan.net.models.entities.main.chat

/**
 * Subclasses override `message` as their own constructor property, so it takes part in their
 * generated equals, hashCode and toString.
 */
sealed class ChatStatus(open val message: String) {
    data class NeedConfirmEmail(override val message: String) : ChatStatus(message)
    object FullAccess : ChatStatus("")
    data class RewardedOpen(override val message: String) : ChatStatus(message)
    data class RewardedClose(override val message: String) : ChatStatus(message)
    data class OnlyRead(override val message: String) : ChatStatus(message)
    data class Other(override val message: String) : ChatStatus(message)
    object OnlyReadWithBuy : ChatStatus("")
    data class YouAreBlocked(override val message: String) : ChatStatus(message)
    data class OutsideSearchPhotoFilter(override val message: String) : ChatStatus(message)
    data class OutsideSearchGenderFilter(override val message: String) : ChatStatus(message)
    data class OutsideSearchFilterWithSendGift(override val message: String) : ChatStatus(message)
    data class LimitReached(override val message: String) : ChatStatus(message)
    data class RequiredSubscription(override val message: String) : ChatStatus(message)
    /**
     * The only variant with fields beyond `message`; both of them count in its equality.
     */
    data class ChatForCoins(override val message: String, val needAbonement: Boolean, val priceCoins: Int) : ChatStatus(message)
    data class SuggestSend(override val message: String) : ChatStatus(message)
}
