/*
 * bind writes the gift's title and then decides whether the sender's avatar and name line are
 * shown. Both appear only when the visibility equals "public" and a sender is present; otherwise
 * both are hidden. The view fields must be assigned before bind is called, since it dereferences
 * them.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.mvp.models.user.User;

import org.androidannotations.annotations.EViewGroup;

import belrevia.core.utils.presentation.common.ImageViewExtKt;

/**
 * The tip about a gift of the member's profile: the gift's title, and who sent it (photo and
 * place), unless it was sent anonymously.
 */
@EViewGroup
public class GiftInfoView extends LinearLayout {

    LinearLayout rootLayout;
    TextView titleText;
    TextView locationText;
    AppCompatImageView avatarImage;

    public GiftInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Gift gift) {
        titleText.setText(gift.getGiftTitle());
        User sender = gift.getUser();
        // The literal is on the left, so a null visibility simply counts as not public.
        boolean isPublic = "public".equals(gift.getGiftVisibility()) && sender != null;
        avatarImage.setVisibility(isPublic ? VISIBLE : GONE);
        locationText.setVisibility(isPublic ? VISIBLE : GONE);
        if (isPublic) {
            // Gives "Name, City" when the sender has a location and just the name otherwise.
            locationText.setText(sender.getLocation() == null ? sender.getName() : sender.getName() + ", " + sender.getLocation().getCity());
            // Without a main photo the avatar stays visible but is not reloaded, so it keeps
            // whatever image it last showed.
            if (sender.getMainPhoto() != null) {
                ImageViewExtKt.loadImage(avatarImage, sender.getMainPhoto().getThumbUrl());
            }
        }
    }
}
