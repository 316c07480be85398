/*
 * Shows a looping photo adapter in a ViewPager with a page counter and a loading indicator.
 * setAdapterAndPage or setLoopPhotoAdapter stores the adapter and calls showPage. showPage puts
 * the pager onto that adapter, moves to the page and sets the counter. After that, the pager
 * reports page changes through onPageSelected, which recomputes the counter. The three view fields
 * are filled, and setupPager is called, by the PhotoCarouselView_ subclass after inflation, so the
 * public methods that touch those fields need that to have happened.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.adapters.LoopPhotoBaseAdapter;

import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class PhotoCarouselView extends RelativeLayout implements ViewPager.OnPageChangeListener
{

    public PhotoCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    ViewPager viewPager;

    TextView photoCounterText;

    DotProgressBar progressBar;

    private LoopPhotoBaseAdapter loopPhotoAdapter;

    /**
     * Pager positions can run past the item count, so the label uses the position modulo the
     * count. With 4 items, index 9 gives 9 % 4 + 1 = 2, shown with total 4. No adapter, or zero
     * items, gives an empty label.
     */
    private String pageCounterLabel(int index) {
        if (loopPhotoAdapter == null || loopPhotoAdapter.getItemCount() <= 0) {
            return "";
        }

        return getContext().getString(R.string.page_of_pages, index % loopPhotoAdapter.getItemCount() + 1, loopPhotoAdapter.getItemCount());
    }

    public void showPage(int index) {
        // Setting the adapter again drops pages the pager already built, before it smooth-scrolls
        // to index.
        viewPager.setAdapter(loopPhotoAdapter);
        viewPager.setCurrentItem(index, true);
        photoCounterText.setText(pageCounterLabel(index));
    }

    void setupPager() {
        // Keeps three pages alive on each side of the current one; registering this view routes
        // page selection to onPageSelected.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
    }

    public void setAdapterAndPage(LoopPhotoBaseAdapter adapter, int index) {
        loopPhotoAdapter = adapter;
        showPage(index);

    }

    public LoopPhotoBaseAdapter getLoopPhotoAdapter() {
        return loopPhotoAdapter;
    }

    public TextView getPhotoCounterText() {
        return photoCounterText;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        photoCounterText.setText(pageCounterLabel(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The counter label for the current page, after the adapter's items changed.
     */
    public void refreshCounterText() {
        photoCounterText.setText(pageCounterLabel(viewPager.getCurrentItem()));
    }

    /**
     * Shows the adapter's new items from its start page (the pager keeps stale pages otherwise).
     */
    public void notifyUpdate() {
        showPage(loopPhotoAdapter.getStartPosition());
    }

    public void setLoadingMode(boolean isLoadingMode) {
        if (getRootView() == null) {
            return;
        }

        progressBar.setVisibility(isLoadingMode ? View.VISIBLE : View.GONE);
        // While loading, the counter turns INVISIBLE rather than GONE, so it keeps its place in
        // the layout; when not loading, the progress bar is removed from the layout.
        photoCounterText.setVisibility(isLoadingMode ? INVISIBLE : View.VISIBLE);
    }

    /**
     * Empties the carousel (a blocked or inactive profile shows no photos).
     */
    public void reset() {
        // Only the pager and the label are cleared; loopPhotoAdapter stays set, so a later
        // notifyUpdate puts its pages back.
        getViewPager().setAdapter(null);
        getPhotoCounterText().setText("");
    }

    public void setLoopPhotoAdapter(LoopPhotoBaseAdapter loopPhotoAdapter) {
        // Starts at the adapter's own start position; a null adapter throws NullPointerException
        // here.
        setAdapterAndPage(loopPhotoAdapter, loopPhotoAdapter.getStartPosition());
    }

}
