/*
 * Lists the entries of the chat's menu about the contact as a sealed class, so code handling them
 * with when must cover each one. Most entries are plain objects. CopyUserId, Like and SendGift
 * carry what their entry needs: the contact's id, the profile data and like status for a like, and
 * the gift's price with the profile data.
 */
package com.bratevan.net.features.main.chat.attached

import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus

/**
 * An entry of the chat's menu about the contact.
 */
sealed class ContextMenuItem {
    data object ViewProfile : ContextMenuItem()
    data object AddToFavorite : ContextMenuItem()
    data object RemoveFromFavorite : ContextMenuItem()
    data object ShowImageMessages : ContextMenuItem()
    data object MessageFilter : ContextMenuItem()
    data object Complain : ContextMenuItem()
    data object Block : ContextMenuItem()
    data class CopyUserId(val userId: Int) : ContextMenuItem()
    data class Like(val age: Int, val nickName: String, val gender: Gender, val imageUrl: String, val likeStatus: LikeStatus) : ContextMenuItem()
    data class SendGift(val price: Int, val nickName: String, val gender: Gender, val imageUrl: String) : ContextMenuItem()
    data object Cancel : ContextMenuItem()
}
