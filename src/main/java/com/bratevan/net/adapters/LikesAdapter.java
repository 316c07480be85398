/*
 * Recycler adapter that mixes liked-me user rows with ad slots: view type 2 gets an ad container
 * and other types get a new SympathyItemView. Ads and their availability come from the liked-me
 * list of adsCommand.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.mvp.models.ads.AdsList;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.presentation.advertising.OwnAdView;
import com.bratevan.net.presentation.common.AdWrapperView;
import com.bratevan.net.ui.views.ListViewHolderWrapper;
import com.bratevan.net.ui.views.SympathyItemView;

public class LikesAdapter extends RecyclerViewAdsDefaultListAdapterBase<ViewGroup> {

    @Override
    protected ViewGroup onCreateItemView(ViewGroup parent, int viewType) {
        // view type 2 is an ad slot
        if ( viewType != 2) {
            return new SympathyItemView(parent.getContext());
        } else {
            return getAdContainer(parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(ListViewHolderWrapper holder, int position) {
        // Type 0 rows are bound with a User; types other than 0 and 2 are left unbound.
        switch (getItemViewType(position)) {
            case 0:
                SympathyItemView view = (SympathyItemView) holder.getView();
                view.bind((User) items.get(position));
                break;
            case 2:
                ViewGroup viewAd = (ViewGroup) items.get(position);
                AdWrapperView nativeAdView = (AdWrapperView) holder.getView();
                // Clears the wrapper and detaches the ad from any earlier parent before inserting
                // it, since a view can be attached to only one parent at a time.
                nativeAdView.removeAdView();
                if (viewAd.getParent() != null) {
                    ((ViewGroup) viewAd.getParent()).removeView(viewAd);
                }
                // Own ads receive the adapter's action listener before they are inserted.
                if (viewAd instanceof OwnAdView) {
                    ((OwnAdView) viewAd).setOnOwnAdActions(onOwnAdActions);
                }
                nativeAdView.insertAdView(viewAd);
                break;
        }
    }

    @Override
    AdsList getAdsList() {
        return adsCommand.getLikedMeList();
    }

    @Override
    boolean adsIsAvailable() {
        return adsCommand.likedMeListAvailable();
    }

}
