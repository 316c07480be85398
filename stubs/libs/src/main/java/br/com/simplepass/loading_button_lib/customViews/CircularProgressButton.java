// Stand-in for loading-button-android 1.x (br.com.simplepass.loading_button_lib.customViews): a button that,
// while its loading animation runs, hides its text, ignores clicks and draws a spinning arc in its centre;
// revertAnimation() brings the text back.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private static final long TURN_TIME = 1000L;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private boolean animating;
    private CharSequence savedText;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Starts the loading animation (no-op while it already runs). */
    public void startAnimation() {
        if (animating) {
            return;
        }
        animating = true;
        savedText = getText();
        setText("");
        setClickable(false);
        invalidate();
    }

    /** Stops the loading animation and restores the button's text. */
    public void revertAnimation() {
        if (!animating) {
            return;
        }
        animating = false;
        setClickable(true);
        setText(savedText);
        invalidate();
    }

    /** Stops the animation for good when the button's screen goes away. */
    public void dispose() {
        animating = false;
        savedText = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !animating && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animating) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.6f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcBounds.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        arcPaint.setColor(getCurrentTextColor());
        float start = 360f * (SystemClock.uptimeMillis() % TURN_TIME) / TURN_TIME;
        canvas.drawArc(arcBounds, start, 270f, false, arcPaint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
