package com.renmetix.kancher.datedividermessage;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header above each item whose header id differs from its neighbour's in reading order,
 * and reserves room for it through item offsets. The default wiring accepts only a
 * LinearLayoutManager.
 */
public class DateHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Keyed by adapter position; findHeaderPositionUnder searches it by point.
     */
    private final SparseArray<Rect> mHeaderRects = new SparseArray<>();
    private final RecyclerDividerAdapter mAdapter;
    /**
     * Scratch rect for header margins, shared by the offset and draw passes so neither allocates
     * per item.
     */
    private final Rect mTempRect = new Rect();
    private final HeaderProvider mHeaderProvider;
    private final OrientationProvider mOrientationProvider;
    private final DimensionCalculator mDimensionCalculator;


    private DateHeaderDecoration(RecyclerDividerAdapter adapter, OrientationProvider orientationProvider,
                                 DimensionCalculator dimensionCalculator, HeaderProvider headerProvider) {
        mAdapter = adapter;
        mHeaderProvider = headerProvider;
        mOrientationProvider = orientationProvider;
        mDimensionCalculator = dimensionCalculator;
    }

    /**
     * Default wiring: linear orientation, a default DimensionCalculator, and a HeaderViewCache
     * built from the same adapter and orientation provider.
     */
    public DateHeaderDecoration(RecyclerDividerAdapter adapter) {
        this(adapter, new LinearLayoutOrientationProvider(), new DimensionCalculator());
    }

    private DateHeaderDecoration(RecyclerDividerAdapter adapter, OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator) {
        this(adapter, orientationProvider, dimensionCalculator, new HeaderViewCache(adapter, orientationProvider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        // The super call zeroes outRect, so items without a new header get no extra space.
        super.getItemOffsets(outRect, itemView, parent, state);

        int itemPosition = parent.getChildAdapterPosition(itemView);
        // An item not bound to an adapter position keeps zero offsets.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        if (hasNewHeader(itemPosition, mOrientationProvider.isReverseLayout(parent))) {
            View header = getHeaderView(parent, itemPosition);
            setItemOffsetsForHeader(outRect, header, mOrientationProvider.getOrientation(parent));
        }
    }

    /**
     * Writes only top (vertical) or left (horizontal); the other sides keep what the superclass
     * set. Example: a 40 px header with 8 px top and 4 px bottom margins reserves 52 px.
     */
    private void setItemOffsetsForHeader(Rect itemOffsets, View header, int orientation) {
        mDimensionCalculator.initMargins(mTempRect, header);
        if (orientation == RecyclerView.VERTICAL) {
            itemOffsets.top = header.getHeight() + mTempRect.top + mTempRect.bottom;
        } else {
            itemOffsets.left = header.getWidth() + mTempRect.left + mTempRect.right;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        mHeaderRects.clear();

        final int childCount = parent.getChildCount();

        // Nothing to draw with no attached children or an empty adapter.
        if (childCount <= 0 || mAdapter.getItemCount() <= 0) { return; }

        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);
            final int adapterPos = parent.getChildAdapterPosition(child);

            if (adapterPos != RecyclerView.NO_POSITION) {
                if (hasNewHeader(adapterPos, mOrientationProvider.isReverseLayout(parent))) {
                    View header = mHeaderProvider.getHeader(parent, adapterPos);

                    // The header's bottom sits mTempRect.bottom above the child's top, inside the
                    // space getItemOffsets reserved. Example: child top 200, header height 40,
                    // bottom margin 4 gives top 156 and bottom 196.
                    Rect bookmark = new Rect(parent.getPaddingLeft(), child.getTop() - header.getHeight() - mTempRect.bottom,
                            parent.getWidth() - parent.getPaddingRight() - mTempRect.right, child.getTop() - mTempRect.bottom);
                    mHeaderRects.put(adapterPos, bookmark);
                    canvas.save();

                    parent.getLayoutManager().getClipToPadding();

                    // The cache lays headers out at (0,0), so translating the canvas positions
                    // them. save/restore keeps the translation out of later draws.
                    canvas.translate(bookmark.left, bookmark.top);
                    header.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }

    /**
     * Sets the bounds for the given clip rect to the area where the header for itemPosition should be rendered.
     *
     * @param clipRect      the Rect to set the bounds, this object is modified directly
     * @param recyclerView  the RecyclerView that the header is rendered in, used for available width/height and child indices
     * @param headerChild   the child used to calculate the bounds
     */
    private void initClipRectForHeader(Rect clipRect, RecyclerView recyclerView, View headerChild) {
        mDimensionCalculator.initMargins(clipRect, headerChild);
        if (mOrientationProvider.getOrientation(recyclerView) == RecyclerView.VERTICAL) {
            clipRect.set(recyclerView.getPaddingLeft(), headerChild.getTop(),
                    recyclerView.getWidth() - recyclerView.getPaddingRight() - clipRect.right,
                    headerChild.getBottom());
        } else {
            clipRect.set(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                    recyclerView.getWidth() - recyclerView.getPaddingRight(),
                    recyclerView.getHeight() - recyclerView.getPaddingBottom() - clipRect.bottom);
        }
    }

    /**
     * Determines if an item in the list should have a header that is different than the item in the list that immediately precedes
     * it. Items with no headers will always return false.
     *
     * @param position          of the list item in question
     * @param isReverseLayout   TRUE if layout manager has flag isLayoutReversed set to true
     * @return TRUE if this item has a header that is different than the previous item in the list
     *      or if the previous item has no header.
     */
    public boolean hasNewHeader(int position, boolean isReverseLayout) {
        // Negative header ids mean "no header".
        if (indexOutOfBounds(position)) {
            return false;
        }

        long headerId = mAdapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }

        long nextItemHeaderId = -1;
        // The neighbour is the item shown just before this one: position - 1 normally, position +
        // 1 when reversed. For example, in a reversed layout position 5 compares with 6.
        final int nextItemPosition = position + (isReverseLayout ? 1 : -1);
        if (!indexOutOfBounds(nextItemPosition)) {
            nextItemHeaderId = mAdapter.getHeaderId(nextItemPosition);
        }
        // The first item in reading order (0, or the last index when reversed) always gets a
        // header. A missing neighbour keeps id -1, which never equals a valid id.
        return position == (isReverseLayout ? mAdapter.getItemCount() - 1 : 0) || headerId != nextItemHeaderId;
    }

    private boolean indexOutOfBounds(int position) {
        return position < 0 || position >= mAdapter.getItemCount();
    }

    /**
     * Finds the header view for the given position using the {@link HeaderProvider}.
     *
     * @param parent The RecyclerView that the headers are drawn into
     * @param position The position of the list item in question
     * @return The header view for this item position
     */
    public View getHeaderView(RecyclerView parent, int position) {
        return mHeaderProvider.getHeader(parent, position);
    }

    /**
     * Finds the header position for a given x, y location.
     *
     * @param x The x position of the touch event
     * @param y The y position of the touch event
     * @return The position of the header
     */
    public int findHeaderPositionUnder(int x, int y) {
        // Returns the key of the first stored rect, in key order, that contains the point; -1 if
        // none does.
        for (int i = 0; i < mHeaderRects.size(); i++) {
            Rect headerRect = mHeaderRects.get(mHeaderRects.keyAt(i));
            if (headerRect.contains(x, y)) {
                return mHeaderRects.keyAt(i);
            }
        }
        return -1;
    }

    /**
     * Drops the cached header views so the next draw recreates and rebinds them. Call this after
     * header content changes.
     */
    public void invalidateHeaders() {
        mHeaderProvider.invalidate();
    }
}
