/*
 * Sizes an image view to its drawable's aspect ratio when adjust-view-bounds is on.
 * setAdjustViewBounds records the flag in mAdjustViewBounds, and onMeasure reads it. With no
 * drawable, or with the flag off, measuring is left to the superclass. When exactly one side is
 * EXACTLY, the other side comes from the drawable's ratio. That side is clamped to the spec sizes
 * unless isInScrollingContainer_2 finds an ancestor that delays child pressed state.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

public class AdjustableImageView extends AppCompatImageView {
    private static final String LOG_TAG = AdjustableImageView.class.getSimpleName();

    /**
     * Mirrors the flag passed to setAdjustViewBounds so onMeasure can read it; it stays false
     * until that setter is called.
     */
    boolean mAdjustViewBounds;

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        mAdjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null && mAdjustViewBounds) {
            int mDrawableWidth = d.getIntrinsicWidth();
            int mDrawableHeight = d.getIntrinsicHeight();

            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int h, w;

            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

            // Height is fixed, so width follows the ratio: a 200 px height with a 400x100 drawable
            // gives 200*400/100 = 800; outside a scrolling container, a 500 px width spec clamps
            // that to 500x200.
            if ((heightMode == View.MeasureSpec.EXACTLY) && (widthMode != View.MeasureSpec.EXACTLY)) {
                h = heightSize;
                w = h * mDrawableWidth / mDrawableHeight;

                // Inside a delaying ancestor the derived size is kept unclamped, so it may exceed
                // the spec.
                if (isInScrollingContainer_2()) {
                    setMeasuredDimension(w, h);
                } else {
                    w = Math.min(w, widthSize);
                    h = Math.min(h, heightSize);
                    setMeasuredDimension(w, h);
                }

            } else if ((widthMode == View.MeasureSpec.EXACTLY) && (heightMode != View.MeasureSpec.EXACTLY)) {
                w = widthSize;
                // Mirror of the height-exact case: a 300 px width with a 400x200 drawable gives
                // 300*200/400 = 150.
                h = w * mDrawableHeight / mDrawableWidth;

                if (isInScrollingContainer_2()) {
                    setMeasuredDimension(w, h);
                } else {
                    w = Math.min(w, widthSize);
                    h = Math.min(h, heightSize);
                    setMeasuredDimension(w, h);
                }

            } else if (widthMode != View.MeasureSpec.UNSPECIFIED
                    && heightMode != View.MeasureSpec.UNSPECIFIED) {
                // Reached when both sides are EXACTLY or both are AT_MOST; the superclass handles
                // those.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                // Neither side is exact: derive each side from the other via the drawable's aspect ratio
                w = heightSize * mDrawableWidth / mDrawableHeight;
                // This else branch runs when at least one side is UNSPECIFIED and neither side is
                // EXACTLY.
                h = widthSize * mDrawableHeight / mDrawableWidth;

                // Widening wins first: width 300, height 0, drawable 400x200 gives w 0 and h 150,
                // so w becomes 300 and the result is 300x150.
                if (w < widthSize) {
                    w = widthSize;
                } else {
                    if (h < heightSize) {
                        h = heightSize;
                    } else {
                        // Both derived sides already cover the specs, so h is recomputed from w to
                        // keep the ratio.
                        h = w * mDrawableHeight / mDrawableWidth;
                    }
                }

                setMeasuredDimension(w, h);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private boolean isInScrollingContainer_2() {
        ViewParent p = getParent();
        // Walks up the chain of ViewGroup parents and stops at the first parent that is not a
        // ViewGroup, such as the view root.
        while (p != null && p instanceof ViewGroup) {
            if (((ViewGroup) p).shouldDelayChildPressedState()) {
                return true;
            }
            p = p.getParent();
        }
        return false;
    }
}
