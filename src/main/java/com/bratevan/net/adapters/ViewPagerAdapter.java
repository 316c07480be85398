/*
 * Pager over a growing list of ready-made views: instantiateItem attaches the page's view to the
 * container and returns that view as the page key, isViewFromObject matches by identity,
 * destroyItem detaches it, and addView appends a page and tells the pager the data changed.
 */
package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> pages = new ArrayList<>();

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View listItemView = pages.get(position);
        container.addView(listItemView);
        return listItemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    public void addView(View listItemView) {
        pages.add(listItemView);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
