/*
 * Draws a two-tone line under each visible row. A segment in the white text color covers a quarter
 * of the width on the start side, and the light gray text color covers the rest. Both segments are
 * recomputed from the parent width on every draw and swap sides in RTL.
 */
package com.bratevan.net.utils.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.R;

public class PollsListDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final String LOG_TAG = StartEndFullDividerItemDecoration.class.getSimpleName();

    private Context context;
    private Paint paint1, paint2;

    public PollsListDividerItemDecoration(Context context) {
        this.context = context;
        paint1 = new Paint();
        paint2 = new Paint();

        paint1.setColor(ContextCompat.getColor(context, R.color.text_color_white));
        paint2.setColor(ContextCompat.getColor(context, R.color.text_color_gray_light));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft;
        int dividerRight;
        boolean isRtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            // With width 1000, the white part spans 750..1000 in RTL and 0..250 otherwise, and the
            // gray part fills 0..750 or 250..1000.
            dividerLeft = (int) (parent.getWidth() * .75);
            dividerRight = parent.getWidth();
        } else {
            dividerLeft = 0;
            dividerRight = (int) (parent.getWidth() * .25);
        }

        // light part of the line covers the rest of the width
        int startLeft = isRtl ? 0 : dividerRight;
        int startRight = isRtl ? dividerLeft : parent.getWidth();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Horizontal line drawing
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            // Line thickness is the view_margin_min dimension, read from resources for each child.
            int bottom = top + context.getResources().getDimensionPixelSize(R.dimen.view_margin_min);

            // When only one child is visible, no lines are drawn at all.
            if (childCount > 1) {
                c.drawRect(dividerLeft, top, dividerRight, bottom, paint1);
                c.drawRect(startLeft, top, startRight, bottom, paint2);
            }
        }
    }
}
