/*
 * Adds a fixed gap on the end side of every item except the last adapter item, on the left in RTL
 * and on the right otherwise.
 */
package com.bratevan.net.utils.recyclerview;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Добавление пустого пространства между элементами горизонтального списка
 */
public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int endSpaceHeight;

    public HorizontalSpaceItemDecoration(int horizontalSpaceHeight) {
        this.endSpaceHeight = horizontalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires an attached adapter; the last position gets no offset, so no trailing gap
        // follows the final item.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                outRect.left = endSpaceHeight;
            } else {
                outRect.right = endSpaceHeight;
            }
        }
    }
}
