package com.bratevan.net.adapters;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple Adapter implementation for multiselection mode in the RecyclerView.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder>  extends RecyclerView.Adapter<VH> {

    /**
     * Keys are adapter positions. Only selected positions are stored, so selection stays with the
     * position, not the item, when rows move.
     */
    protected SparseBooleanArray selectedItems;

    /**
     * Constructor for initialization
     */
    public SelectableAdapter() {
        selectedItems = new SparseBooleanArray();
    }

    /**
     * Indicates if the item at position position is selected
     * @param position Position of the item to check
     * @return true if the item is selected
     */
    public boolean isSelected(int position) {
        // Builds the full position list and searches it on each call.
        return getSelectedItems().contains(position);
    }

    /**
     * Toggle the selection status of the item at a given position
     * @param position Position of the item to toggle the selection status for
     */
    public void toggleSelection(int position) {
        // Deselecting deletes the key rather than storing false, so size() counts only selected
        // rows.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }

        notifyItemChanged(position);
    }

    /**
     * Clear the selection status for all items
     */
    public void clearSelectionWithoutNotify() {
        // Does not redraw anything. The caller must refresh the rows.
        selectedItems.clear();
    }

    public void clearSelection() {
        // Positions are captured before clearing so each previously selected row can be redrawn.
        List<Integer> selection = getSelectedItems();
        clearSelectionWithoutNotify();
        for (Integer i : selection) {
            notifyItemChanged(i);
        }
    }

    /**
     * Count the selected items
     * @return Selected items count
     */
    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * Indicates the list of selected items
     * @return List of selected item positions
     */
    public List<Integer> getSelectedItems() {
        // SparseBooleanArray keeps its keys sorted, so positions come back in ascending order.
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }
}
