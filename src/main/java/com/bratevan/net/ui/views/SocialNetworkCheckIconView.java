package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import il.co.dateland.R;

/**
 * A social network's icon in the verification block: full colour when the network is confirmed,
 * faded when not.
 */
public class SocialNetworkCheckIconView extends AppCompatImageView {

    private static final float INACTIVE_ALPHA = 0.3f;

    public SocialNetworkCheckIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setActive(false);
    }

    /**
     * An icon made for a network the layout has no view of; a null icon shows nothing.
     */
    public SocialNetworkCheckIconView(Context context, Integer iconRes) {
        super(context);
        int size = getResources().getDimensionPixelSize(R.dimen.my_profile_social_icon_size);
        setLayoutParams(new android.view.ViewGroup.LayoutParams(size, size));
        if (iconRes != null) {
            setImageResource(iconRes);
        }
        setActive(true);
    }

    public void setActive(boolean active) {
        setAlpha(active ? 1f : INACTIVE_ALPHA);
        setActivated(active);
    }
}
