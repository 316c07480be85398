package com.bratevan.net.adapters;

import android.view.View;

import com.bratevan.net.ui.views.ViewHolderWrapperBase;

import java.util.List;

/**
 * A list adapter of the settings screens. Some screens listen to its rows with the core's
 * ClickListener (onItemClick), others with the app's (onItemClicked); both are taken.
 */
public abstract class SettingsListAdapterBase<T, V extends View> extends RecyclerViewAdapterBase<T, V> {

    /**
     * The screens set their rows again when the settings change, often the same list refilled, so
     * the rows are always shown anew.
     */
    @Override
    public void setItems(List<T> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }

    public void setClickListener(belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase.ClickListener listener) {
        setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClicked(int position, View v) {
                listener.onItemClick(position, v);
            }

            @Override
            public boolean ontItemLongClicked(int position, View v) {
                return listener.onItemLongClick(position, v);
            }
        });
    }
}
