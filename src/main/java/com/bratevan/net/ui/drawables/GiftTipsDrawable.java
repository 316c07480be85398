/*
 * Draws a tip bubble: a rounded rectangle filling the bounds minus a strip of arrowSize on one
 * side, plus a triangle in that strip. The constructor turns the 8 dp arrow size and corner radius
 * into pixels. draw works out the box and arrow again from the current bounds on every call.
 * getPadding reports the arrow strip, so content laid out inside stays within the box.
 */
package com.bratevan.net.ui.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The background of a bubble tip (RdBubbleTips): a rounded box in the tip's colour with an arrow
 * at arrowX pointing at what the tip is about. Gravity.TOP: the bubble is above it, the arrow is on
 * the bubble's bottom edge; Gravity.BOTTOM: below it, the arrow is on the top edge.
 */
public class GiftTipsDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final int gravity;
    /**
     * Arrow tip position in pixels, measured from the bounds' left edge.
     */
    private final int arrowX;
    private final float arrowSize;
    private final float radius;

    private GiftTipsDrawable(Context context, int gravity, int arrowX, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        this.gravity = gravity;
        this.arrowX = arrowX;
        this.arrowSize = 8 * density;
        this.radius = 8 * density;
        paint.setColor(color);
    }

    public static GiftTipsDrawable create(Context context, int gravity, int arrowX, int color) {
        return new GiftTipsDrawable(context, gravity, arrowX, color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        boolean arrowBelow = gravity == Gravity.TOP;
        box.set(bounds.left, bounds.top + (arrowBelow ? 0 : arrowSize), bounds.right, bounds.bottom - (arrowBelow ? arrowSize : 0));
        canvas.drawRoundRect(box, radius, radius, paint);
        // Clamped so the arrow's base stays on the straight part of the edge. Example at density 2
        // (radius and arrow 16 px) with a box from 0 to 200: x is kept between 32 and 168, so an
        // arrowX of 10 draws at 32.
        float x = Math.max(box.left + radius + arrowSize, Math.min(box.right - radius - arrowSize, bounds.left + arrowX));
        path.reset();
        if (arrowBelow) {
            path.moveTo(x - arrowSize, box.bottom);
            // The tip reaches the outer edge of the bounds, across the strip left free below the
            // box.
            path.lineTo(x, bounds.bottom);
            path.lineTo(x + arrowSize, box.bottom);
        } else {
            path.moveTo(x - arrowSize, box.top);
            path.lineTo(x, bounds.top);
            path.lineTo(x + arrowSize, box.top);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        int arrow = (int) arrowSize;
        // Padding only on the arrow's side, matching the strip draw leaves outside the box.
        padding.set(0, gravity == Gravity.TOP ? 0 : arrow, 0, gravity == Gravity.TOP ? arrow : 0);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
