/*
 * A titled, horizontally scrolling strip of member cards. The constructor only reads the title
 * icon from XML attributes, because the title and list views do not exist yet. Once a subclass has
 * bound titleView and recyclerView, it calls setupViews, which applies that icon and configures
 * the RecyclerView. Callers then supply a MembersCarouselAdapter and title text.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.MembersCarouselAdapter;
import com.bratevan.net.utils.recyclerview.HorizontalSpaceItemDecoration;


import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class HorizontalMembersCarouselView extends ConstraintLayout {

    /**
     * Math.ceil turns 2.6666667 into 3 in getCountChildVisible, so the partly shown card counts as
     * visible.
     */
    private static final float ITEMS_FULL_COUNT_IN_SCREEN = 2.6666667f; // Value should contain info about how much items need show on the screen (full count and partial).
    private @DrawableRes
    int titleDrawableId;
    TextView titleView;
    RecyclerView recyclerView;

    public HorizontalMembersCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(attrs, 0);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // The gap between cards is view_margin_small.
        HorizontalSpaceItemDecoration decoration = new HorizontalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.view_margin_small));
        recyclerView.addItemDecoration(decoration);
    }

    void readStyledAttributes(AttributeSet attrs, Integer defStyleAttr) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, com.bratevan.net.R.styleable.HorizontalMembersCarouselView, defStyleAttr, 0);
            // Index 0 of the styleable array is read as the title drawable; it is 0 when absent,
            // which shows no icon.
            titleDrawableId = a.getResourceId(0, 0);
            a.recycle();
        }
    }

    void setupViews() {
        setTitleDrawable(titleDrawableId);
        setupRecyclerView();
    }

    public void scrollToStart() {
        // Requires setupViews to have set the layout manager first; getLayoutManager is null
        // before that.
        recyclerView.getLayoutManager().scrollToPosition(0);
    }

    public int getCountChildVisible() {
        return (int) Math.ceil(ITEMS_FULL_COUNT_IN_SCREEN);
    }

    public void setMembersCarouselAdapter(MembersCarouselAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setTitleDrawable(@DrawableRes int drawableRes) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        // A null or empty title hides the title view instead of leaving an empty line.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setTitleText(@StringRes int titleRes) {
        setTitleText(getContext().getString(titleRes));
    }
}
