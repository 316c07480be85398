/*
 * Wraps the heart drawable and draws it scaled about the centre of the bounds, by a factor that a
 * ValueAnimator moves between 0.8 and 1 and back, without end. Each animator step stores the
 * factor and invalidates. draw applies the factor inside a saved canvas state, and stop cancels
 * the animator and returns the heart to full size.
 */
package com.bratevan.net.ui.drawables;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import il.co.dateland.R;

/**
 * The beating heart of the match dialogs: the heart grows and shrinks again, over and over, while
 * started. Its callback (the view showing it) is asked to redraw on every step.
 */
public class PulseHeartDrawable extends Drawable implements Animatable {

    private static final long BEAT_MILLIS = 600;
    private static final float SMALLEST = 0.8f;

    private final Drawable heart;
    /**
     * Each half beat takes 600 ms, from 0.8 to 1 and then back, so one grow-and-shrink cycle lasts
     * 1200 ms.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(SMALLEST, 1f);
    private float scale = 1f;

    public PulseHeartDrawable(Context context) {
        // mutate() keeps the alpha and colour filter set here from changing other users of the
        // same resource.
        heart = ContextCompat.getDrawable(context, R.drawable.likes_match_heart).mutate();
        animator.setDuration(BEAT_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            scale = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // The scale is undone after drawing so it does not carry over to whatever the canvas draws
        // next.
        int save = canvas.save();
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        // The heart fills the bounds and only the canvas scale shrinks it. At 0.8, 100 px bounds
        // draw an 80 px heart, centred.
        heart.setBounds(bounds);
        heart.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public int getIntrinsicWidth() {
        return heart.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return heart.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        heart.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        heart.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
        // Cancelling leaves the last factor in place, so it is reset and redrawn to show the heart
        // at full size while stopped.
        scale = 1f;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
