package belrevia.core.utils.presentation.common.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose items predictive animations do not trip over: a list replaced while it scrolls is
 * laid out anew rather than crashing on stale positions.
 */
public class ExtraGridLayoutManager extends GridLayoutManager {

    public ExtraGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The adapter changed under the layout; the next pass lays the new list out.
            requestLayout();
        }
    }
}
