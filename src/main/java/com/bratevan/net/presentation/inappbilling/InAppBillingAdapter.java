/*
 * Shows InAppBillingItem rows as AppBillingListItemView in a RecyclerView. Each row is bound with
 * its item and with whether the radio-style base reports that position as selected.
 */
package com.bratevan.net.presentation.inappbilling;

import android.view.ViewGroup;

import com.bratevan.net.adapters.RecyclerViewRadioAdapterBase;
import com.bratevan.net.models.entities.inappbilling.InAppBillingItem;
import com.bratevan.net.ui.views.ViewHolderWrapper;

public class InAppBillingAdapter extends RecyclerViewRadioAdapterBase<InAppBillingItem, AppBillingListItemView> {
    @Override
    protected AppBillingListItemView onCreateItemView(ViewGroup parent, int viewType) {
        return AppBillingListItemView_.build(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper<AppBillingListItemView> holder, int position) {
        // The selected flag comes from the base's isSelected at bind time, so a row shows a change
        // of selection only after it is bound again.
        holder.getView().bind(items.get(position), isSelected(position));
    }
}
