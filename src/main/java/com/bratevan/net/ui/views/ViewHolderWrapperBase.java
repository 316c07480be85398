/*
 * RecyclerView view holder that wraps one view and reports debounced clicks and long clicks, with
 * the item's adapter position, to a ClickListener. The constructor picks the click target once:
 * the child with id click_area_layout if the view has one, otherwise the whole view. Both handlers
 * read the position at the moment of the event. They do nothing while the holder has no position
 * or no listener is set.
 */
package com.bratevan.net.ui.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.R;
import com.bratevan.net.presentation.common.listeners.DebouncingOnClickListener;

public class ViewHolderWrapperBase<V extends View> extends RecyclerView.ViewHolder
        implements View.OnLongClickListener {

    V view;
    private ClickListener clickListener;

    public ViewHolderWrapperBase(V v, ClickListener listener) {

        super(v);

        this.view = v;
        this.clickListener = listener;
        // Prefer the dedicated click area when the layout provides one
        View clickable;
        // Both the click and the long-click listener go on this target, so taps outside a
        // dedicated click area are not reported.
        if ((clickable = view.findViewById(R.id.click_area_layout)) == null) {
            clickable = view;
        }

        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The position is read at click time, not at bind time, so it follows items that
                // moved; NO_POSITION means the item is being removed or laid out.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && clickListener != null) {
                    clickListener.onItemClicked(position, view);
                }
            }
        });
        clickable.setOnLongClickListener(this);

    }

    public V getView() {
        return view;
    }

    @Override
    public boolean onLongClick(@NonNull View v) {
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && clickListener != null) {
            // The listener's return value tells the framework whether the long click was consumed;
            // false is returned when no position or no listener is available.
            return clickListener.ontItemLongClicked(position, v);
        } else {
            return false;
        }
    }

    public interface ClickListener {
        void onItemClicked(int position, View v);
        boolean ontItemLongClicked(int position, View v);
    }
}
