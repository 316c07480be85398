/*
 * Shows one member card in a carousel. bindUser fills the name and age, the verified and online
 * badges, the photo count and the favourite mark from a User, then asks the avatar switcher to
 * show that user. Every bind starts the card unhighlighted. The listener set in setupAvatar turns
 * the gradient on and the name white when the avatar request succeeds. CarouselMemberItemView_
 * assigns the fields and runs setupAvatar, and it must do so before bindUser is called.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.presentation.common.ImageSwitcherView;

import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class CarouselMemberItemView extends ConstraintLayout {

    // Views are bound by the generated subclass.
    public ImageSwitcherView avatarImage;

    CustomEllipsizeTextView nameText;

    TextView photoCount;

    ImageView gradient;

    ImageView favoriteIcon;


    public CarouselMemberItemView(Context context) {
        super(context);
        initLayoutParams();
    }

    private void initLayoutParams(){
        // Width wraps the content and height fills the parent.
        setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT));
    }

    public void bindUser(User user) {
        // The highlight is reset first, so a reused card does not keep the previous user's
        // gradient and white name while the new avatar is loading.
        setHighlighted(false);
        nameText.setEllipsizedText(user.getName(), user.getAge());

        // The start slot gets the verified badge and the end slot the online badge. A resource id
        // of 0 leaves that slot empty. Online shows only when getOnline() is exactly 1.
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                user.isProfileVerified() ? R.drawable.verified_profile : 0,
                0,
                user.getOnline() == 1 ? R.drawable.ico_online_only : 0,
                0);

        photoCount.setText(String.valueOf(user.getTotalPhotos()));
        // A count of zero hides the label instead of showing 0.
        photoCount.setVisibility(user.getTotalPhotos() > 0 ? View.VISIBLE : View.GONE);
        favoriteIcon.setVisibility(user.getFavoriteStatus() == 1 ? VISIBLE : GONE);

        avatarImage.showUser(user);
    }


    /**
     * This runs once, so the same listener serves every later bindUser call on this card.
     */
    void setupAvatar() {
        avatarImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.member_item_rounded_background));
        avatarImage.setRequestListener(new ImageSwitcherView.RequestListener() {
            @Override
            public void onSuccess() {
                setHighlighted(true);
            }
        });
    }

    void setHighlighted(boolean highlighted) {
        gradient.setVisibility(highlighted ? VISIBLE : GONE);
        nameText.setTextColor(ContextCompat.getColor(getContext(), highlighted ? R.color.text_color_white : R.color.text_high_contrast));
    }


}
