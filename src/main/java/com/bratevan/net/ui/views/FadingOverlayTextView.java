/*
 * Draws the text normally, then erases a strip of it lying under another view, so the text fades
 * out beneath that view. The target view is either passed to setView or looked up by resource id
 * in the parent when the view is attached. The lookup uses the id stored in this view's styled
 * attributes. The erasing paint uses DST_OUT with a horizontal gradient whose direction follows
 * the layout direction.
 */
package com.bratevan.net.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bratevan.net.R;
import com.vanniktech.emoji.EmojiTextView;

@SuppressLint("Instantiatable")
public class FadingOverlayTextView extends EmojiTextView {

    private static final String LOG_TAG = FadingOverlayTextView.class.getSimpleName();

    @Nullable
    private View view;

    /**
     * In DST_OUT the alpha of each gradient color is how much text is removed: TRANSPARENT keeps
     * it and BLACK erases it fully, so in left-to-right layouts the erasure grows from the left
     * edge.
     */
    private int[] colors;
    /**
     * Kept after init because the target id is read from it only later, in onAttachedToWindow.
     */
    private TypedArray attributes;

    public FadingOverlayTextView(Context context) {
        super(context);
        init(null);
    }

    public FadingOverlayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Clears the skip-drawing flag so draw runs and the overlay erase is applied.
        setWillNotDraw(false);
        attributes = getContext().obtainStyledAttributes(attrs, R.styleable.FadingOverlayTextView, 0, 0);
        // DST_OUT clears alpha inside this view's own layer, so only the text is cut away and not
        // whatever lies beneath the view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            colors = new int[]{Color.BLACK, Color.BLACK, Color.TRANSPARENT};
        } else {
            colors = new int[]{Color.TRANSPARENT, Color.BLACK, Color.BLACK};
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (view == null) {
            // Only used when setView has not already supplied a view; the parent must be a
            // ViewGroup that contains the target id.
            view = ((ViewGroup) getParent()).findViewById(attributes.getResourceId(0, -1));
        }
    }

    public void setView(View view) {
        this.view = view;
        invalidate();
    }

    private Paint getPaint(RectF rect, float[] gradientParams) {

        Paint paint = new Paint();

        Shader shader = new LinearGradient(rect.left, 0.0f, rect.right, 0, colors, gradientParams, Shader.TileMode.CLAMP);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setShader(shader);

        return paint;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Without a visible target of nonzero width nothing is erased; the width check also guards
        // the division below.
        if (view != null && view.getVisibility() == View.VISIBLE && view.getWidth() > 0) {
            final float[] gradientParams = {0.f, 0.05f, 1.f};

            // The middle gradient stop sits at the target's start padding as a fraction of its
            // width: width 200 and paddingStart 20 give 0.1, and 0.9 in right-to-left layouts.
            gradientParams[1] = (float) view.getPaddingStart() / view.getWidth();

            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                gradientParams[1] = 1.0f - gradientParams[1];
            }

            RectF rect = new RectF();

            // Subtracting this view's position moves the target's bounds into this canvas, which
            // assumes both share one parent coordinate space.
            rect.left = view.getX() - getX();
            // The erased area is trimmed by the target's top and bottom padding.
            rect.top = view.getY() + view.getPaddingTop() - getY();
            rect.right = rect.left + view.getWidth();
            rect.bottom = rect.top + view.getHeight() - view.getPaddingBottom();

            canvas.drawRect(rect, getPaint(rect, gradientParams));

        }
    }
}
