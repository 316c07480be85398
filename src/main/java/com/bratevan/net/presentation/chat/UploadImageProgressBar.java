/*
 * Draws a small upload-status indicator from stacked layers: a progress bitmap with a ring over
 * it, a retry bitmap and an error bitmap, all painted at the top-left corner in onDraw. Paint
 * alpha alone decides which layers show. Each layer has a show and a hide ValueAnimator that fade
 * its paint between 0 and 255 and request a redraw. Callers switch looks through the set*Mode
 * methods and, in progress mode, pass percentages to setProgress, which animates the ring's sweep
 * angle. When the sweep reaches a full 360 degrees, the progress look fades out on its own.
 */
package com.bratevan.net.presentation.chat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bratevan.net.R;
import com.bratevan.net.utils.helpers.ViewHelper;

public class UploadImageProgressBar extends View {

    private static final String LOG_TAG = UploadImageProgressBar.class.getSimpleName();

    /**
     * Records the look the view last switched to; each set*Mode method checks it, so a repeated
     * call for the same mode does nothing.
     */
    private enum Mode {
        PROGRESS,
        ERROR,
        RETRY,
        INVISIBLE
    }

    /**
     * Null until the first set*Mode call, so that first call always passes its mode check.
     */
    private Mode mode;

    /**
     * Highest percentage setProgress has accepted since the last setProgressMode; a new value must
     * be larger than this to be applied.
     */
    int currentProgressPercent = 0;
    /**
     * Current ring sweep in degrees (0 to 360), updated on each progressAnimator frame and used as
     * the start of the next progress animation.
     */
    int currentValue = 0;

    private Bitmap progressBitmap;
    private Paint progressBitmapPaint;

    private Bitmap errorBitmap;
    private Paint errorBitmapPaint;

    private Bitmap retryBitmap;
    private Paint retryBitmapPaint;

    private Paint progressRingPaint;
    private Path progressRingPath;
    private RectF progressRingRectF;

    /**
     * Animates the sweep from currentValue to a new target; setProgress sets its int values again
     * on each accepted call.
     */
    ValueAnimator progressAnimator;

    ValueAnimator showProgressAnimator;
    ValueAnimator hideProgressAnimator;

    ValueAnimator showRetryAnimator;
    ValueAnimator hideRetryAnimator;

    ValueAnimator showErrorAnimator;
    ValueAnimator hideErrorAnimator;


    public UploadImageProgressBar(Context context) {
        super(context);
        init();
    }

    public UploadImageProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UploadImageProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UploadImageProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Makes the framework call onDraw for this View, which draws all of its content itself.
        this.setWillNotDraw(false);

        // The bitmaps must be set up first because the animator setup writes the alpha of paints
        // created there; reversing the order would dereference null paints.
        setupProgressBitmap();
        setupRetryBitmap();
        setupErrorBitmap();

        setupProgressAnimators();
        setupRetryAnimators();
        setupErrorAnimators();
    }

    private void setupProgressBitmap() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_chat_upload_image_bar_72dp);
        progressBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        progressBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The ring is a 10 px white stroke with round ends, drawn over the progress bitmap.
        progressRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressRingPaint.setColor( ContextCompat.getColor(getContext(), R.color.white));
        progressRingPaint.setStyle(Paint.Style.STROKE);
        progressRingPaint.setStrokeWidth(10);
        progressRingPaint.setStrokeCap(Paint.Cap.ROUND);

        progressRingPath = new Path();

        // The arc's bounds sit 4 dp inside a 72 dp square, the size of the icons, so the ring
        // stays within the icon; e.g. at density 2 the rect runs from 8 to 136 px.
        float start = ViewHelper.pxFromDp(getContext(),4);
        float end = ViewHelper.pxFromDp(getContext(),72) - start;
        progressRingRectF = new RectF(start, start, end, end);
        // Angle 270 is twelve o'clock in canvas angles, so positive sweeps grow clockwise from the
        // top; a zero sweep leaves nothing visible at first.
        progressRingPath.addArc(progressRingRectF, 270, 0);
    }

    private void setupRetryBitmap() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_chat_upload_image_retry_72dp);
        retryBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        retryBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void setupErrorBitmap() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_chat_upload_image_error_72dp);
        errorBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        errorBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void setupProgressAnimators() {
        progressAnimator = new ValueAnimator();

        // Every layer starts fully transparent, so nothing shows until a mode is set.
        progressBitmapPaint.setAlpha(0);
        progressRingPaint.setAlpha(0);

        showProgressAnimator = new ValueAnimator();
        showProgressAnimator.setDuration(200);
        showProgressAnimator.setInterpolator(new DecelerateInterpolator());
        showProgressAnimator.setIntValues(0, 255);

        // One animated value drives both the bitmap and the ring so they fade together.
        showProgressAnimator.addUpdateListener(animation -> {
            progressBitmapPaint.setAlpha((int)(animation).getAnimatedValue());
            progressRingPaint.setAlpha((int)(animation).getAnimatedValue());
            postInvalidateOnAnimation();
        });

        hideProgressAnimator = new ValueAnimator();
        hideProgressAnimator.setDuration(300);
        hideProgressAnimator.setInterpolator(new DecelerateInterpolator());
        hideProgressAnimator.setIntValues(255, 0);

        hideProgressAnimator.addUpdateListener(animation -> {
            progressBitmapPaint.setAlpha((int)(animation).getAnimatedValue());
            progressRingPaint.setAlpha((int)(animation).getAnimatedValue());
            postInvalidateOnAnimation();
        });

        progressAnimator.setDuration(100);
        progressAnimator.setInterpolator(new DecelerateInterpolator());

        progressAnimator.addUpdateListener(animation -> {
            currentValue = (int) (animation).getAnimatedValue();
            Log.e(LOG_TAG, "currentValue " + currentValue);
            // Adds an arc from the top with the current sweep to the path without clearing it;
            // e.g. a frame value of 90 adds a quarter circle ending at three o'clock.
            progressRingPath.addArc(progressRingRectF, 270, currentValue);
            postInvalidateOnAnimation();
            // A full circle can come only from a 100 percent target, and it starts the fade-out of
            // the progress look automatically.
            if(currentValue == 360) {
                hideProgressAnimator.start();
            }
        });

    }

    private void setupRetryAnimators() {
        retryBitmapPaint.setAlpha(0);

        showRetryAnimator = new ValueAnimator();
        showRetryAnimator.setDuration(200);
        showRetryAnimator.setInterpolator(new DecelerateInterpolator());
        showRetryAnimator.setIntValues(0, 255);

        showRetryAnimator.addUpdateListener(animation -> {
            retryBitmapPaint.setAlpha((int)(animation).getAnimatedValue());
            postInvalidateOnAnimation();
        });

        hideRetryAnimator = new ValueAnimator();
        hideRetryAnimator.setDuration(200);
        hideRetryAnimator.setInterpolator(new DecelerateInterpolator());
        hideRetryAnimator.setIntValues(255, 0);

        hideRetryAnimator.addUpdateListener(animation -> {
            retryBitmapPaint.setAlpha((int)(animation).getAnimatedValue());
            postInvalidateOnAnimation();
        });
    }

    private void setupErrorAnimators() {
        errorBitmapPaint.setAlpha(0);

        showErrorAnimator = new ValueAnimator();
        showErrorAnimator.setDuration(200);
        showErrorAnimator.setInterpolator(new DecelerateInterpolator());
        showErrorAnimator.setIntValues(0, 255);

        showErrorAnimator.addUpdateListener(animation -> {
            errorBitmapPaint.setAlpha((int)(animation).getAnimatedValue());
            postInvalidateOnAnimation();
        });

        hideErrorAnimator = new ValueAnimator();
        hideErrorAnimator.setDuration(200);
        hideErrorAnimator.setInterpolator(new DecelerateInterpolator());
        hideErrorAnimator.setIntValues(255, 0);

        hideErrorAnimator.addUpdateListener(animation -> {
            errorBitmapPaint.setAlpha((int)(animation).getAnimatedValue());
            postInvalidateOnAnimation();
        });
    }

    /**
     * Ignores any value not above the last accepted percentage or above 100, so duplicates,
     * decreases and out-of-range input change nothing. An accepted value restarts progressAnimator
     * from the current sweep to percent × 3.6 degrees, truncated to int; e.g. moving from 25 to 50
     * animates 90 to 180 degrees over 100 ms.
     */
    public void setProgress(int progressPercent) {

        if(currentProgressPercent < progressPercent && progressPercent <= 100) {
            currentProgressPercent = progressPercent;

            if(progressPercent == 100) {
                progressAnimator.setDuration(100);
            } else {
                progressAnimator.setDuration(100);
            }

            // Cancelling first makes each new update start from the sweep already drawn rather
            // than from an older animation's target.
            if(progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }

            progressAnimator.setIntValues(currentValue, (int)(progressPercent * 3.6));
            progressAnimator.start();
        }
    }

    /**
     * Zeroes both counters and clears the ring so a new upload starts from an empty circle, fades
     * the other icons out and fades the progress look in from alpha 0.
     */
    public void setProgressMode() {
        if(mode != Mode.PROGRESS) {
            mode = Mode.PROGRESS;

            currentValue = 0;
            currentProgressPercent = 0;

            progressRingPath.reset();

            hideRetryIconIfShowed();
            hideErrorIconIfShowed();

            // Stops a fade-out still running from an earlier completion so it cannot lower the
            // alpha the fade-in is raising.
            hideProgressAnimator.cancel();
            showProgressAnimator.start();
        }
    }

    /**
     * Fades out whatever is visible; the counters and the ring path are kept.
     */
    public void setInvisibleMode() {
        if(mode != Mode.INVISIBLE) {
            mode = Mode.INVISIBLE;
            hideRetryIconIfShowed();
            hideErrorIconIfShowed();
            hideProgressIconIfShowed();
        }
    }


    /**
     * Stopping progressAnimator freezes the ring at its current sweep before the progress look
     * fades out and the error icon fades in.
     */
    public void setErrorMode() {
        if(mode != Mode.ERROR) {
            mode = Mode.ERROR;

            if(progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }

            hideRetryIconIfShowed();
            hideProgressIconIfShowed();

            showErrorAnimator.start();
        }
    }

    /**
     * Follows the same steps as setErrorMode but fades in the retry icon.
     */
    public void setRetryMode() {
        if(mode != Mode.RETRY) {

            mode = Mode.RETRY;

            if(progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }

            hideErrorIconIfShowed();
            hideProgressIconIfShowed();

            showRetryAnimator.start();
        }
    }

    /**
     * Cancelling the show animation first keeps it from raising alpha while the hide runs; a hide
     * starts only if the icon is at least partly visible.
     */
    private void hideRetryIconIfShowed() {
        showRetryAnimator.cancel();
        if(retryBitmapPaint.getAlpha() > 0) {
            hideRetryAnimator.start();
        }
    }

    private void hideErrorIconIfShowed() {
        showErrorAnimator.cancel();
        if(errorBitmapPaint.getAlpha() > 0) {
            hideErrorAnimator.start();
        }
    }

    /**
     * Also skips starting when a hide is already running, such as the automatic fade begun when
     * the ring reached 360 degrees.
     */
    private void hideProgressIconIfShowed() {
        showProgressAnimator.cancel();
        if(progressBitmapPaint.getAlpha() > 0 && !hideProgressAnimator.isRunning()) {
            hideProgressAnimator.start();
        }
    }

    /**
     * Layers are drawn at the origin in a fixed order: progress bitmap, ring, retry, error; each
     * paint's alpha decides whether its layer shows.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(progressBitmap, 0, 0, progressBitmapPaint);
        canvas.drawPath(progressRingPath, progressRingPaint);
        canvas.drawBitmap(retryBitmap, 0, 0, retryBitmapPaint);
        canvas.drawBitmap(errorBitmap, 0, 0, errorBitmapPaint);
    }
}
