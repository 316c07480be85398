/*
 * Transition for Fresco drawee views that animates how the image fills the view, from one
 * ScaleType to another. The corner radius grows from 0 to a given value at the same time.
 * createTransitionSet pairs it with ChangeBounds, which moves the view bounds while this
 * transition interpolates the image inside them. The capture methods record each drawee view's
 * size as a rectangle at the origin. createAnimator builds an InterpolatingScaleType between the
 * start and end rectangles and drives it with a 0-to-1 animator. When the animation ends, it
 * applies the plain target scale type and the full radius.
 */
package com.bratevan.net.presentation.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.transition.TransitionValues;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.GenericDraweeView;

public class TestTransitionFresco extends Transition {
    private static final String LOG_TAG = TestTransitionFresco.class.getSimpleName();
    /**
     * Key under which each captured view's size rectangle is stored in the transition values map.
     */
    private static final String PROPNAME_BOUNDS = "draweeTransition:bounds";
    private final ScalingUtils.ScaleType mFromScale;
    private final ScalingUtils.ScaleType mToScale;

    /**
     * Final corner radius; during the animation the radius is this value multiplied by the
     * animated fraction.
     */
    private final int cornersToPx;

    public enum RoundedCornresInterpolatorType {
        WITHOUT,
        FORWARD,
        REVERSE
    }

    public static TransitionSet createTransitionSet(
            ScalingUtils.ScaleType fromScale, ScalingUtils.ScaleType toScale, int cornerRadius) {
        TransitionSet parent = new TransitionSet();
        // A TransitionSet runs its children together by default, so the bounds change and the
        // scale interpolation share one timeline.
        parent.addTransition(new ChangeBounds());
        parent.addTransition(new TestTransitionFresco(fromScale, toScale, cornerRadius));
        return parent;
    }

    public TestTransitionFresco(ScalingUtils.ScaleType fromScale, ScalingUtils.ScaleType toScale, int cornerRadius) {
        mFromScale = fromScale;
        mToScale = toScale;
        this.cornersToPx = cornerRadius;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        Log.e(LOG_TAG, "captureStartValues");
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        Log.e(LOG_TAG, "captureEndValues");
        captureValues(transitionValues);
    }

    private void captureValues(final TransitionValues transitionValues) {
        // We only care when the view is a DraweeView
        if (!(transitionValues.view instanceof GenericDraweeView)) {
            return;
        }

        Log.e(LOG_TAG, "captureValues transitionValues.view.getWidth() "
                + transitionValues.view.getWidth()
                + " transitionValues.view.getHeight() "
                + transitionValues.view.getHeight());

        // Only the size matters, so the rect starts at the origin: a 200x120 view is stored as
        // Rect(0, 0, 200, 120).
        Rect bounds = new Rect(0, 0, transitionValues.view.getWidth(), transitionValues.view.getHeight());
        transitionValues.values.put(PROPNAME_BOUNDS, bounds);
    }

    @Override
    public Animator createAnimator(
            ViewGroup sceneRoot,
            final TransitionValues startValues,
            final TransitionValues endValues) {
        // A view present in only one scene has a null side; no animator is made for it.
        if (startValues == null || endValues == null) {
            Log.e(LOG_TAG, "null 1");
            return null;
        }

        Rect startBounds = (Rect) startValues.values.get(PROPNAME_BOUNDS);
        Rect endBounds = (Rect) endValues.values.get(PROPNAME_BOUNDS);

        if (startBounds == null || endBounds == null) {
            Log.e(LOG_TAG, "null 2");
            return null;
        }

        // With equal scale types there is nothing to interpolate, and in that case the corner
        // radius is not animated either.
        if (mFromScale == mToScale) {
            Log.e(LOG_TAG, "null 3");
            return null;
        }

        Log.e(LOG_TAG, "startBounds " + startBounds.toString());
        Log.e(LOG_TAG, "endBounds " + endBounds.toString());

        // The bounds checks above pass only for GenericDraweeView, so this cast holds.
        final GenericDraweeView draweeView = (GenericDraweeView) startValues.view;

        final ScalingUtils.InterpolatingScaleType scaleType =
                new ScalingUtils.InterpolatingScaleType(mFromScale, mToScale, startBounds, endBounds);

        draweeView.getHierarchy().setActualImageScaleType(scaleType);

        // A single RoundingParams object is reused every frame and set on the hierarchy again each
        // time, so each new radius takes effect.
        final RoundingParams roundingParams = new RoundingParams();
        draweeView.getHierarchy().setRoundingParams(roundingParams);

        // Starts at 0, ends at 1
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The fraction moves the scale type between its two ends; with a radius of 16 and
                // a fraction of 0.5, the corners are drawn at 8.
                scaleType.setValue(value);

                roundingParams.setCornersRadius(cornersToPx * value);
                draweeView.getHierarchy().setRoundingParams(roundingParams);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e(LOG_TAG, "onAnimationEnd " + mToScale.toString());

                // Replaces the interpolating type with the plain target and sets the exact radius,
                // so the final state does not depend on the last frame's fraction.
                draweeView.getHierarchy().setActualImageScaleType(mToScale);
                roundingParams.setCornersRadius(cornersToPx);
                draweeView.getHierarchy().setRoundingParams(roundingParams);
            }
        });

        return animator;
    }
}
