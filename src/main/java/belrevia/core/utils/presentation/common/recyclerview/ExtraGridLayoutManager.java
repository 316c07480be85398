package belrevia.core.utils.presentation.common.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager that survives its adapter's data changing under a layout pass: the pass is
 * dropped instead of crashing on RecyclerView's inconsistency check, and predictive animations,
 * which trigger it, are off.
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
            // The next layout pass, after the adapter's notify call, lays the rows out again.
        }
    }
}
