package com.bratevan.net.presentation.main.chat.composables

import com.bratevan.net.presentation.main.chat.UIEvent
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.models.LikeStatus

/**
 * An entry of the chat's menu: a plain one with its event, or the like and gift entries that
 * show the contact.
 */
sealed class ChatContextMenuItem {
    data class Default(val text: String, val action: UIEvent) : ChatContextMenuItem()
    data class Like(val age: Int, val nickName: String, val gender: Gender, val imageUrl: String, val likeStatus: LikeStatus) : ChatContextMenuItem()
    data class Gift(val price: Int, val nickName: String, val gender: Gender, val imageUrl: String) : ChatContextMenuItem()
}
