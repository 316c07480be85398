/*
 * List adapter for a group of editable properties. setItems fills the rows, and getView binds each
 * row and sets its click handler. When a row is tapped, the handler tells the listener that is set
 * at that moment. After an edit, updateItem puts the new value in place and refreshItem redraws
 * the list.
 */
package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.ui.views.PropertyEditItemView;
import com.bratevan.net.ui.views.PropertyEditItemView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

/**
 * The rows of a group of the member's properties: title, current value, and a tap to edit.
 */
@EBean
public class PropertyEditAdapter extends BaseAdapter {

    public interface OnItemSelectedListener {
        /**
         * id gets the same value as position, since getItemId returns the position.
         */
        void onItemSelected(PropertyEditItemView view, int position, int id);
    }

    private List<ExtParam> items = new ArrayList<>();

    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Takes a raw List and stores the caller's list itself, not a copy. A null list becomes an
     * empty list, so getCount returns 0.
     */
    public void setItems(List items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** The edited param takes the row's place. */
    public void updateItem(int position, ExtParam param) {
        // This swaps the element only. The row is drawn again only after refreshItem or another
        // notify call.
        items.set(position, param);
    }

    public void refreshItem(int position) {
        // The position is ignored: every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move whenever rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a PropertyEditItemView; any other view is
        // replaced by a newly built one.
        PropertyEditItemView view = convertView instanceof PropertyEditItemView
                ? (PropertyEditItemView) convertView
                : PropertyEditItemView_.build(parent.getContext());
        view.bind(items.get(position));
        // Every bind sets a new click listener in place of the last one, so a recycled view
        // reports the position it was last bound to.
        view.setOnClickListener(v -> {
            // The field is read at click time, so a listener set after binding is still reached,
            // and a null listener just drops the click.
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(view, position, position);
            }
        });
        return view;
    }
}
