/*
 * Spaces out the cells of a fixed-column RecyclerView grid using only the dividers' intrinsic
 * sizes, without drawing them.
 */
package belrevia.core.utils.presentation.common.recyclerview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid of numColumns: the horizontal divider's height below each row
 * but the last, the vertical divider's width between the columns.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final int numColumns;

    public GridDividerItemDecoration(Drawable horizontalDivider, Drawable verticalDivider, int numColumns) {
        this.horizontalSpace = horizontalDivider == null ? 0 : horizontalDivider.getIntrinsicHeight();
        this.verticalSpace = verticalDivider == null ? 0 : verticalDivider.getIntrinsicWidth();
        this.numColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % numColumns;
        // The insets split verticalSpace so each cell loses the same total width: with 3 columns
        // and 30 px, the left/right insets are 0/20, 10/10 and 20/0.
        outRect.left = column * verticalSpace / numColumns;
        outRect.right = verticalSpace - (column + 1) * verticalSpace / numColumns;
        // A cell's row is position / numColumns and the last row is (itemCount - 1) / numColumns,
        // so with 7 items in 3 columns, rows 0 and 1 get the gap and row 2 does not.
        outRect.bottom = position / numColumns < (state.getItemCount() - 1) / numColumns ? horizontalSpace : 0;
    }
}
