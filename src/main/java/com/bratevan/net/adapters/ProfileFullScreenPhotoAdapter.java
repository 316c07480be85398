/*
 * Supplies full-screen photo pages to a pager base class. setLayouts builds one
 * FullScreenImagePagerItemView per entry in photos, binds it to that photo, and appends it to both
 * mLayouts and mLayoutsOrigin, so the two lists stay in the same order.
 */
package com.bratevan.net.adapters;

import android.content.Context;

import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.ui.views.FullScreenImagePagerItemView;
import com.bratevan.net.ui.views.FullScreenImagePagerItemView_;

public class ProfileFullScreenPhotoAdapter
        extends ProfilePhotoAdapterBase<Photo, FullScreenImagePagerItemView> {

    private static final String LOG_TAG = ProfileFullScreenPhotoAdapter.class.getSimpleName();
    /**
     * Set by the generated subclass; setLayouts builds its views with this Context.
     */
    Context context;

    int gender;


    @Override
    public void setLayouts() {
        for (int i = 0; i < photos.size(); i++) {

            FullScreenImagePagerItemView fullScreenImagePagerItemView = FullScreenImagePagerItemView_.build(context);
            fullScreenImagePagerItemView.bind(photos.get(i));
            mLayouts.add(fullScreenImagePagerItemView);
            mLayoutsOrigin.add(fullScreenImagePagerItemView);
        }
    }

}
