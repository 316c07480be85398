/*
 * A tag chip whose text view can carry a leading icon, tinted to match the chip's selected state.
 * `valueText` is assigned by `PropertyTagTextView_` once its layout is inflated.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class PropertyTagTextView extends RelativeLayout {

    AppCompatTextView valueText;

    /**
     * `pos` is a drawable resource id. The tint is chosen when this is called, white if selected
     * and the border color otherwise, so a later change of selection keeps the old tint until
     * `setIcon` is called again.
     */
    public void setIcon(int pos) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(this.getContext(), pos));
        // Mutating keeps the tint from reaching other users of the same drawable resource.
        drawable.mutate();
        DrawableCompat.setTint(drawable, (ContextCompat.getColor(this.getContext(), valueText.isSelected() ? R.color.white : R.color.profile_left_border_color)));
        valueText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public PropertyTagTextView(Context context) {
        super(context);
    }

}
