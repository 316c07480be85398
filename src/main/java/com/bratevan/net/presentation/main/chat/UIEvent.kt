/*
 * Lists every action the chat screen can report: ChatScreen and its dialogs create the events,
 * ChatFragment sends them with dispatchEvent, and UIEventTransformer maps each one to a
 * ChatFeature wish. Objects carry no data; the classes carry the text or the message id that the
 * wish needs.
 */
package com.bratevan.net.presentation.main.chat

/**
 * What the member does on the chat screen; UIEventTransformer turns each into a ChatFeature wish.
 */
sealed class UIEvent {
    /**
     * Sent on every keystroke of the writing bar; the field shows the text only after the view
     * model returns it.
     */
    data class ChangeMessageText(val text: String) : UIEvent()
    data object ClickSendMessageButton : UIEvent()
    data object ClickAttachPhotoButton : UIEvent()
    data object LoadPreviousMessages : UIEvent()
    /**
     * messageId is the id of the MessageType that was long-pressed.
     */
    data class LongClickMessage(val messageId: Long) : UIEvent()
    data object ClickBackButton : UIEvent()
    data object ClickContextMenuButton : UIEvent()

    /**
     * Buttons of the closed or read-only states. ClickRefreshScreenButton is also sent by
     * ChatFragment.onResume after the first resume.
     */
    data object ClickExitButton : UIEvent()
    data object ClickRefreshScreenButton : UIEvent()
    data object ClickBuySubscriptionButton : UIEvent()
    data object ClickConfirmEmailButton : UIEvent()
    data object ClickAddPhotoButton : UIEvent()
    data object ClickBlockUserButton : UIEvent()
    data class ClickPickupLine(val text: String) : UIEvent()

    /**
     * Buttons of the confirm, error and image dialogs.
     */
    data object ClickCloseDialogButton : UIEvent()
    data object ClickConfirmBlockUserButton : UIEvent()
    data object ClickConfirmDeleteMessageButton : UIEvent()
    data object ClickAllowImageButton : UIEvent()
    data object ClickDisallowImageButton : UIEvent()
    data object ClickRetrySendMessageButton : UIEvent()

    /**
     * Entries of the context menu. ClickContextSendGiftButton is also sent by the gift entry and
     * by the closed gift state.
     */
    data object ClickContextAddToFavoriteButton : UIEvent()
    data object ClickContextRemoveFromFavoriteButton : UIEvent()
    data object ClickContextBlockButton : UIEvent()
    data object ClickContextComplainButton : UIEvent()
    data object ClickContextCopyUserIdButton : UIEvent()
    data object ClickContextChangeFilterButton : UIEvent()
    data object ClickContextShowImageMessagesButton : UIEvent()
    data object ClickContextViewProfileButton : UIEvent()
    data object ClickContextSendGiftButton : UIEvent()
    data object ClickContextMenuDismissButton : UIEvent()
}
