/*
 * Fresco SimpleDraweeView whose animateTransform ignores the given matrix and only asks for a
 * redraw.
 */
package com.bratevan.net.presentation.common;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class TranslateDraweeView extends SimpleDraweeView {

    public TranslateDraweeView(Context context) {
        super(context);
    }

    public TranslateDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslateDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TranslateDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    /**
     * Overrides without calling super, so the matrix is never applied here and only a redraw is
     * scheduled.
     */
    @Override
    public void animateTransform(Matrix matrix) {
        invalidate();
    }
}
