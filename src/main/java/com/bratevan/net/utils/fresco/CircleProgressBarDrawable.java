/*
 * Draws a bitmap with a translucent pie-shaped progress arc over it, centred in the bounds by the
 * size of a reference bitmap, and animates both. Each draw schedules run about 100 ms later, and
 * the scheduled flag keeps at most one tick pending. run moves the shown progress toward the level
 * set through setLevel, pulses the bitmap alpha and invalidates, which causes the next draw.
 */
package com.bratevan.net.utils.fresco;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class CircleProgressBarDrawable extends Drawable implements Runnable {

    public CircleProgressBarDrawable(Bitmap referenceBitmap, Bitmap bitmap) {
        this.referenceBitmap = referenceBitmap;
        this.bitmap = bitmap;
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(0x66666666);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
    }

    private Paint arcPaint;
    private Paint bitmapPaint;
    private Bitmap referenceBitmap;
    private Bitmap bitmap;
    private int progress;
    private int level;
    private boolean scheduled;
    private float offsetX, offsetY;
    private boolean alphaIncreasing;
    private int pulseAlpha;

    private void drawProgress(Canvas canvas, int progress) {
        RectF rectF = new RectF(0, 0, referenceBitmap.getWidth(), referenceBitmap.getHeight());

        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // The sweep starts at twelve o'clock and runs clockwise on the level scale of 0 to 10000,
        // so progress 2500 gives 360*2500/10000 = 90 degrees; the integer multiply happens first,
        // keeping whole degrees.
        canvas.drawArc(rectF, -90, 360 * progress / 10000, true, arcPaint);
        canvas.restore();
    }

    private void scheduleTick() {
        if (!scheduled) {
            scheduled = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + 100);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawProgress(canvas, progress);
        scheduleTick();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Centring is based on the reference bitmap, not the drawn one: bounds.right 300 and a
        // width of 200 give offsetX 50.
        offsetX = (bounds.right - referenceBitmap.getWidth())/2f;
        offsetY = (bounds.bottom - referenceBitmap.getHeight())/2f;
    }

    @Override
    protected boolean onLevelChange(int level) {
        this.level = level;
        return true;
    }

    @Override
    public void run() {
        scheduled = false;
        // pulseAlpha starts at 0 while decreasing, so the first tick drops it to -2, clamps it to
        // 100 and turns it upward; from then on it moves by 2 between 100 and 255.
        if (getAlpha() >= pulseAlpha) {
            if (alphaIncreasing) {
                pulseAlpha += 2;
                if (pulseAlpha >= 255) {
                    alphaIncreasing = false;
                    pulseAlpha = 255;
                }
            } else {
                pulseAlpha -= 2;
                if (pulseAlpha <= 100) {
                    alphaIncreasing = true;
                    pulseAlpha = 100;
                }
            }
            bitmapPaint.setAlpha(pulseAlpha);
        }
        // Progress climbs 100 per tick and snaps to level once it reaches or passes it; with level
        // 250 it goes 0, 100, 200, 300, then 250, and a lower level drops it straight down.
        if (progress < level) {
            progress += 100;
        } else {
            progress = level;
        }
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // The bitmap is never drawn more opaque than the current pulse value, while the arc takes
        // the requested alpha directly.
        bitmapPaint.setAlpha(Math.min(alpha, pulseAlpha));
        arcPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
