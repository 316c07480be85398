package com.bratevan.net.ui.views;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bratevan.net.mvp.models.photo.Photo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import org.androidannotations.annotations.EViewGroup;

import il.co.dateland.R;

/**
 * One page of a profile's photo carousel: the photo (a placeholder for the member's gender while
 * there is none) and a tap that reports the page's position.
 */
@EViewGroup
public class ParallaxImagePagerItemView extends FrameLayout {

    SimpleDraweeView photoImage;

    public ParallaxImagePagerItemView(Context context) {
        super(context);
    }

    public ParallaxImagePagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * gender is 1 for a man, 2 for a woman (0 when unknown); position is the photo's index, handed
     * back to the listener on a tap.
     */
    public void bind(Photo photo, int gender, int position, OnEventItemView onEventItemView) {
        photoImage.getHierarchy().setPlaceholderImage(gender == 1
                ? R.drawable.ic_male_female_profile : R.drawable.ic_female_profile);
        String url = photo == null ? null : photo.getPhoto();
        setProgressBar(url != null && !url.isEmpty());
        if (url != null && !url.isEmpty()) {
            photoImage.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(url))
                    .setOldController(photoImage.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            setProgressBar(false);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            setProgressBar(false);
                        }
                    })
                    .build());
        }
        setOnClickListener(onEventItemView == null ? null : view -> onEventItemView.onItemClick(position));
    }

    void setProgressBar(boolean start) {
        ProgressBar progressBar = findViewById(R.id.item_progress);
        if (progressBar != null) {
            progressBar.setVisibility(start ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A tap on a photo; position is the photo's index in the list.
     */
    public interface OnEventItemView {
        void onItemClick(int position);
    }
}
