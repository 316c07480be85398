/*
 * Models the user actions a profile screen can report as one sealed hierarchy, so a `when` over
 * UIEvent can be checked for exhaustiveness. Actions without data are singleton data objects, and
 * actions that need data are data classes that carry it.
 */
package com.bratevan.net.presentation.main.profile

import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyId

sealed class UIEvent {

    // profile
    data object ClickSendMessageButton : UIEvent()

    data class ClickMemberCarouselItem(val userId: Int) : UIEvent()

    data object ClickLikeButton : UIEvent()

    data object ClickFavoriteButton : UIEvent()

    data object ClickContextMenuButton : UIEvent()

    data object ClickRetryButton : UIEvent()

    data object ClickSendComplainButton : UIEvent()

    data object ClickSendGiftButton : UIEvent()

    data object ClickRandomSendGiftButton : UIEvent()

    data object ClickShareToFriendButton : UIEvent()

    data object ClickGetPollsButton : UIEvent()

    data object ClickGetMoreVotedPollsButton : UIEvent()

    data object ClickBackButton : UIEvent()

    data object ClickTopPromo : UIEvent()

    data object ClickBottomPromo : UIEvent()

    data object ClickCloseMatchLikesButton : UIEvent()

    data object ClickMemberIsHighlightedSection : UIEvent()

    data object ClickCopyUserIdButton : UIEvent()

    data object ClickConfirmBlockedUserButton : UIEvent()

    data object ClickBlockedUserButton : UIEvent()

    data object ClickUnblockedUserButton : UIEvent()

    /**
     * Carries the index of the photo that was tapped, while PhotoPagerChangedPosition reports the
     * position the pager moved to.
     */
    data class ClickPhotoButton(val index: Int) : UIEvent()

    data class PhotoPagerChangedPosition(val position: Int) : UIEvent()

    /**
     * These three events each pair a DictionaryProperty with a value, split by type: a single
     * Long, a single String, or a list.
     */
    data class SendMyPropertyLongValue(val dictionaryProperty: DictionaryProperty, val value: Long): UIEvent()

    data class SendMyPropertyStringValue(val dictionaryProperty: DictionaryProperty, val value: String): UIEvent()

    /**
     * `List<*>` leaves the element type unknown, so a receiver must check each element's type
     * before using it.
     */
    data class SendMyPropertyValues(val dictionaryProperty: DictionaryProperty, val values: List<*>): UIEvent()

    /**
     * Carries only a PropertyId and no value, unlike the three Send events above.
     */
    data class FillMyProperty(val propertyId: PropertyId) : UIEvent()
}
