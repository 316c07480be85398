/*
 * Text span that replaces its characters with the same text drawn over a rounded, filled
 * rectangle. getSize reserves the text width plus a fixed 50 pixels. draw measures again, fills
 * the rectangle across that whole width, then draws the text centred inside it on the original
 * baseline. Colors are resource ids resolved through the stored Context at each draw.
 */
package com.bratevan.net.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private Context context;
    private int radius;
    private int verticalOffset;
    private int bottomPadding;
    private final int textColor;
    private final int backgroundColor;

    public RoundedBackgroundSpan(Context context, int radius, int verticalOffset, int bottomPadding, int textColor, int backgroundColor) {
        super();
        this.context = context;
        this.radius = radius;
        this.verticalOffset = verticalOffset;
        this.bottomPadding = bottomPadding;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    // create padding around the text
    private float measurePaddedWidth(Paint paint, CharSequence text, int start, int end) {
        final int PADDING = 50; // Adjust this for more or less padding or margin
        return measureTextWidth(paint, text, start, end) + PADDING;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text measuring 120.4 px gives 170.4, rounded to 170.
        return Math.round(measurePaddedWidth(paint, text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // draw the rectangle
        int extraPadding = bottom - y - bottomPadding;
        float textWidth = measureTextWidth(paint, text, start, end);
        float paddedWidth = measurePaddedWidth(paint, text, start, end);

        // This is half the fixed padding, 25 px, so the text sits centred between the rectangle's
        // edges.
        float paddingSpan = (paddedWidth - textWidth) / 2;
        float textStartingWidth = x + paddingSpan;

        // The bottom edge uses bottom - y - bottomPadding when that is positive, else bottom - y;
        // with y 50, bottom 60 and bottomPadding 4 it ends at 56 plus verticalOffset.
        RectF rectF = new RectF(x, top - verticalOffset, x + paddedWidth, y + verticalOffset + (extraPadding > 0 ? extraPadding : bottom - y));
        paint.setColor(ContextCompat.getColor(context, backgroundColor));
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // draw the text
        paint.setColor(ContextCompat.getColor(context, textColor));
        canvas.drawText(text, start, end, textStartingWidth, y, paint);
    }

}
