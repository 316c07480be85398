/*
 * Recycler adapter for the gifts that can be sent. Each row is a SendGiftItemView, created from
 * the parent's context and bound to the gift at its position, while the base class holds the item
 * list.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.SendGiftItemView;
import com.bratevan.net.ui.views.SendGiftItemView_;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class SendGiftsAdapter extends RecyclerViewAdapterBase<GiftSend, SendGiftItemView> {

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        // The holder is raw, so its view comes back untyped and needs the cast.
        SendGiftItemView view = (SendGiftItemView) holder.getView();
        view.bind(items.get(position));
    }

    @Override
    protected SendGiftItemView onCreateItemView(ViewGroup viewGroup, int viewType) {
        return SendGiftItemView_.create(viewGroup.getContext());
    }
}
