package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.ui.views.ParallaxImagePagerItemView;
import com.bratevan.net.ui.views.ParallaxImagePagerItemView_;

import org.androidannotations.annotations.EBean;

import java.util.List;

/**
 * The photos of a profile's carousel, going round; a tap on a page reports the photo's index.
 */
@EBean
public class LoopPhotoAdapter extends LoopPhotoBaseAdapter<Photo> {

    /** 1 for a man, 2 for a woman: picks the placeholder of a page without a photo. */
    private int gender;

    private ParallaxImagePagerItemView.OnEventItemView onEventItemView;

    public void setOnEventItemView(ParallaxImagePagerItemView.OnEventItemView onEventItemView) {
        this.onEventItemView = onEventItemView;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /** The profile's photos, in the order the member gave them. */
    public void setPhotos(List<Photo> photos) {
        setItems(photos);
    }

    public void addItems(List<Photo> photos) {
        items.addAll(photos);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        ParallaxImagePagerItemView item = ParallaxImagePagerItemView_.build(container.getContext());
        int realPosition = getRealPosition(position);
        item.bind(items.get(realPosition), gender, realPosition, onEventItemView);
        container.addView(item);
        return item;
    }
}
