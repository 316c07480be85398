/*
 * Shows Manufacturer items as one-line text rows from the platform's simple_list_item_1 layout.
 * The core RecyclerViewAdapterBase holds the items and passes row clicks on by position.
 */
package com.bratevan.net.adapters.extparams.car;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevan.net.mvp.models.user.automobile.Manufacturer;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;

import org.androidannotations.annotations.EBean;

/**
 * One row per car manufacturer, by its title.
 */
@EBean
public class ManufacturerAdapter extends RecyclerViewAdapterBase<Manufacturer, TextView> {

    @Override
    protected TextView onCreateItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent supplies
        // only the layout params. The cast holds because that layout's root is a TextView.
        return (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    /**
     * The holder is raw, so its view is cast back to the TextView built above.
     */
    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        ((TextView) holder.getView()).setText(items.get(position).getTitle());
    }
}
