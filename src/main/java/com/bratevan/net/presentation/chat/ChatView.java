/*
 * Commands a chat presenter gives the chat screen: changes to the message list, the chat's access
 * state, the input and send controls, image upload with its permissions, and the toolbar.
 * Presenters call them through ChatView$$State, which ChatPresenter$$ViewStateProvider supplies,
 * and ParentMvpView adds progress, errors, timeout and sign-out.
 */
package com.bratevan.net.presentation.chat;

import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.models.ui.chat.ChatCommonRestrictionsUi;
import com.bratevan.net.models.ui.chat.ChatContextMenuUi;
import com.bratevan.net.models.ui.chat.ChatEmailVerificationRestrictionUi;
import com.bratevan.net.models.ui.chat.ChatReadyPhraseRestrictionUi;
import com.bratevan.net.models.ui.chat.FullScreenImageDataUi;
import com.bratevan.net.models.ui.chat.MessageUi;
import com.bratevan.net.models.ui.chat.ToolbarUserDataUi;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.presentation.common.ParentMvpView;

/**
 * What the chat screen shows for ChatPresenter.
 */
public interface ChatView extends ParentMvpView {

    void onEmptyResult();

    /**
     * The messages are named as a range of the list, by first index and count, rather than passed
     * themselves.
     */
    void onLoadMessages(int startIndex, int count, boolean nextPage);

    void onShowContextMenu(User member, boolean allowIncomingImageMessages);

    void onHideStatusFragment();

    void onChangeFavorite(boolean isFavorite);

    void onReadyException();

    /**
     * The chat's access comes as one of the calls from here to onChatOnlyReadBuy, each with its
     * own restriction data or notice text; onChatIsFullAccess carries none.
     */
    void onChatException(ChatCommonRestrictionsUi chatRestrictionsUi);

    void onChatEmailVerified(ChatEmailVerificationRestrictionUi emailVerificationUi);

    void onChatSuggestSend(int companionUserId, ChatReadyPhraseRestrictionUi chatReadyPhraseRestrictionUi);

    void onChatIsFullAccess();

    void onChatOnlyRead(String chatNoticeAnonymousReadabilityAndBuyAbonementFullAccess);

    void onChatOnlyReadBuy(String chatNoticeReadabilityAndBuyAbonementFullAccess);

    void onSendMessage();

    void onClearMessage();

    void onClearMessages();

    /**
     * Takes a position in the list, as do onDeleteMessage and onMoveMessage, while
     * onUpdateMessage(int) takes a message id.
     */
    void onAddMessage(int index);

    void onUpdateMessage(int messageId);

    /**
     * An overload that passes the changed MessageUi itself instead of an id.
     */
    void onUpdateMessage(MessageUi messageUi);

    void onDeleteMessage(int index);

    void onMoveMessage(int indexFrom, int indexTo);

    void onFinishActivityWithResultOk();

    void onFinishActivityWithoutResult();

    void onGetOnlineStatus(String statusText, boolean isOnline);

    void onSendVerificationEmail();

    void onBlockContact();

    /**
     * Gets a string resource id, not the text itself.
     */
    void onStartTyping(int resId);

    void onBuyAbonement();

    void onConfirmDeleteMessage(MessageUi message);

    void onSetImageMessagesAccessStatus(boolean isAllowed);

    void onShowMessageContextMenu(ChatContextMenuUi messageContextMenuUi);

    void onStartEditMessage(String editMessageText);

    void onStopEditMessage();

    void onCopyTextMessageToClipboard(String messageText);

    void onActivateSendButton();

    void onDeactivateSendButton();

    void onFillToolbar(ToolbarUserDataUi toolbarUserData);

    void onHomeButtonClick();

    void onInsertEmotionButtonClick();

    void onInsertReadyPhraseButtonClick(int companionUserId);

    void onShowUnsetMessage(String messageText);

    void onShowNotSuitableFilterDialog(User member);

    void onShowFullScreenImage(FullScreenImageDataUi fullScreenImageDataUi, int pos);

    void onShowConfirmEnabledImageMessagesDialog(String message);

    void onChangeAccessIncomingImageMessages(boolean allowIncomingImageMessages);

    void onShowUploadImageMenu();

    /**
     * Camera and gallery each come in three calls: open it, ask for the permission, or show the
     * permission screen.
     */
    void onActivateCamera();

    void onRequestCameraPermission();

    void onShowGallery();

    void onRequestReadStoragePermission();

    void onShowCameraPermissionScreen();

    void onShowReadStoragePermissionScreen();

    void onUpdateProgress(MessageUi message);

    void showSendImageInterface();

    void hideSendImageInterface();

    void onShowImageResolution(int widthImageView, int heightImageView);

    void onMarkMessagesAsRead();

    /**
     * Takes a string resource, unlike onShowError(String) of ParentMvpView, which takes the text.
     */
    void onShowErrorWithStringResource(int messageResource);

    /**
     * Passes the MessageEntity, the type the upload's progress callbacks and dispose action put in
     * their events.
     */
    void onSendImageMessage(MessageEntity messageEntity);

    void onRequestUploadingImages(int memberId);

    /**
     * The image message is named by a long local id, unlike the int message ids above.
     */
    void onCancelUpload(long messageImageLocalId);
}
