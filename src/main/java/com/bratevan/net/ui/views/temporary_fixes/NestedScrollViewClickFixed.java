package com.bratevan.net.ui.views.temporary_fixes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView whose children get the first tap after a fling: a touch down that stops a
 * fling still in progress is not taken by the scroll view for itself.
 */
public class NestedScrollViewClickFixed extends NestedScrollView {

    public NestedScrollViewClickFixed(Context context) {
        super(context);
    }

    public NestedScrollViewClickFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewClickFixed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && intercepted) {
            // The down only stopped the fling: leave the tap to the child under the finger.
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            return false;
        }
        return intercepted;
    }
}
