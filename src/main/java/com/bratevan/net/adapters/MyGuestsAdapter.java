/*
 * Shows guests mixed with ad views in one list, where items holds both User objects and ad
 * ViewGroups. View type 0 builds and binds a guest row. View type 2 builds an ad container, and
 * the stored ad view is moved into it on each bind. Any other type falls back to a guest row. The
 * guest-list ads and their availability come from adsCommand.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.mvp.models.ads.AdsList;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.presentation.advertising.OwnAdView;
import com.bratevan.net.presentation.common.AdWrapperView;
import com.bratevan.net.ui.views.GuestItemView;
import com.bratevan.net.ui.views.GuestItemView_;
import com.bratevan.net.ui.views.ListViewHolderWrapper;

public class MyGuestsAdapter
        extends RecyclerViewAdsDefaultListAdapterBase<ViewGroup> {

    @Override
    protected ViewGroup onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return GuestItemView_.build(parent.getContext());
            case 2:
                return getAdContainer(parent.getContext());
        }
        return GuestItemView_.build(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ListViewHolderWrapper holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                GuestItemView profileItem = (GuestItemView) holder.getView();
                profileItem.bind((User) items.get(position));
                break;
            case 2:
                ViewGroup rootView = (ViewGroup) items.get(position);
                AdWrapperView wrapperView = (AdWrapperView) holder.getView();
                // Clears whatever ad this recycled container showed before, so it holds only the
                // ad for this position.
                wrapperView.removeAdView();

                // An Android View can have only one parent, so the ad view is detached from its
                // earlier container before it is inserted here.
                if (rootView.getParent() != null) {
                    ((ViewGroup) rootView.getParent()).removeView(rootView);
                }

                // Only own ads get the adapter's own-ad action callback.
                if (rootView instanceof OwnAdView) {
                    ((OwnAdView) rootView).setOnOwnAdActions(onOwnAdActions);
                }

                wrapperView.insertAdView(rootView);


        }
    }

    @Override
    AdsList getAdsList() {
        return adsCommand.getGuestList();
    }

    @Override
    boolean adsIsAvailable() {
        return adsCommand.guestListAvailable();
    }
}
