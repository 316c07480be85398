/*
 * Radio-style list adapter for in-app items. It builds one item view for each row and binds that
 * view with the row's item and whether the row is selected.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.mvp.models.payments.InAppItem;
import com.bratevan.net.ui.views.AppBillingListItemView;
import com.bratevan.net.ui.views.AppBillingListItemView_;
import com.bratevan.net.ui.views.ViewHolderWrapper;

public class AppBillingListAdapter extends RecyclerViewRadioAdapterBase<InAppItem, AppBillingListItemView> {

    @Override
    protected AppBillingListItemView onCreateItemView(ViewGroup parent, int viewType) {
        return AppBillingListItemView_.build(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper<AppBillingListItemView> holder, int position) {
        // The selection flag comes from the base class's isSelected, so rebinding a row shows its
        // current selected state.
        holder.getView().bind(items.get(position), isSelected(position));
    }

}
