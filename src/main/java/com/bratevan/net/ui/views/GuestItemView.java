/*
 * Fills one guest row from a User, and can be called again on the same row to show another guest.
 * The constructor only fixes the row's height and side padding. bind writes the name line, the
 * region, the last-visit text and the avatar state, then switches the row's background and
 * highlight title depending on whether the member is bold. bind uses each child view without a
 * null check, so it must not run before those views are set.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.user.User;

import org.androidannotations.annotations.EViewGroup;

/**
 * One row of my guests: the visitor's avatar, name and age, city and when they were last online.
 * The view fields are set by GuestItemView_ once the layout is inflated, so instances come from
 * GuestItemView_.build.
 */
@EViewGroup
public class GuestItemView extends ConstraintLayout {

    AvatarSwitcherView avatarSwitcherView;
    TextView nameText;
    TextView locationText;
    TextView lastVisitText;
    TextView memberIsBoldTitleText;

    public GuestItemView(Context context) {
        super(context);
        // Only the start and end get this padding; the vertical padding is 0, so the content fills
        // the whole contacts_item_height.
        int padding = getResources().getDimensionPixelOffset(R.dimen.view_margin_small);
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.contacts_item_height)));
        setPadding(padding, 0, padding, 0);
    }

    public void bind(User user) {
        // Passing 0 for the end drawable clears an icon left over from an earlier bind of this
        // row.
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, user.isProfileVerified() ? R.drawable.verified : 0, 0);
        // With an age, the name and the age go in as the two arguments of join_two_string_comma,
        // for example (name, "30"); without an age, only the name is shown.
        nameText.setText(user.getAge() == null ? user.getName()
                : getContext().getString(R.string.join_two_string_comma, user.getName(), String.valueOf(user.getAge())));
        String region = user.getLocation() == null ? null : user.getLocation().getRegionName();
        locationText.setText(region);
        // The line is hidden when the region is null or empty, so it takes no space.
        locationText.setVisibility(region == null || region.isEmpty() ? GONE : VISIBLE);
        // Online members show nothing here; the others when they were last seen.
        lastVisitText.setText(user.isOnline() ? "" : user.getOnlineAgo());
        // Comparing with Integer.valueOf(1).equals avoids unboxing a null status. The guest counts
        // as a favorite by either the flag or a status of 1.
        avatarSwitcherView.setAsvFavorite(user.isFavorite() || Integer.valueOf(1).equals(user.getFavoriteStatus()));
        avatarSwitcherView.setAsvOnline(user.isOnline());
        avatarSwitcherView.init(user);
        if (user.isBold()) {
            // Both branches set the background and the title's visibility, so a rebind never keeps
            // the look of the previous guest.
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.member_is_bold_background_item));
            SpannableString title = new SpannableString(getContext().getString(R.string.common_titles_member_is_bold));
            // The underline runs over the whole title, from 0 to its length.
            title.setSpan(new UnderlineSpan(), 0, title.length(), 0);
            memberIsBoldTitleText.setText(title);
            memberIsBoldTitleText.setVisibility(VISIBLE);
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_color));
            memberIsBoldTitleText.setVisibility(GONE);
        }
    }
}
