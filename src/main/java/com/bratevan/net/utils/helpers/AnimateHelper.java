/*
 * Fades a view toward a target visibility and applies that visibility only when the animation
 * ends.
 */
package com.bratevan.net.utils.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimateHelper {

    public static void animateView(View view, final int toVisibility, float toAlpha, int duration) {
        boolean show = toVisibility == View.VISIBLE;
        if (show) {
            // A fade-in starts from alpha 0; a fade-out starts from the current alpha, ends at 0
            // and ignores toAlpha.
            view.setAlpha(0);
        }
        // The view is kept VISIBLE during the animation, even when hiding, so the fade-out can be
        // seen.
        view.setVisibility(View.VISIBLE);
        view.animate()
                .setDuration(duration)
                .alpha(show ? toAlpha : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(toVisibility);
                    }
                });
    }
}
