/*
 * Adapter listing gifts. Each row is built as a gift item view and bound with the item at its
 * position, and removal finds a gift by the member id of its user.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.ui.views.GiftsItemView;
import com.bratevan.net.ui.views.GiftsItemView_;
import com.bratevan.net.ui.views.ListViewHolderWrapper;

public class GiftsAdapter extends RecyclerViewAdapterAdvancedBase<Gift, GiftsItemView> {

    @Override
    protected GiftsItemView onCreateItemView(ViewGroup parent, int viewType) {
        return GiftsItemView_.create(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ListViewHolderWrapper holder, int position) {
        GiftsItemView view = (GiftsItemView) holder.getView();
        view.bind(getItem(position));
    }

    // searches the given range first, then the items before it, then the items after it
    public void removeItem(int memberId, int start, int end) {
        // If either bound is negative, the range scan is skipped. The next loop covers indexes
        // below start, and the last covers indexes after end. For example, with start=-1 and
        // end=-1 the first two loops do nothing and the last scans every item from index 0.
        if (start >= 0 && end >= 0){
            for (int i = start; i <= end; i++) {
                if (items.get(i).getUser().getMemberId() == memberId) {
                    super.removeItem(i);
                    return;
                }
            }
        }
        for (int i = 0; i < start; i++) {
            if (items.get(i).getUser().getMemberId() == memberId) {
                super.removeItem(i);
                return;
            }
        }
        for (int i = end + 1; i < items.size(); i++) {
            if (items.get(i).getUser().getMemberId() == memberId) {
                super.removeItem(i);
                return;
            }
        }
    }

}
