/*
 * Shows InAppBillingItem rows as InAppBillingGoogleListItemVIew in a RecyclerView. Each row view
 * is created through its build factory and filled by bind with the item at its position.
 */
package com.bratevan.net.presentation.inappbilling;

import android.view.ViewGroup;

import com.bratevan.net.adapters.RecyclerViewAdapterBase;
import com.bratevan.net.models.entities.inappbilling.InAppBillingItem;
import com.bratevan.net.ui.views.ViewHolderWrapper;

public class InAppBillingGoogleAdapter extends RecyclerViewAdapterBase<InAppBillingItem, InAppBillingGoogleListItemVIew> {
    @Override
    protected InAppBillingGoogleListItemVIew onCreateItemView(ViewGroup parent, int viewType) {
        return InAppBillingGoogleListItemVIew_.build(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper<InAppBillingGoogleListItemVIew> holder, int position) {
        // The item is fetched through the base's getItem rather than by indexing the list
        // directly.
        holder.getView().bind(getItem(position));
    }
}
