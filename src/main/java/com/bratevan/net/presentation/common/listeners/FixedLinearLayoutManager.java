package com.bratevan.net.presentation.common.listeners;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives the adapter changing under a running layout: the
 * "Inconsistency detected" error of RecyclerView is logged and the pass is dropped instead of
 * crashing the chat while messages arrive.
 */
public class FixedLinearLayoutManager extends LinearLayoutManager {

    private static final String LOG_TAG = FixedLinearLayoutManager.class.getSimpleName();

    public FixedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(LOG_TAG, "Inconsistent layout pass dropped", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
