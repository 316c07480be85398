package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose top and bottom edges fade out while more content lies beyond them.
 */
public class FadingEdgeRecyclerView extends RecyclerView {

    public FadingEdgeRecyclerView(Context context) {
        this(context, null);
    }

    public FadingEdgeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength(getResources().getDimensionPixelSize(il.co.dateland.R.dimen.view_vertical_margin_middle));
    }

    /**
     * No fade at the bottom once the last row is shown.
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        return canScrollVertically(1) ? super.getBottomFadingEdgeStrength() : 0f;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return canScrollVertically(-1) ? super.getTopFadingEdgeStrength() : 0f;
    }
}
