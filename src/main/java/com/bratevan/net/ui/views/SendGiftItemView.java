/*
 * Shows one sendable gift as its icon and its price in text; the views it fills are bound by
 * SendGiftItemView_ after inflation.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import coil.Coil;
import coil.request.ImageRequest;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class SendGiftItemView extends RelativeLayout
{
    AppCompatImageView giftImage;
    TextView priceText;

    public SendGiftItemView(Context context)
    {
        super(context);
    }

    /**
     * The icon request is queued with Coil and loads into giftImage asynchronously, while the
     * price is set at once as a decimal string.
     */
    public void bind(GiftSend giftSend)
    {
        Coil.imageLoader(getContext()).enqueue(new ImageRequest.Builder(getContext())
                .data(giftSend.getIcon())
                .target(giftImage)
                .build());

        priceText.setText(String.valueOf(giftSend.getPrice()));
    }

}
