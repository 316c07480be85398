/*
 * Draws a centred menu icon and, when the count is above zero, overlays a numeric counter badge
 * near the icon's top-right corner (top-left in right-to-left layouts on API 23 and up). The
 * paints are built once in the constructor, and the badge sizes are worked out on each draw from
 * dp values and the measured text bounds. setCount stores the clamped number and calls
 * invalidateSelf, so the host redraws with the new count. Drawing happens on an offscreen bitmap:
 * a larger badge shape first erases a transparent ring from the icon, then the smaller badge and
 * its text are painted inside that ring.
 */
package com.bratevan.net.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bratevan.net.R;

public class BadgeDrawable extends Drawable {
    private static final String LOG_TAG = BadgeDrawable.class.getSimpleName();
    private Context context;
    private Paint mBadgePaint;
    private Paint mBadgePaint1;
    private Paint mTextPaint;
    /**
     * Reused on every draw to receive the pixel bounds of the current count text.
     */
    private Rect mTxtRect = new Rect();
    /**
     * Decimal text of the count, set only by setCount. It starts empty, so nothing but the icon is
     * drawn until a count is set.
     */
    private String mCount = "";
    private boolean mWillDraw;

    public BadgeDrawable(Context context) {
        this.context = context;
        // The same text size is used both to measure and to draw the count, so the badge width
        // follows the text that is actually drawn.
        float mTextSize = context.getResources().getDimension(R.dimen.text_size_micro_h);
        mBadgePaint = new Paint();
        mBadgePaint.setColor(ContextCompat.getColor(context, R.color.colorBadgeCounter));
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);

        mBadgePaint1 = new Paint();
        mBadgePaint1.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.black));
        mBadgePaint1.setAntiAlias(true);
        mBadgePaint1.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        // Compositing on a separate bitmap makes the DST_OUT eraser remove only icon pixels, not
        // whatever is already on the target canvas.
        Bitmap result = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas resultCanvas = new Canvas(result);
        float START_GAP = dpToPx(1);
        Resources res = context.getResources();

        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        float mTxtHeight = mTxtRect.bottom - mTxtRect.top;
        float mTxtWidth = mTxtRect.right - mTxtRect.left;

        // The outer badge is 4 dp wider and 4 dp taller than the inner one, which leaves a 2 dp
        // transparent ring on each side. Example at density 2 with 10 px of text: outer 24+10=34
        // px, raised below to 48 px; inner 16+10=26 px, raised to 40 px.
        int badgeWidth = (int) (dpToPx(12) + mTxtWidth);
        int badgeHeight = (int) dpToPx(21);

        int badgeWidth1 = (int) (dpToPx(8) + mTxtWidth);
        int badgeHeight1 = (int) dpToPx(17);

        if (badgeWidth < dpToPx(24)) {
            badgeWidth = (int) dpToPx(24);
        }
        if (badgeWidth1 < dpToPx(20)) {
            badgeWidth1 = (int) dpToPx(20);
        }
        // Match the badge width parity to the text width so the text stays centered
        if (badgeWidth1 % 2 == 0 && mTxtWidth % 2 != 0 || badgeWidth1 % 2 != 0 && mTxtWidth % 2 == 0) {
            // Example: an inner width of 40 px with 11 px of text becomes 41 px. The spare space
            // is then even, so it splits evenly on both sides of the text.
            badgeWidth1 = badgeWidth1 + 1;
        }
        Bitmap bm = BitmapFactory.decodeResource(res, R.mipmap.icon_burger_white);
        bm = bm.copy(Bitmap.Config.ARGB_8888, true);
        // Both badges come from the same drawable. The destination Rects below set their final
        // on-screen size.
        Bitmap badge = drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.badge_counter_drawable), badgeWidth, badgeHeight);
        Bitmap badge1 = drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.badge_counter_drawable), badgeWidth1, badgeHeight1);
        Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Cuts a transparent outline around the badge out of the icon
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Integer division centres the icon, so odd leftover space shifts it by up to half a
        // pixel.
        resultCanvas.drawBitmap(bm, canvas.getWidth() / 2 - bm.getWidth() / 2, canvas.getHeight() / 2 - bm.getHeight() / 2, null);
        if (mCount != null) {
            // An empty count or a zero count draws only the icon.
            if (!mCount.isEmpty() && Integer.parseInt(mCount) >= 1) {
                float startX = resultCanvas.getWidth() / 2.0F;
                float startY = resultCanvas.getHeight() / 2.0F;

                // The inner badge runs from the horizontal centre to the right by badgeWidth1.
                // Vertically it ends 2 dp below the centre and is badgeHeight1 tall.
                float endX = startX + badgeWidth1;
                float endY = startY - badgeHeight1 + START_GAP * 2;
                startY = startY + START_GAP * 2;
                // endY1 and endY2 extend the outer rectangle by 2 dp above and below the inner
                // badge. Together with the horizontal 2 dp padding, this forms the erased ring.
                float endY1 = endY - START_GAP * 2;
                float endY2 = startY + START_GAP * 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Mirrors the badge so that it extends left from the centre instead.
                    if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        float new11 = startX;
                        startX = startX - badgeWidth1;
                        endX = new11;
                    }
                }
                int textPositionCenterX = (int) (startX + (endX - startX) / 2);
                // Half the text height is added to the badge's vertical midpoint, which places the
                // baseline so that the glyphs sit centred in the badge.
                int textPositionCenterY = (int) (startY - (startY - endY) / 2 + mTxtHeight / 2 - 1);

                // Drawn first with the DST_OUT eraser, this punches the badge-shaped outline out
                // of the icon before the inner badge fills most of that hole.
                resultCanvas.drawBitmap(badge, null, new Rect((int) (startX - START_GAP * 2), (int) endY1, (int) (endX + START_GAP * 2), (int) endY2), eraser);
                resultCanvas.drawBitmap(badge1, null, new Rect((int) startX, (int) endY, (int) endX, (int) startY), mBadgePaint);
                if (mCount.length() > 3) {
                    resultCanvas.drawText("999", textPositionCenterX, textPositionCenterY, mTextPaint);
                } else {
                    resultCanvas.drawText(mCount, textPositionCenterX, textPositionCenterY, mTextPaint);
                }
            }
        }
        canvas.drawBitmap(result, 0, 0, null);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    /**
     * Converts dp to pixels using the display density. Example: 12 dp at density 2.5 gives 30 px.
     */
    public float dpToPx(int n) {
        return n * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Renders a drawable into a new w by h ARGB bitmap. For a BitmapDrawable it returns that
     * drawable's own bitmap and ignores w and h.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int w, int h) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public void setCount(int count) {
        // Caps the count at 999, so at most three digits are stored. mWillDraw is true only for
        // positive counts.
        if (count > 999){ count = 999;}
        mCount = String.valueOf(count);
        mWillDraw = count > 0;
        invalidateSelf();
    }
}
