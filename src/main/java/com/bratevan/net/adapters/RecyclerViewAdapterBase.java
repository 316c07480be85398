package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.ui.views.ViewHolderWrapper;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each shown by a view the subclass builds
 * (onCreateItemView) and binds (onBindViewHolder). Clicks and long clicks on a row reach the
 * ClickListener with the row's position.
 */
public abstract class RecyclerViewAdapterBase<T, V extends View> extends RecyclerView.Adapter<ViewHolderWrapper<V>> {

    /**
     * setItems keeps the caller's list itself, so the caller's changes show after a notify call.
     */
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

    public void setItems(List<T> items) {
        this.items = items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * -1 when the item is not in the list.
     */
    public int getItemPosition(T item) {
        return items.indexOf(item);
    }

    public void add(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<? extends T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void updateItem(int position, T item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public ViewHolderWrapperBase.ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ViewHolderWrapperBase.ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
