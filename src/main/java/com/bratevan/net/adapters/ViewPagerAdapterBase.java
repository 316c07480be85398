/*
 * Base pager holding a list of items of type T; subclasses supply instantiateItem, which must
 * return the page's View because destroyItem casts the key to View and isViewFromObject compares
 * it by identity. The add methods append and notify the pager, and a list set to null counts as
 * empty.
 */
package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerAdapterBase<T> extends PagerAdapter {
    List<T> items = new ArrayList<>();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void addItem(T t) {
        if (items == null)
            items = new ArrayList<>();
        items.add(t);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (this.items == null)
            this.items = new ArrayList<>();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself rather than a copy and accepts null, after which the add
     * methods start a new list.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (items != null)
            items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return getItemsCount();
    }

    public int getItemsCount() {
        return items != null ? items.size() : 0;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
