/*
 * Measures an image view so its drawable keeps its aspect ratio while covering at least the width
 * and height spec sizes. It ignores the spec modes. It starts from the width, then grows both
 * sides if the height spec is still larger, so the result can exceed either spec. Without a
 * drawable, measuring falls back to the superclass.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class AutoScaleImageView extends ImageView {
    private static final String LOG_TAG = AutoScaleImageView.class.getSimpleName();

    public AutoScaleImageView(Context context) {
        super(context);
    }

    public AutoScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoScaleImageView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Always passes true, whatever the caller asks for.
        super.setAdjustViewBounds(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e(LOG_TAG, "onMeasure()");

        Drawable d = getDrawable();

        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int mDrawableWidth  = d.getIntrinsicWidth();
        int mDrawableHeight = d.getIntrinsicHeight();

        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthSize  = View.MeasureSpec.getSize(widthMeasureSpec);

        int w;
        int h;

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthMode  = View.MeasureSpec.getMode(widthMeasureSpec);

        // Width over height, as a float, so the scaling below keeps fractions until rounding.
        float ratio = ((float) mDrawableWidth) / ((float) mDrawableHeight);

        // Drawable 100x50 (ratio 2) with a 300x200 spec: 50*2 = 100 < 300, so width becomes 300
        // and height round(300/2) = 150.
        if (mDrawableHeight * ratio < widthSize) {
            h = Math.round(widthSize / ratio);
            w = widthSize;
        } else {
            // If the drawable is already at least as wide as the spec, its intrinsic size is kept.
            h = mDrawableHeight;
            w = mDrawableWidth;
        }

        // Continuing the example, 150 < 200, so height becomes 200 and width round(200*2) = 400,
        // giving 400x200.
        if (h < heightSize) {
            w = Math.round(heightSize * ratio);
            h = heightSize;
        }

        Log.e(LOG_TAG, "mDrawableWidth = " + mDrawableWidth + " mDrawableHeight = " + mDrawableHeight);
        Log.e(LOG_TAG, "widthSize = " + widthSize + " heightSize = " + heightSize);
        Log.e(LOG_TAG, "ratio = " + ratio);
        Log.e(LOG_TAG, "width = " + w + " height = " + h);

        setMeasuredDimension(w, h);
    }
}
