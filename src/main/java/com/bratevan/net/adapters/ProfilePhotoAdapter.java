/*
 * Supplies parallax photo pages to a pager base class. setLayouts builds one
 * ParallaxImagePagerItemView per photo and binds it with the photo, gender and the photo's index.
 * Each page is appended to both mLayouts and mLayoutsOrigin in photo order.
 */
package com.bratevan.net.adapters;

import android.content.Context;

import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.ui.views.ParallaxImagePagerItemView;
import com.bratevan.net.ui.views.ParallaxImagePagerItemView_;

public class ProfilePhotoAdapter
        extends ProfilePhotoAdapterBase<Photo, ParallaxImagePagerItemView> {

    private static final String LOG_TAG = ProfilePhotoAdapter.class.getSimpleName();
    Context context;

    /**
     * Passed to every page unchanged; it keeps the int default of 0 unless it is assigned from
     * within the package.
     */
    int gender;

    private ParallaxImagePagerItemView.OnEventItemView onEventItemView;

    public void setOnEventItemView(ParallaxImagePagerItemView.OnEventItemView onEventItemView) {
        this.onEventItemView = onEventItemView;
    }

    public ProfilePhotoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setLayouts() {
        for (int i = 0; i < photos.size(); i++) {


            // Pages are built from the Context given to the constructor.
            ParallaxImagePagerItemView placeViewpagerItem = ParallaxImagePagerItemView_.build(context);
            placeViewpagerItem.bind(photos.get(i), gender, i, null);
            mLayouts.add(placeViewpagerItem);
            mLayoutsOrigin.add(placeViewpagerItem);


        }
    }

}
