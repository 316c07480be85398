/*
 * Shows InvisibleCost prices in a list view, each row a BoldMemberServicePriceItemView bound with
 * its price and the member's current invisible state, read from userCommand on every bind.
 * userCommand is filled from outside this class and must be set before the first getView.
 */
package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratevan.net.mvp.models.payments.InvisibleCost;
import com.bratevan.net.ui.views.BoldMemberServicePriceItemView;
import com.bratevan.net.ui.views.BoldMemberServicePriceItemView_;
import com.bratevan.net.utils.command.UserCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * The incognito durations on sale, one row each (the same rows as the bold prices).
 */
public class InvisibleMemberServicePricesAdapter extends BaseAdapter {

    UserCommand userCommand;

    private List<InvisibleCost> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public InvisibleCost getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows are identified by their service id, not by their position.
        return items.get(position).getServiceId();
    }

    /**
     * Appends to the list held now, which after setItems is the caller's own list.
     */
    public void addItems(List<InvisibleCost> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<InvisibleCost> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoldMemberServicePriceItemView view;
        if (convertView == null) {
            view = BoldMemberServicePriceItemView_.build(parent.getContext());
        } else {
            // A recycled row is reused as it is, so every row must be this view type.
            view = (BoldMemberServicePriceItemView) convertView;
        }

        view.bind(getItem(position), userCommand.isInvisible());
        return view;
    }

}
