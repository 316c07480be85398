/*
 * Maps each profile screen UI event to the ProfileFeature wish it triggers, in one stateless
 * function that the view layer can use as a plain Kotlin function type. Events that carry data
 * pass it on, such as a photo index, a user id, a pager position or property values. Events
 * without data map to a fixed wish.
 */
package com.bratevan.net.presentation.main.profile

import com.bratevan.net.features.main.profile.ProfileFeature
import com.bratevan.net.features.main.profile.ProfileFeature.Wish
import com.bratevan.net.presentation.main.profile.UIEvent.*

class UIEventTransformer : Function1<UIEvent, ProfileFeature.Wish> {
    // The when is used as a returned expression, so it must cover every UIEvent case. Any new
    // UIEvent subtype will not compile until it gets a branch here.
    override fun invoke(uiEvent: UIEvent): ProfileFeature.Wish {
        // Cases without data are matched by equality against single objects. Cases marked with is
        // are classes, and their fields are copied into the wish.
        return when (uiEvent) {
            ClickBackButton -> Wish.Exit
            ClickContextMenuButton -> Wish.ShowContextMenu
            is ClickPhotoButton -> Wish.ShowFullscreenPhotos(uiEvent.index)
            ClickFavoriteButton -> Wish.SwitchFavoritesStatus
            ClickGetMoreVotedPollsButton -> Wish.GetMoreVotedPolls
            ClickGetPollsButton -> Wish.NavigateToPolls


            ClickLikeButton -> Wish.Like
            ClickRandomSendGiftButton -> Wish.SendRandomGift

            ClickMemberIsHighlightedSection -> Wish.HighlightedMyProfile

            ClickSendMessageButton -> Wish.ShowChat
            ClickSendGiftButton -> Wish.SendGift
            ClickShareToFriendButton -> Wish.ShareToFriend
            ClickCopyUserIdButton -> Wish.CopyUserId
            ClickBlockedUserButton -> Wish.BlockUser
            ClickConfirmBlockedUserButton -> Wish.ConfirmBlockUser
            ClickSendComplainButton -> Wish.ComplainAboutUser
            ClickUnblockedUserButton -> Wish.UnblockUser

            is ClickMemberCarouselItem -> Wish.ShowAnotherProfile(userId = uiEvent.userId)
            ClickRetryButton -> Wish.Refresh
            is PhotoPagerChangedPosition -> Wish.ChangeCurrentPhotoPosition(position = uiEvent.position)
            is FillMyProperty -> Wish.FillMyProperty(uiEvent.propertyId)
            is SendMyPropertyValues -> Wish.ChangeMyPropertyIds(
                dictionaryProperty = uiEvent.dictionaryProperty, values = uiEvent.values.filterIsInstance<Int>()
            )

            is SendMyPropertyLongValue -> Wish.ChangeMyPropertyLongValue(
                dictionaryProperty = uiEvent.dictionaryProperty, value = uiEvent.value
            )

            is SendMyPropertyStringValue -> Wish.ChangeMyPropertyStringValue(
                dictionaryProperty = uiEvent.dictionaryProperty, value = uiEvent.value
            )

            ClickCloseMatchLikesButton -> Wish.HideMatchingLikes
            ClickBottomPromo -> Wish.CloseBottomPromo
            ClickTopPromo -> Wish.CloseTopPromo
        }
    }
}
