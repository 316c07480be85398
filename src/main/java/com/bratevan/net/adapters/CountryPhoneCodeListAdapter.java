/*
 * Recycler adapter for the phone code country list. It builds one row view per country and fills
 * each row from the item at its position in the base class's items list.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;
import com.bratevan.net.ui.views.CountryPhoneCodeListItemView;
import com.bratevan.net.ui.views.CountryPhoneCodeListItemView_;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;

/**
 * One row per country of the phone entry: its flag, name and telephone code.
 */
public class CountryPhoneCodeListAdapter extends RecyclerViewAdapterBase<CountryPhoneCode, CountryPhoneCodeListItemView> {

    @Override
    protected CountryPhoneCodeListItemView onCreateItemView(ViewGroup parent, int viewType) {
        // A new row view for each view holder, built with the parent's context.
        return CountryPhoneCodeListItemView_.build(parent.getContext());
    }

    /**
     * The holder hands back a plain View, so it is cast to the row type before the country is
     * bound.
     */
    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        ((CountryPhoneCodeListItemView) holder.getView()).bindCountry(items.get(position));
    }
}
