/*
 * Sets the spacing between items of a grid list and draws nothing itself. Items outside the first
 * column get a side gap the width of the horizontal divider on their leading side. Items past the
 * first mNumColumns positions get a top gap the height of the vertical divider. The list must use
 * ExtraGridLayoutManager, because the offsets are computed from its span lookup.
 */
package com.bratevan.net.ui.views;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import belrevia.core.utils.presentation.common.recyclerview.ExtraGridLayoutManager;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final String LOG_TAG = GridDividerItemDecoration.class.getSimpleName();

    /**
     * Read from the parent on the first call and reused afterwards, so later direction changes are
     * not seen.
     */
    private Integer layoutDirection;
    private int mNumColumns;

    private Drawable mHorizontalDivider;
    private Drawable mVerticalDivider;

    public GridDividerItemDecoration(Drawable mHorizontalDivider, Drawable mVerticalDivider, int mNumColumns) {
        this.mHorizontalDivider = mHorizontalDivider;
        this.mVerticalDivider = mVerticalDivider;
        this.mNumColumns = mNumColumns;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        ExtraGridLayoutManager layoutManager = ((ExtraGridLayoutManager) parent.getLayoutManager());

        int adapterPosition = parent.getChildAdapterPosition(view);

        // With span count 3 and single-span items, position 4 has index 1, so it is not at the
        // start and gets a side gap.
        int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanIndex(adapterPosition, layoutManager.getSpanCount());
        boolean isStart = spanGroupIndex == 0;


        if (layoutDirection == null) {
            layoutDirection = parent.getLayoutDirection();
        }
        if (!isStart) {
            // Left-to-right layouts put the gap on the left and the other direction puts it on the
            // right, always at the item's leading edge.
            if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                outRect.left = mHorizontalDivider.getIntrinsicWidth();
            } else {
                outRect.right = mHorizontalDivider.getIntrinsicWidth();
            }
        }

        // This is true for the first row: with mNumColumns 3, positions 0 to 2 get no top gap and
        // position 3 gets one.
        boolean notTop = parent.getChildAdapterPosition(view) < mNumColumns;
        if (!notTop) {
            outRect.top = mVerticalDivider.getIntrinsicHeight();
        }

    }


}
