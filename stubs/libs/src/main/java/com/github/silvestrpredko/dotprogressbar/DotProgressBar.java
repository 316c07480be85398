// Stand-in for dot-progress-bar (com.github.silvestrpredko.dotprogressbar): a row of dots in which one dot at
// a time, moving left to right, is drawn larger and in the end colour while the others use the start colour.
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class DotProgressBar extends View {
    /** How long each dot stays the active one, in ms. */
    private static final long STEP_TIME = 300L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotAmount = 5;
    private int startColor;
    private int endColor;

    public DotProgressBar(Context context) {
        this(context, null);
    }

    public DotProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary, android.R.attr.colorAccent});
        startColor = theme.getColor(0, Color.LTGRAY);
        endColor = theme.getColor(1, Color.DKGRAY);
        theme.recycle();
    }

    void setDotAmount(int dotAmount) {
        this.dotAmount = Math.max(1, dotAmount);
        invalidate();
    }

    void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float step = (float) width / dotAmount;
        float radius = Math.min(step, height) / 2f;
        float smallRadius = radius * 0.6f;
        int active = (int) ((SystemClock.uptimeMillis() / STEP_TIME) % dotAmount);
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < dotAmount; i++) {
            paint.setColor(i == active ? endColor : startColor);
            canvas.drawCircle(getPaddingLeft() + step * i + step / 2f, cy, i == active ? radius : smallRadius, paint);
        }
        if (isShown()) {
            postInvalidateDelayed(STEP_TIME);
        }
    }
}
