/*
 * Recycler adapter that mixes contact rows with ad slots: view type 2 gets an ad container and any
 * other type gets a contact item view. The ads list and its availability come from the
 * contact-list entries of adsCommand.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.mvp.models.ads.AdsList;
import com.bratevan.net.presentation.advertising.OwnAdView;
import com.bratevan.net.presentation.common.AdWrapperView;
import com.bratevan.net.mvp.models.contacts.Contact;
import com.bratevan.net.ui.views.ContactItemView;
import com.bratevan.net.ui.views.ContactItemView_;
import com.bratevan.net.ui.views.ListViewHolderWrapper;
import com.bratevan.net.utils.command.UserCommand;

public class ContactsAdapter extends RecyclerViewAdsDefaultListAdapterBase<ViewGroup> {

    private static final String LOG_TAG = ContactsAdapter.class.getSimpleName();

    /**
     * Assigned by the subclass's init and read while binding contact rows.
     */
    UserCommand userCommand;

    @Override
    protected ViewGroup onCreateItemView(ViewGroup parent, int viewType) {
        // view type 2 is an ad slot
        if (viewType != 2) {
            return ContactItemView_.build(parent.getContext());
        } else {
            return getAdContainer(parent.getContext());
        }
    }

    @Override
    AdsList getAdsList() {
        return adsCommand.getContactList();
    }

    @Override
    boolean adsIsAvailable() {
        return adsCommand.contactListAvailable();
    }

    @Override
    public void onBindViewHolder(ListViewHolderWrapper holder, int position) {
        // Only types 0 and 2 are bound; any other type leaves the holder as it was.
        switch (getItemViewType(position)) {
            case 0:
                ContactItemView view = (ContactItemView) holder.getView();
                // Contact rows also receive the current member id and whether the user was bold in
                // the past.
                view.bind((Contact) items.get(position), userCommand.getMemberId(), userCommand.isBoldInPast());
                break;
            case 2:
                ViewGroup viewAd = (ViewGroup) items.get(position);
                AdWrapperView nativeAdView = (AdWrapperView) holder.getView();
                // The wrapper is emptied and the ad is detached from any earlier parent before
                // insertion, since a view can belong to only one parent at a time.
                nativeAdView.removeAdView();
                if (viewAd.getParent() != null) {
                    ((ViewGroup) viewAd.getParent()).removeView(viewAd);
                }
                if (viewAd instanceof OwnAdView) {
                    ((OwnAdView) viewAd).setOnOwnAdActions(onOwnAdActions);
                }
                nativeAdView.insertAdView(viewAd);
                break;
        }
    }

}
