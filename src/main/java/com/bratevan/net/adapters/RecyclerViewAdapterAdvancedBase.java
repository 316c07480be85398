package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.ui.views.ListViewHolderWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items whose rows can have a "member is bold" title: each
 * row is a view the subclass builds (onCreateItemView) and binds (onBindViewHolder), and clicks
 * reach the ListViewHolderWrapper.ClickListener with the row's position. Every change of the list
 * here notifies the RecyclerView.
 */
public abstract class RecyclerViewAdapterAdvancedBase<T, V extends View> extends RecyclerView.Adapter<ListViewHolderWrapper<V>> {

    /**
     * setItems keeps the caller's list itself, so adapter and caller share it.
     */
    protected List<T> items = new ArrayList<>();

    private ListViewHolderWrapper.ClickListener clickListener;

    /**
     * What every row reports to: it passes clicks on to the listener set last, so a listener set
     * after the rows were created still gets their clicks.
     */
    private final ListViewHolderWrapper.ClickListener rowListener = new ListViewHolderWrapper.ClickListener() {
        @Override
        public void onBoldTitleClick() {
            if (clickListener != null) {
                clickListener.onBoldTitleClick();
            }
        }

        @Override
        public void onItemClick(int position, View v) {
            if (clickListener != null) {
                clickListener.onItemClick(position, v);
            }
        }

        @Override
        public boolean onItemLongClick(int position, View v) {
            return clickListener != null && clickListener.onItemLongClick(position, v);
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ListViewHolderWrapper<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListViewHolderWrapper<>(onCreateItemView(parent, viewType), rowListener);
    }

    protected abstract V onCreateItemView(ViewGroup parent, int viewType);

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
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

    /**
     * Appends the item; returns its position.
     */
    public int add(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
        return items.size() - 1;
    }

    /**
     * Inserts the item at the position; returns the position.
     */
    public int add(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
        return position;
    }

    public void addAll(List<T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void addAll(int startPosition, List<T> newItems) {
        items.addAll(startPosition, newItems);
        notifyItemRangeInserted(startPosition, newItems.size());
    }

    /**
     * The list's content becomes the given items (the list object stays the same).
     */
    public void replaceAll(List<T> newItems) {
        List<T> copy = new ArrayList<>(newItems);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    public void setItem(int position, T item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void removeAll() {
        items.clear();
        notifyDataSetChanged();
    }

    public ListViewHolderWrapper.ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ListViewHolderWrapper.ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
