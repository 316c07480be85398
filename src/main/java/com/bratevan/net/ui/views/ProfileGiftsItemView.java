/*
 * Shows one gift's picture, taken either from a drawable bundled with the app or from the gift's
 * icon through loadImage.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratevan.net.mvp.models.gifts.Gift;
import belrevia.core.utils.presentation.common.ImageViewExtKt;

import org.androidannotations.annotations.EViewGroup;

/**
 * One gift of the member's profile: the gift's picture.
 */
@EViewGroup
public class ProfileGiftsItemView extends FrameLayout {

    AppCompatImageView giftImage;

    public ProfileGiftsItemView(Context context) {
        super(context);
    }

    public void bind(Gift gift) {
        // A local icon id of 0 means the gift has no bundled drawable, so its icon goes to
        // loadImage; any other id is set directly as a resource.
        if (gift.getLocalIcon() == 0) {
            ImageViewExtKt.loadImage(giftImage, gift.getGiftIcon());
        } else {
            giftImage.setImageResource(gift.getLocalIcon());
        }
    }
}
