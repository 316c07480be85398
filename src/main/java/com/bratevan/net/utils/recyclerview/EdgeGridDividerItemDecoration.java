/*
 * Sets grid spacing so the outer edges and the gap between two columns get the same total width.
 * Horizontal offsets are set only for items whose span size is 1, and they depend only on whether
 * the item sits in span 0. Every item gets a top offset of the full thickness, whatever its span
 * size. The parent must use ExtraGridLayoutManager, or the cast fails.
 */
package com.bratevan.net.utils.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.ui.views.GridDividerItemDecoration;
import belrevia.core.utils.presentation.common.recyclerview.ExtraGridLayoutManager;

public class EdgeGridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final String LOG_TAG = GridDividerItemDecoration.class.getSimpleName();
    private int thickness;
    private int mNumColumns;
    private Integer layoutDirection;

    public EdgeGridDividerItemDecoration(int thickness, int mNumColumns) {
        this.thickness = thickness;
        this.mNumColumns = mNumColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        ExtraGridLayoutManager layoutManager = (ExtraGridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        if (layoutManager.getSpanSizeLookup().getSpanSize(position) == 1) {
            int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(position, layoutManager.getSpanCount());
            boolean isFirstSpan = spanIndex == 0;
            // The layout direction is read from the parent on the first call and kept for all
            // later calls.
            if (layoutDirection == null) {
                layoutDirection = parent.getLayoutDirection();
            }

            if (isFirstSpan) {
                // With thickness 5, the first column gets 5 at its outer start and 2 inward, and
                // other columns get 5 at the outer end and 3 inward. Two columns therefore meet
                // with a 2 + 3 = 5 gap, and the subtraction keeps odd thicknesses from losing a
                // pixel.
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    outRect.left = thickness;
                    outRect.right = thickness / 2;
                } else {
                    outRect.right = thickness;
                    outRect.left = thickness / 2;
                }
            } else {
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    outRect.right = thickness;
                    outRect.left = thickness - (thickness / 2);
                } else {
                    outRect.left = thickness;
                    outRect.right = thickness - (thickness / 2);
                }
            }
        }
        outRect.top = thickness;
    }

    private int getSuitableDividerSize(int itemCount, int maxSize) {
        int size = maxSize;
        while ((itemCount - size) % mNumColumns != 0) {
            size--;
        }
        return size;
    }
}
