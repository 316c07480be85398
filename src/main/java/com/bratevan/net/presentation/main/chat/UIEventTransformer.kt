/*
 * Maps each chat UIEvent to a ChatFeature wish. BindingsFactory passes an instance to the
 * view-to-feature binding with "using". Several events share one wish, and some wishes carry the
 * event's text, id or a fixed true or false.
 */
package com.bratevan.net.presentation.main.chat

import com.bratevan.net.features.main.chat.ChatFeature.Wish

/**
 * Stateless: the result depends only on the event, so one instance can serve the binding for the
 * fragment's whole life.
 */
class UIEventTransformer : (UIEvent) -> Wish {

    /**
     * Because the subject is sealed and when is an expression, adding a UIEvent does not compile
     * until it is mapped here.
     */
    override fun invoke(event: UIEvent): Wish = when (event) {
        is UIEvent.ChangeMessageText -> Wish.ChangeText(event.text)
        UIEvent.ClickSendMessageButton -> Wish.Send
        UIEvent.ClickAttachPhotoButton -> Wish.AttachPhoto
        UIEvent.LoadPreviousMessages -> Wish.LoadPrevious
        is UIEvent.LongClickMessage -> Wish.AskDeleteMessage(event.messageId)
        // The top bar's back arrow and the exit button both leave the chat.
        UIEvent.ClickBackButton, UIEvent.ClickExitButton -> Wish.Exit
        UIEvent.ClickContextMenuButton -> Wish.ShowContextMenu
        UIEvent.ClickRefreshScreenButton -> Wish.Refresh
        UIEvent.ClickBuySubscriptionButton -> Wish.BuySubscription
        UIEvent.ClickConfirmEmailButton -> Wish.ConfirmEmail
        UIEvent.ClickAddPhotoButton -> Wish.AddPhoto
        // The screen's block button and the menu's block entry both ask first; only
        // ClickConfirmBlockUserButton turns into Block.
        UIEvent.ClickBlockUserButton, UIEvent.ClickContextBlockButton -> Wish.AskBlock
        is UIEvent.ClickPickupLine -> Wish.SendText(event.text)
        // Closing a dialog and dismissing the context menu end in the same wish.
        UIEvent.ClickCloseDialogButton, UIEvent.ClickContextMenuDismissButton -> Wish.CloseDialog
        UIEvent.ClickConfirmBlockUserButton -> Wish.Block
        UIEvent.ClickConfirmDeleteMessageButton -> Wish.DeleteMessage
        // Allow and disallow share one wish with a fixed flag; the favorite entries below work the
        // same way.
        UIEvent.ClickAllowImageButton -> Wish.SetImagesAllowed(true)
        UIEvent.ClickDisallowImageButton -> Wish.SetImagesAllowed(false)
        UIEvent.ClickRetrySendMessageButton -> Wish.RetrySend
        UIEvent.ClickContextAddToFavoriteButton -> Wish.SetFavorite(true)
        UIEvent.ClickContextRemoveFromFavoriteButton -> Wish.SetFavorite(false)
        UIEvent.ClickContextCopyUserIdButton -> Wish.CopyUserId
        // The menu's filter entry opens the settings, and NewsListener turns that into
        // RouteScreen.Settings.
        UIEvent.ClickContextChangeFilterButton -> Wish.OpenSettings
        UIEvent.ClickContextShowImageMessagesButton -> Wish.AskShowImages
        // The complaint and the gifts are on the member's profile.
        UIEvent.ClickContextViewProfileButton, UIEvent.ClickContextComplainButton, UIEvent.ClickContextSendGiftButton -> Wish.ViewProfile
    }
}
