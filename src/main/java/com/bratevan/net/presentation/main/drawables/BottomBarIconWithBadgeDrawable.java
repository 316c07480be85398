/*
 * Draws a bottom-navigation icon centered in its bounds. When a positive count is set, it also
 * draws a rounded badge holding that number over the icon's top corner. setBadgeCount stores the
 * capped number as text and invalidates the drawable. draw builds everything in an offscreen
 * bitmap: it decodes the icon, stretches the badge drawable into rectangles sized from the
 * measured text, cuts a gap around the badge with DST_OUT, and then copies the layer onto the
 * target canvas. setTintList keeps a ColorStateList, and onStateChange turns the color for the
 * current state into a SRC_IN filter on the icon paint, so the tint colors the icon but not the
 * badge.
 */
package com.bratevan.net.presentation.main.drawables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import il.co.dateland.R;

public class BottomBarIconWithBadgeDrawable extends Drawable {
    private static final String TAG = BottomBarIconWithBadgeDrawable.class.getSimpleName();

    private boolean hasBadge;
    private int iconResId;

    private Paint badgePaint;
    private Paint strokePaint;
    private Paint textPaint;
    private Paint iconPaint = new Paint();

    private Rect textBounds = new Rect();
    /**
     * Starts empty, so draw skips the badge until setBadgeCount has been called.
     */
    private String badgeText = "";
    private Context context;

    /**
     * Stays null until setTintList is called, and while it is null applyTintColor leaves the icon
     * paint's filter as it is.
     */
    private ColorStateList tintList;

    public BottomBarIconWithBadgeDrawable(Context context, int iconResId) {
        this.context = context;
        this.iconResId = iconResId;

        float fontSize = context.getResources().getDimension(R.dimen.bottom_navigation_badge_text_size);

        setFilterBitmap(true);

        badgePaint = new Paint();
        badgePaint.setColor(ContextCompat.getColor(context, R.color.colorBadgeCounter));
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.black));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(fontSize);
        textPaint.setAntiAlias(true);
        // Centered alignment makes the x passed to drawText the middle of the digits, which is why
        // draw passes the badge's center x.
        textPaint.setTextAlign(Paint.Align.CENTER);

        iconPaint.setAntiAlias(true);
    }

    // Conversion utilities

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // A BitmapDrawable hands back its own bitmap at its native size and ignores width and
        // height; the destination rect in draw does the scaling either way.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Any other drawable is rasterized at exactly the requested size, so width and height must
        // be positive or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Takes the tint for the given state set, falling back to the list's default color; SRC_IN
     * keeps the icon's alpha shape but replaces its color.
     */
    private void applyTintColor(int[] states) {
        if (tintList != null) {
            int color = tintList.getColorForState(states, tintList.getDefaultColor());
            iconPaint.setColorFilter(new PorterDuffColorFilter(
                    color, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Scales by display density, so 12 dp at density 2.0 gives 24.0 px; callers cast the result to
     * int, which truncates.
     */
    public float dpToPx(int dp) {
        Resources r = context.getResources();
        return dp * r.getDisplayMetrics().density;
    }

    /**
     * Counts above 999 are clamped so the badge holds at most three digits, e.g. 1500 shows "999";
     * zero and negative counts still become text, but draw hides the badge for any value below 1.
     */
    public void setBadgeCount(int count) {
        if (count > 999) {
            count = 999;
        }

        this.badgeText = String.valueOf(count);
        this.hasBadge = count > 0;
        invalidateSelf();
    }

    @Override
    public void draw(final Canvas canvas) {
        // Building the picture in its own layer makes the DST_OUT pass erase only the icon drawn
        // here, not what the target canvas already holds; the bounds must be non-empty, because
        // createBitmap rejects a zero size.
        Bitmap layer = Bitmap.createBitmap(getBounds().width(), getBounds().height(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(layer);

        float margin = dpToPx(1);
        Resources r = context.getResources();
        float badgeCircleOffsetX = 0.0f;

        textPaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        float textWidth = textBounds.right - textBounds.left;

        // Draw badge
        int willBadgeWidth = (int)(textWidth + dpToPx(12));
        int willBadgeHeight = (int) dpToPx(21);
        int willCircleWidth = (int)(textWidth + dpToPx(8));
        int willCircleHeight = (int) dpToPx(16);

        // check on min badge width
        if (willBadgeWidth < dpToPx(24)) {
            willBadgeWidth = (int) dpToPx(24);
        }

        // check on min circle width
        if (willCircleWidth < dpToPx(16)) {
            willCircleWidth = (int) dpToPx(16);
            badgeCircleOffsetX = (willCircleWidth - textWidth) / 2;
        }

        // check on even size
        if (willCircleWidth % 2 == 0) {
            if (textWidth % 2 > 0) {
                badgeCircleOffsetX = (willCircleWidth - textWidth) / 2;
            } else if (textWidth % 2 == 0) {
                badgeCircleOffsetX = 0;
            }
        }

        Drawable badgeDrawable = ContextCompat.getDrawable(context, R.drawable.badge_counter_drawable);

        // iconResId must name a bitmap image, because decodeResource yields null for anything it
        // cannot decode; the copy is mutable ARGB_8888 and is remade on every draw.
        Bitmap iconBitmap = BitmapFactory.decodeResource(r, iconResId);
        iconBitmap = iconBitmap.copy(Bitmap.Config.ARGB_8888, true);

        Bitmap badgeBitmap = drawableToBitmap(badgeDrawable, willBadgeWidth, willBadgeHeight);
        Bitmap badgeCircleBitmap = drawableToBitmap(badgeDrawable, willCircleWidth, willCircleHeight);

        Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT removes destination pixels wherever the source is opaque, so painting the badge
        // shape with this paint punches a transparent outline into the icon.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // Draw icon
        int width = (int) dpToPx(26);
        int startX = getBounds().width() / 2 - width / 2;
        int startY = getBounds().height() / 2 - width / 2;
        Rect iconBounds = new Rect(startX, startY, startX + width, startY + width);
        offscreenCanvas.drawBitmap(iconBitmap, null, iconBounds, iconPaint);

        // The badge is shown only when the text parses to 1 or more, so "0" and negative counts
        // hide it.
        if ((badgeText != null && !badgeText.isEmpty())
                && Integer.parseInt(badgeText) >= 1) {

            int bitmapCenterX = offscreenCanvas.getWidth() / 2;
            float bitmapCenterY = offscreenCanvas.getHeight() / 2.0f;

            // The badge spans from the layer's top edge to 2 dp below its vertical center, e.g. 0
            // to 44 px in an 80 px layer at density 2.0; the cut-out extends 2 dp beyond it on
            // every side.
            float rectTop = bitmapCenterY + 2 * margin;
            float bounds = 0.0f;

            bounds = bounds - 2 * margin;
            float rectBottom = rectTop + 2 * margin;

            float startBadgeX = startX;
            float topBadgeY = 0.0f;
            float endBadgeX;

            // In right-to-left layouts the badge starts at the icon's left edge; otherwise it is
            // aligned to the icon's right edge.
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                endBadgeX = startBadgeX + willCircleWidth;
            } else {
                endBadgeX = startBadgeX + width;
                startBadgeX = endBadgeX - willCircleWidth;
            }

            float endBadgeY = rectTop;

            int circleCenterX = (int) ((startBadgeX + (endBadgeX - startBadgeX) / 2));
            // The baseline is the badge's vertical midpoint plus half the text height minus 1 px,
            // so a 44 px badge with 14 px digits gives 22 + 7 - 1 = 28.
            int circleCenterY = (int) (endBadgeY - (endBadgeY - topBadgeY) / 2 + textHeight / 2 - 1);

            // The cut-out must come before the badge, because drawn afterwards DST_OUT would erase
            // the badge as well.
            offscreenCanvas.drawBitmap(badgeBitmap, null, new Rect(
                    (int) (startBadgeX - 2 * margin), (int) bounds,
                    (int) (endBadgeX + 2 * margin), (int) rectBottom), clearPaint);
            offscreenCanvas.drawBitmap(badgeCircleBitmap, null, new Rect(
                    (int) (startBadgeX), (int) topBadgeY,
                    (int) endBadgeX, (int) endBadgeY), badgePaint);
            offscreenCanvas.drawText(badgeText, circleCenterX,
                    circleCenterY, textPaint);
        }

        canvas.drawBitmap(layer, 0, 0, null);
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the framework pass view states in, which is what lets onStateChange
        // apply the tint for the current state.
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        Log.e(TAG,"onStateChange is work!");
        applyTintColor(state);
        return true;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        Log.e(TAG,"setAlpha is work!");
        // Alpha reaches the icon only; the badge paints keep their own alpha.
        iconPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Log.e(TAG,"setColorFilter is work!");
        // Tinting uses the same icon paint, so whichever runs last, this call or onStateChange,
        // decides the icon's filter.
        iconPaint.setColorFilter(colorFilter);
    }

    @Override
    public boolean setState(int[] stateSet) {
        Log.e(TAG,"setState is work!");
        return super.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        super.setTint(tintColor);

        Log.e(TAG,"setTint is work!");
    }

    @Override
    public void setTintList(ColorStateList colorStateList) {
        // The new list takes effect at the next onStateChange; invalidateSelf alone redraws with
        // the filter the icon paint already has.
        this.tintList = colorStateList;
        Log.e(TAG,"setTintList is work! " + colorStateList);
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        // The mode is not read here, because applyTintColor always uses SRC_IN.
        super.setTintMode(tintMode);
        Log.e(TAG,"setTintMode is work!");
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        Log.e(TAG,"setColorFilter is work!");
        super.setColorFilter(color, mode);
    }
}
