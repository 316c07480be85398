package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bratevan.net.ui.views.ViewHolderWrapper;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items of which at most one is selected (RadioAdapter),
 * each shown by a view the subclass builds (onCreateItemView) and binds (onBindViewHolder). Clicks
 * on a row reach the ClickListener with the row's position; selecting is the listener's choice.
 */
public abstract class RecyclerViewRadioAdapterBase<T, V extends View> extends RadioAdapter<ViewHolderWrapper<V>> {

    protected List<T> items = new ArrayList<>();
    private ViewHolderWrapperBase.ClickListener clickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final ViewHolderWrapper<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderWrapper<>(onCreateItemView(parent, viewType), clickListener);
    }

    protected abstract V onCreateItemView(ViewGroup parent, int viewType);

    public List<T> getItems() {
        return items;
    }

    /**
     * Shows the list (kept as given) from the start, with nothing selected.
     */
    public void setItems(List<T> items) {
        this.items = items;
        selectedItemPosition = -1;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Empties the list (a new one, so the list last given stays as it was) and the selection.
     */
    public void removeAll() {
        items = new ArrayList<>();
        selectedItemPosition = -1;
        notifyDataSetChanged();
    }

    public ViewHolderWrapperBase.ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ViewHolderWrapperBase.ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
