/*
 * Shows one outgoing chat message as a row: bind copies a MessageUi into the child views. It sets
 * the selection overlay, the post time, the text with its emoji size, an edited marker, a
 * deleted-message placeholder and the delivery status. This class never assigns its child view
 * fields; MessageOutItemView_ inflates the layout and fills them in onViewChanged. So bind works
 * only on an instance built through that subclass, after inflation. init gives the row full-width,
 * wrap-content layout params and equal top and bottom padding.
 */
package com.bratevan.net.presentation.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.bratevan.net.R;
import com.bratevan.net.models.ui.chat.MessageUi;
import com.bratevan.net.ui.views.ImFlexBoxLayout;
import com.vanniktech.emoji.EmojiTextView;
import com.vanniktech.emoji.EmojiUtils;

public class MessageOutItemView extends ConstraintLayout {

    ImFlexBoxLayout imFlexBoxLayout;
    EmojiTextView chatMsg;
    TextView messageIsDeletedTitleText;
    TextView dateView;
    ImageView statusIcon;
    TextView statusTextView;
    View selectedOverlay;

    public MessageOutItemView(Context context) {
        super(context);
        init();
    }

    public MessageOutItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageOutItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from every constructor, before any child view exists, so it only touches this view's
     * own params and padding.
     */
    private void init() {
        ConstraintLayout.LayoutParams params = new Constraints.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // A bias of 1.0 places content at the end edge of any constrained span that has spare
        // room.
        params.horizontalBias = 1.0f;

        int verticalMicroPadding = getResources()
                .getDimensionPixelSize(R.dimen.view_margin_micro_h);
        setPadding(0, verticalMicroPadding, 0, verticalMicroPadding);

        setLayoutParams(params);
    }

    public void bind(MessageUi messageUi) {
        // INVISIBLE rather than GONE keeps the overlay in the layout, so toggling selection does
        // not change how the row is measured.
        selectedOverlay.setVisibility(messageUi.isSelectOverlayVisible() ? VISIBLE : INVISIBLE);
        dateView.setText(messageUi.getPostTimeText());
        // The text is set even for deleted messages; markAsDeletedOrNot then hides it, so the
        // order of these calls does not affect what is shown.
        setMessage(messageUi.getMessageText());
        markAsEditedOrNot(messageUi.isEditedMessage());
        markAsDeletedOrNot(messageUi.isDeletedTitleVisible());
        chooseStatusMessage(messageUi.getOutgoingMessageStatus());
    }

    private void markAsDeletedOrNot(boolean deletedMessage) {
        messageIsDeletedTitleText.setVisibility(deletedMessage ? VISIBLE : GONE);
        chatMsg.setVisibility(deletedMessage ? GONE:VISIBLE);

        // Passes the flex box the id of whichever of the two views stays visible, so it always
        // matches the visibility set just above.
        imFlexBoxLayout.setViewPartMain(deletedMessage ?
                messageIsDeletedTitleText.getId() :
                chatMsg.getId());
    }

    private void markAsEditedOrNot(boolean editedMessage) {
        // Resource id 0 removes the start drawable, so binding a non-edited message clears an icon
        // left by an earlier bind.
        int resIcon = editedMessage ? R.mipmap.ic_edited_message_10dp : 0;
        dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(resIcon, 0, 0, 0);
    }

    /**
     * Switching on a null status throws NullPointerException; an unlisted value returns early and
     * skips the relayout requests.
     */
    public void chooseStatusMessage(MessageUi.OutgoingMessageStatus status) {
        switch (status) {
            case HIDE:
                hideMessageStatus();
                break;
            case READ:
                setMessageStatusAsRead();
                break;
            case UNREAD:
                setMessageStatusAsNotRead();
                break;
            case ERROR:
                setMessageStatusAsError();
                break;
            case UPLOADING:
                setMessageStatusAsSending();
                break;
            default:
                return;
        }

        // The status text and icon visibility may have changed width, so both the status view and
        // the flex box are asked to measure again.
        statusTextView.requestLayout();
        imFlexBoxLayout.requestLayout();
    }

    private void setMessageStatusAsSending() {
        statusTextView.setVisibility(VISIBLE);
        statusTextView.setText(R.string.text_messages_out_status_sending);

        statusIcon.setVisibility(VISIBLE);
        statusIcon.setImageResource(R.drawable.ic_message_status_sending);
    }

    private void setMessageStatusAsError() {
        statusTextView.setVisibility(VISIBLE);
        statusTextView.setText(R.string.messages_out_status_error);

        // The error state shows text only; the icon is hidden rather than given an image.
        statusIcon.setVisibility(GONE);
    }

    private void setMessageStatusAsRead() {
        statusTextView.setVisibility(VISIBLE);
        statusTextView.setText(R.string.messages_out_status_read);
        statusIcon.setImageResource(R.mipmap.ic_email_read);
        statusIcon.setVisibility(VISIBLE);
    }

    private void setMessageStatusAsNotRead() {
        statusTextView.setVisibility(VISIBLE);
        statusTextView.setText(R.string.messages_out_status_unread);

        statusIcon.setImageResource(R.mipmap.ic_email_unread);
        statusIcon.setVisibility(VISIBLE);
    }

    private void hideMessageStatus() {
        statusTextView.setVisibility(GONE);
        statusIcon.setVisibility(GONE);
    }

    private void setMessage(String message) {
        // The emoji size is chosen from the content: one emoji alone gets the single size, two or
        // more emojis alone get the few size, and any text mixed with other characters gets the
        // string size.
        if (EmojiUtils.isOnlyEmojis(message)) {
            if (EmojiUtils.emojisCount(message) > 1) {
                chatMsg.setEmojiSizeRes(R.dimen.emoji_size_only_few, true);
            } else {
                chatMsg.setEmojiSizeRes(R.dimen.emoji_size_only_one, true);
            }
        } else {
            chatMsg.setEmojiSizeRes(R.dimen.emoji_size_with_string, true);
        }

        chatMsg.setText(message);
    }

}
