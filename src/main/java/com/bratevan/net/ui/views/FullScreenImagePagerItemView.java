/*
 * bind takes a Photo's full-size url and, when present, gives the zoomable PhotoDraweeView a new
 * Fresco controller for it, showing the progress bar in the meantime. The controller's listener
 * hides the bar when the final image arrives or loading fails. On success it also passes the
 * image's width and height to the view's update. setProgressBar looks up the bar on each call and
 * does nothing when the layout lacks it.
 */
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
import com.facebook.imagepipeline.image.ImageInfo;

import me.relex.photodraweeview.PhotoDraweeView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import il.co.dateland.R;

/**
 * One photo of the full-screen gallery: the photo, zoomable, with a spinner until it has loaded.
 */
@EViewGroup(R.layout.view_full_screen_photo_item)
public class FullScreenImagePagerItemView extends FrameLayout {

    @ViewById(R.id.item_img)
    PhotoDraweeView photoImage;

    public FullScreenImagePagerItemView(Context context) {
        super(context);
    }

    public FullScreenImagePagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenImagePagerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FullScreenImagePagerItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Loads the photo's full-size picture; a photo without one shows nothing.
     */
    public void bind(Photo photo) {
        // A null photo and a null or empty url are handled alike: the bar is hidden and the view's
        // controller is left as it was.
        String url = photo == null ? null : photo.getPhoto();
        if (url == null || url.isEmpty()) {
            setProgressBar(false);
            return;
        }
        setProgressBar(true);
        photoImage.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setOldController(photoImage.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        setProgressBar(false);
                        // The size update is skipped when Fresco reports no image info.
                        if (imageInfo != null) {
                            photoImage.update(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        setProgressBar(false);
                    }
                })
                .build());
    }

    /**
     * The annotation moves the call to the UI thread, so the Fresco listener callbacks can call it
     * from any thread.
     */
    @UiThread
    void setProgressBar(boolean show) {
        ProgressBar progressBar = findViewById(R.id.item_progress);
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
