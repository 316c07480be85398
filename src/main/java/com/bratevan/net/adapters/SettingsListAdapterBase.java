package com.bratevan.net.adapters;

import android.view.View;

import com.bratevan.net.ui.views.ViewHolderWrapperBase;

/**
 * A list adapter of the settings screens. Some screens listen to its rows with the core's
 * ClickListener (onItemClick), others with the app's (onItemClicked); both are taken.
 */
public abstract class SettingsListAdapterBase<T, V extends View> extends RecyclerViewAdapterBase<T, V> {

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
