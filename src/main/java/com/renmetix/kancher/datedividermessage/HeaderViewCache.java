/*
 * Builds, measures and caches one header view per header id for a divider adapter. getHeader
 * returns the cached view for the position's header id, or creates one through the adapter, lays
 * it out at the origin and stores it. invalidate drops every cached view, so the next calls
 * rebuild them.
 */
package com.renmetix.kancher.datedividermessage;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewCache implements HeaderProvider {

    private final RecyclerDividerAdapter<RecyclerView.ViewHolder>
            mAdapter;
    private final LongSparseArray<View> mHeaderViews = new LongSparseArray<>();
    private final OrientationProvider mOrientationProvider;

    public HeaderViewCache(RecyclerDividerAdapter<RecyclerView.ViewHolder> adapter, OrientationProvider orientationProvider) {
        mAdapter = adapter;
        mOrientationProvider = orientationProvider;
    }

    @Override
    public View getHeader(RecyclerView parent, int position) {
        final long headerId = mAdapter.getHeaderId(position);
        // Positions that share a header id share one view, bound from the first position that
        // asked for it.
        View header = mHeaderViews.get(headerId);
        if (header == null) {
            final RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;

            // if the item view does not have layout params specified, set some default ones
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            final int widthMeasureSpec;
            final int heightMeasureSpec;
            // if orientation is vertical, the width is whatever the parent says it is
            if (mOrientationProvider.getOrientation(parent) == RecyclerView.VERTICAL) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            }
            // if horizontal, the height is whatever the parent says it is
            else {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }
            // The parent's padding is subtracted and the header's own layout params decide the
            // final spec. For example, with a WRAP_CONTENT width and an exact 1080 px parent with
            // 16 px padding on each side, the width becomes at most 1048.
            final int childWidth = ViewGroup.getChildMeasureSpec(widthMeasureSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            final int childHeight = ViewGroup.getChildMeasureSpec(heightMeasureSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

            header.measure(childWidth, childHeight);
            // Laid out at 0,0 because the decoration draws the header by translating the canvas
            // rather than placing it inside the parent.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            mHeaderViews.put(headerId, header);
        }
        return header;
    }

    @Override
    public void invalidate() {
        // Needed after header contents change, since cached views are otherwise reused unchanged.
        mHeaderViews.clear();
    }

}
