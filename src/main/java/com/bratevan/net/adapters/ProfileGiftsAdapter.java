package com.bratevan.net.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.ui.views.ProfileGiftsItemView;
import com.bratevan.net.ui.views.ProfileGiftsItemView_;
import com.bratevan.net.ui.views.ViewHolderWrapper;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts a member received, in a horizontal row on the member's profile.
 */
@EBean
public class ProfileGiftsAdapter extends RecyclerViewAdapterBase<Gift, ProfileGiftsItemView> {

    @Override
    protected ProfileGiftsItemView onCreateItemView(ViewGroup parent, int viewType) {
        return ProfileGiftsItemView_.create(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderWrapper<ProfileGiftsItemView> holder, int position) {
        holder.getView().bind(getItem(position));
    }

    /**
     * The row shows these gifts instead of the ones before.
     */
    public void replaceAll(List<Gift> gifts) {
        items = new ArrayList<>(gifts);
        notifyDataSetChanged();
    }
}
