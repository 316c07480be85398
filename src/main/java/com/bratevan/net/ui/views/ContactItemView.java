/*
 * Shows one contact row: name with age, avatar with favorite and online marks, a last-message
 * snippet with a status icon, and a message counter. ready() snapshots the inflated layout's
 * constraints once into constraintSet. Each bind() clones that snapshot into currentConstraintSet,
 * edits visibilities, links and margins for the given contact, and applies them, so a reused view
 * keeps nothing of the previous contact's layout. setTyping() lays a temporary typing state over
 * currentConstraintSet, so it needs bind() to have run first.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.contacts.Contact;
import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.messages.Message;
import com.bratevan.net.mvp.models.user.User;

public class ContactItemView extends ConstraintLayout {
    private static final String LOG_TAG = ContactItemView.class.getSimpleName();

    AvatarSwitcherView avatarWithStatusView;
    TextView nameText;
    TextView typingStatusText;
    FadingOverlayTextView lastMessageText;
    TextView memberIsBoldTitleText;
    ImageView statusMessageImage;
    TextView countMessageText;
    TextView countNewMessagesText;
    /**
     * начальный set Constraint
     */
    ConstraintSet constraintSet;
    /**
     * измененный set Constraint
     */
    ConstraintSet currentConstraintSet;


    /**
     * Only this constructor sizes the row: full parent width, height from contacts_item_height, a
     * white background and relative padding. The AttributeSet constructors leave all of this to
     * the layout attributes.
     */
    public ContactItemView(Context context) {
        super(context);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.contacts_item_height));
        init(layoutParams);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(ConstraintLayout.LayoutParams layoutParams) {
        setLayoutParams(layoutParams);
        int paddingStart = getResources().getDimensionPixelSize(R.dimen.view_margin_small);
        int paddingEnd = getResources().getDimensionPixelSize(R.dimen.view_vertical_margin_middle);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        setPaddingRelative(paddingStart, 0, paddingEnd, 0);
    }

    /**
     * Must run after the children are inflated, since clone(this) copies the constraints of the
     * children present now. The null check keeps the first snapshot as the baseline for every
     * later bind().
     */
    void ready() {
        if (constraintSet == null){
            constraintSet = new ConstraintSet();
            constraintSet.clone(this);
        }
    }

    /**
     * factorOfReadIndicator is only passed on to contact.isShowReadIndicator. When
     * isShowedTitleHeaderMemberIsBold is true, the bold-member title stays hidden, so the caller
     * decides which row shows it.
     */
    public void bind(Contact contact, int factorOfReadIndicator, boolean isShowedTitleHeaderMemberIsBold) {
        User user = contact.getUser();
        Message lastMessage = contact.getLastMessage();

        setVerifiedIcon(user);

        if (currentConstraintSet == null){
            currentConstraintSet = new ConstraintSet();
        }
        // Restarting from the baseline on every bind drops links and visibilities set for the
        // previous contact. The edits below reach the screen only at the applyTo at the end.
        currentConstraintSet.clone(constraintSet);

        typingStatusText.setText(contact.getUser().isMale() ? R.string.messages_is_typing_m : R.string.messages_is_typing_f);

        if (contact.getUser().isSupport()) {
            nameText.setText(user.getName());
        } else {
            nameText.setText(getContext().getString(R.string.join_string_integer_comma,
                    user.getName(), user.getAge()));
        }

        // A bold user always gets the bold background, but the title shows only when
        // isShowedTitleHeaderMemberIsBold is false; otherwise the VISIBLE set just above is
        // overridden by GONE.
        if (contact.getUser().isBold()) {
            currentConstraintSet.setVisibility(memberIsBoldTitleText.getId(), View.VISIBLE);
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.member_is_bold_background_item));
            if (!isShowedTitleHeaderMemberIsBold) {
                SpannableString memberIsBoldText = new SpannableString(getContext().getString(R.string.common_titles_member_is_bold));
                memberIsBoldText.setSpan(new UnderlineSpan(), 0, memberIsBoldText.length(), 0);

                memberIsBoldTitleText.setText(memberIsBoldText);
                currentConstraintSet.setVisibility(memberIsBoldTitleText.getId(), View.VISIBLE);
                lastMessageText.setView(memberIsBoldTitleText);
            } else {
                lastMessageText.setView(null);
                currentConstraintSet.setVisibility(memberIsBoldTitleText.getId(), View.GONE);
            }
        } else {
            // Passing null here and in the branch above means no title view stays attached to
            // lastMessageText after rebinding.
            lastMessageText.setView(null);

            // The white background is reset because a reused view may still carry the bold color.
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            currentConstraintSet.setVisibility(memberIsBoldTitleText.getId(), View.GONE);
        }

        avatarWithStatusView.init(user);
        // Favorite means the owner-contact string equals the name of the FAVORITE constant; online
        // means getOnline() is exactly 1.
        avatarWithStatusView.setAsvFavorite(user.getUserOwnerContact().equals(ContactStatusModel.TypeStatusContact.FAVORITE.toString()));
        avatarWithStatusView.setAsvOnline(user.getOnline() == 1);

        // A deleted message takes precedence over an image, so a deleted image still shows the
        // removed title.
        if (!contact.chatIsEmpty()) {
            if (lastMessage.isDelete()) {
                lastMessageText.setText(R.string.messages_removed_item_title);
            } else {
                if (lastMessage.isImage()) {
                    lastMessageText.setText(R.string.messages_titles_image_message_snippet);
                } else {
                    lastMessageText.setText(lastMessage.getText());
                }
            }
        } else {
            lastMessageText.setText(lastMessage.getText());
        }

        // The unread count wins when it is above 0, then the total count above 0, then no counter;
        // for example, unread 2 and total 10 shows only the unread counter. The name's end is
        // linked to the visible counter, or to the parent end, so the name never runs under a
        // counter.
        if (contact.getUnreadMessages() != null && contact.getUnreadMessages() > 0) {
            currentConstraintSet.connect(R.id.name_text, ConstraintSet.END, R.id.count_new_message_text, ConstraintSet.START);
            currentConstraintSet.setVisibility(R.id.count_new_message_text, VISIBLE);
            currentConstraintSet.setVisibility(R.id.count_message_text, GONE);

            countNewMessagesText.setText(getContext().getString(R.string.inc_integer, contact.getUnreadMessages()));
        } else {
            if (contact.getTotalMessages() > 0) {
                currentConstraintSet.connect(R.id.name_text, ConstraintSet.END, R.id.count_message_text, ConstraintSet.START);
                countMessageText.setText(String.valueOf(contact.getTotalMessages()));
                currentConstraintSet.setVisibility(R.id.count_new_message_text, GONE);
                currentConstraintSet.setVisibility(R.id.count_message_text, VISIBLE);
            } else {
                currentConstraintSet.connect(R.id.name_text, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                currentConstraintSet.setVisibility(R.id.count_new_message_text, GONE);
                currentConstraintSet.setVisibility(R.id.count_message_text, GONE);
            }
        }

        // A non-image message gets an icon only when the read indicator applies or the message is
        // deleted. The icon is then the deleted icon, or read/unread by contact.isRead().
        if (!contact.chatIsEmpty() && !lastMessage.isImage() && (contact.isShowReadIndicator(factorOfReadIndicator) || lastMessage.isDelete())) {
            currentConstraintSet.setVisibility(R.id.status_message_image, VISIBLE);
            int ic_status_message = contact.isRead() ? R.mipmap.ic_email_read : R.mipmap.ic_email_unread;
            statusMessageImage.setImageResource(lastMessage.isDelete() ? R.mipmap.ic_deleted_message_12dp : ic_status_message);
            currentConstraintSet.connect(R.id.last_message_text, ConstraintSet.START, R.id.status_message_image, ConstraintSet.END);
            currentConstraintSet.setMargin(R.id.last_message_text, ConstraintSet.START, getContext().getResources().getDimensionPixelSize(R.dimen.view_margin_micro_m));
        } else if (!contact.chatIsEmpty() && lastMessage.isImage()) {
            currentConstraintSet.setVisibility(R.id.status_message_image, VISIBLE);
            statusMessageImage.setImageResource(lastMessage.isDelete() ? R.mipmap.ic_deleted_message_12dp : R.drawable.messages_image_message_snippet_icon);
            currentConstraintSet.connect(R.id.last_message_text, ConstraintSet.START, R.id.status_message_image, ConstraintSet.END);
            currentConstraintSet.setMargin(R.id.last_message_text, ConstraintSet.START, getContext().getResources().getDimensionPixelSize(R.dimen.view_margin_micro_m));
        } else {
            statusMessageImage.setImageResource(0);
            // With no icon, the snippet goes back beside the avatar with the small margin, the
            // same placement setTyping(true) uses.
            currentConstraintSet.connect(R.id.last_message_text, ConstraintSet.START, R.id.avatar_view, ConstraintSet.END);
            currentConstraintSet.setMargin(R.id.last_message_text, ConstraintSet.START, getContext().getResources().getDimensionPixelSize(R.dimen.view_margin_small));
            currentConstraintSet.setVisibility(R.id.status_message_image, GONE);
        }
        currentConstraintSet.applyTo(this);
    }

    public void setTyping(boolean visibility) {
        if (visibility) {
            // A copy is edited, so currentConstraintSet keeps the bound layout and
            // setTyping(false) restores it exactly.
            ConstraintSet set = new ConstraintSet();
            set.clone(currentConstraintSet);

            set.connect(R.id.last_message_text, ConstraintSet.START, R.id.avatar_view, ConstraintSet.END);
            set.setMargin(R.id.last_message_text, ConstraintSet.START, getContext().getResources().getDimensionPixelSize(R.dimen.view_margin_small));
            set.setVisibility(R.id.status_message_image, GONE);
            set.setVisibility(R.id.typing_status_text, VISIBLE);
            set.setVisibility(R.id.last_message_text, GONE);

            set.applyTo(this);
        } else {
            currentConstraintSet.applyTo(this);
        }
    }

    /**
     * The icon goes at the name's end in either text direction; 0 removes an icon left from a
     * previous contact.
     */
    private void setVerifiedIcon(User user) {
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                user.isProfileVerified() ? R.mipmap.ic_verified : 0,
                0
        );
    }
}
