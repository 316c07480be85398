/*
 * Draws one-pixel light gray lines: an optional one across the top of the list, one along its
 * bottom edge, and one under each visible row, inset from the left. All lines share one Paint
 * built in init, which both constructors call after storing the context.
 */
package com.bratevan.net.utils.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.R;
import com.bratevan.net.utils.helpers.ViewHelper;

public class StartEndFullDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final String LOG_TAG = StartEndFullDividerItemDecoration.class.getSimpleName();
    private boolean topDivider = true;
    private Context context;
    private Paint paint;

    public StartEndFullDividerItemDecoration(Context context) {
        this.context = context;
        init();
    }

    public StartEndFullDividerItemDecoration(Context context, boolean topDivider) {
        this.context = context;
        this.topDivider = topDivider;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.text_color_gray_light));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The row line starts at the view_vertical_margin_middle inset from the left, including in
        // RTL.
        int dividerLeft = ViewHelper.getPixelSizeById(context, R.dimen.view_vertical_margin_middle);
        final int dividerRight = parent.getWidth();

        final int childCount = parent.getChildCount();
        // The top and bottom borders use the parent's own coordinates, so they stay fixed while
        // rows scroll beneath them.
        if (topDivider) {
            c.drawRect(0, 0, dividerRight, 1, paint);
        }
        c.drawRect(0, parent.getHeight() - 1, dividerRight, parent.getHeight(), paint);

        for (int i = 0; i < childCount; i++) {
            // Horizontal line drawing
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            // Row lines appear only when more than one child is visible.
            if (childCount > 1) {
                c.drawRect(dividerLeft, top, dividerRight, top + 1, paint);
            }
        }
    }
}
