package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter whose pages go round: with more than one item the pager gets many copies of the
 * list, and getStartPosition is a page in the middle that shows the first item, so the member can
 * swipe either way from it. Subclasses build the page for getRealPosition(position).
 */
public abstract class LoopPhotoBaseAdapter<T> extends PagerAdapter {

    /**
     * How many times the list is repeated for the pager.
     */
    private static final int LOOPS = 1000;

    protected List<T> items = new ArrayList<>();

    @Override
    public abstract View instantiateItem(@NonNull ViewGroup container, int position);

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(getRealPosition(position));
    }

    /**
     * The number of items, not of pages.
     */
    public int getItemCount() {
        return items.size();
    }

    public int getRealCount() {
        return items.size();
    }

    /**
     * The item a page shows; 0 for an empty list.
     */
    public int getRealPosition(int position) {
        return items.isEmpty() ? 0 : position % items.size();
    }

    /**
     * The page showing the first item that has pages on both sides; 0 when nothing goes round.
     */
    public int getStartPosition() {
        return items.size() > 1 ? items.size() * (LOOPS / 2) : 0;
    }

    @Override
    public int getCount() {
        return items.size() > 1 ? items.size() * LOOPS : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt when the items change.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
