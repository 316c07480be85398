/*
 * Shows one gift row: the sender's avatar, name with age, region, last-visit text and the gift's
 * icon, plus a highlight for bold members. The view fields are filled by a subclass once the
 * layout is inflated, so bind must only run after that. bind sets visibility, background and
 * badges in both branches of each choice, so the same view can be bound again to another gift
 * without keeping the earlier state.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.BrateVanApplication;

import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.mvp.models.user.User;

import belrevia.core.utils.presentation.common.ImageViewExtKt;

import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class GiftsItemView extends ConstraintLayout {

    AppCompatImageView giftImageView;
    AvatarSwitcherView avatarView;
    TextView nameText;
    TextView locationText;
    TextView lastVisitText;
    TextView memberIsBoldText;

    public GiftsItemView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        // The row gets horizontal padding of view_margin_small on both sides; it takes full width
        // and a fixed height of contacts_item_height.
        int pading = getResources().getDimensionPixelOffset(R.dimen.view_margin_small);
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.contacts_item_height)));
        setPadding(pading, 0, pading, 0);
    }

    public void bind(Gift gift) {
        User user = gift.getUser();
        // The verified badge goes at the end of the name; 0 clears any badge left from an earlier
        // bind.
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, user.isProfileVerified() ? R.drawable.verified : 0, 0);
        if (user.isSupport()) {
            nameText.setText(user.getName());
            locationText.setVisibility(GONE);
        } else {
            // Non-support users show name and age joined by the join_two_string_comma format.
            nameText.setText(getContext().getString(R.string.join_two_string_comma, user.getName(), String.valueOf(user.getAge())));
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(user.getLocation().getRegionName());
            locationText.setTextAppearance(getContext(), R.style.GiftItemLocationTextAppearance);
            locationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // online == 1 counts as online: the last-visit text is blanked and the avatar shows its
        // online state. Any other value shows getOnlineAgo.
        lastVisitText.setText (user.getOnline() == 1 ? "" : user.getOnlineAgo());
        // The user is marked favourite only when getUserOwnerContact equals the FAVORITE status
        // name as a string.
        avatarView.setAsvFavorite(user.getUserOwnerContact().equals(ContactStatusModel.TypeStatusContact.FAVORITE.toString()));
        avatarView.setAsvOnline(user.getOnline() == 1);
        avatarView.init(user);
        // A localIcon of 0 means no bundled drawable, so the icon is loaded from getGiftIcon
        // instead.
        if(gift.getLocalIcon() == 0){
            ImageViewExtKt.loadImage(giftImageView, gift.getGiftIcon());
        } else {
            giftImageView.setImageResource(gift.getLocalIcon());
        }

        if (user.isBold()) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.member_is_bold_background_item));
            // The underlined bold-member title appears only when the app setting does not hide it;
            // the background highlight applies either way.
            if (!BrateVanApplication.getInstance().isBoldMemberTitleHidden()) {
                SpannableString spanString = new SpannableString(getContext().getString(R.string.common_titles_member_is_bold));
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                memberIsBoldText.setText(spanString);
                memberIsBoldText.setVisibility(VISIBLE);
            } else
                memberIsBoldText.setVisibility(View.GONE);
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_color));
            memberIsBoldText.setVisibility(View.GONE);
        }
    }
}
