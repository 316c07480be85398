/*
 * Tracks one selected row position for a RecyclerView adapter, with -1 meaning nothing is
 * selected.
 */
package com.bratevan.net.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RadioAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>  {

    protected int selectedItemPosition = -1;

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public boolean isSelected(int position){
        return selectedItemPosition == position;
    }

    public boolean isSelected(){
        return selectedItemPosition >= 0;
    }

    /**
     * Resets without notifying, so rows drawn as selected change only when they are rebound.
     */
    public void clearSelection(){
        selectedItemPosition = -1;
    }

    /**
     * Moving to a new position redraws both the old and the new row; going from 2 to 5 notifies
     * rows 2 and 5, while calling again with 5 does nothing.
     */
    public void toggleSelection(int pos) {
        int prevPos = selectedItemPosition;
        if (prevPos != pos) {
            selectedItemPosition = pos;
            notifyItemChanged(prevPos);
            notifyItemChanged(pos);
        }
    }

}
