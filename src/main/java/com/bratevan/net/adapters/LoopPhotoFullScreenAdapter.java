/*
 * Pager adapter for full-screen photos that builds one image view per page and wraps the page
 * index around the photo list.
 */
package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.bratevan.net.ui.views.FullScreenImagePagerItemView;
import com.bratevan.net.ui.views.FullScreenImagePagerItemView_;

import com.bratevan.net.mvp.models.photo.Photo;

import org.androidannotations.annotations.EBean;

@EBean
public class LoopPhotoFullScreenAdapter extends LoopPhotoBaseAdapter<Photo> {

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        FullScreenImagePagerItemView item = FullScreenImagePagerItemView_.build(container.getContext());
        // Example: with 4 photos, page 9 shows photo 9 % 4 = 1; getRealCount must be non-zero for
        // this to work.
        int realPosition = position % getRealCount();
        item.bind(items.get(realPosition));
        container.addView(item);
        return item;
    }
}
