/*
 * Shows photos in a full-screen looping pager with a title and a status line that reflects the
 * shown photo's upload state. The photos, title, userId, initialPosition and photosLoaded fields
 * are filled from outside this class, and setupPager needs photos and the adapter before it runs.
 * Each page change updates the status text and posts UPDATE_POSITION_PHOTO with userId and the
 * page position over EventBus.
 */
package com.bratevan.net.ui.activities;

import android.annotation.SuppressLint;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bratevan.net.adapters.LoopPhotoFullScreenAdapter;
import com.bratevan.net.mvp.events.ProfileEvent;
import com.bratevan.net.mvp.presenters.FullScreenImageGalleryPresenter;
import com.bratevan.net.mvp.views.FullScreenImageGalleryView;
import com.bratevan.net.ui.views.PhotoCarouselView;

import com.bratevan.net.mvp.models.photo.Photo;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;

import il.co.dateland.R;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.greenrobot.eventbus.EventBus;

@SuppressLint("Registered")
@EActivity
public class FullScreenImageGalleryActivity extends MvpAppCompatActivity implements ViewPager.OnPageChangeListener, FullScreenImageGalleryView {

    FullScreenImageGalleryPresenter presenter;

    LoopPhotoFullScreenAdapter adapter;

    PhotoCarouselView carousel;

    TextView titleView;

    TextView statusView;

    /**
     * Indexed through adapter.getRealPosition, so it must be the same list passed to
     * adapter.setItems.
     */
    List<Photo> photos;

    String title;

    String userId;

    int initialPosition;

    /**
     * The status line is computed only when this is true and the adapter has items.
     */
    boolean photosLoaded;

    void makeStatusBarTransparent() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status bar color set next to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
    }

    void showTitle() {
        if (title != null)
            titleView.setText(title);
    }

    void requestPhotos() {
        presenter.onCloseGallery();
    }

    void setupPager() {
        adapter.setItems(photos);

        // A nonzero start page goes through setAdapterAndPage to open on that page; page 0 uses
        // the plain adapter setter.
        if(initialPosition != 0){
            carousel.setAdapterAndPage(adapter, initialPosition);
        }  else{
            carousel.setLoopPhotoAdapter(adapter);
        }

        carousel.setLoadingMode(false);
        // Called by hand because the listeners are added afterwards and would not fire for the
        // first page; for the same reason no position event is posted for it.
        onPageSelected(initialPosition);
        carousel.getViewPager().addOnPageChangeListener(this);

        carousel.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Posts the raw pager position, not the list index given by getRealPosition that
                // the status lookup uses.
                EventBus.getDefault().post(new ProfileEvent(ProfileEvent.EventProfile.UPDATE_POSITION_PHOTO, userId, position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // getRealPosition turns the looping pager position into an index into photos.
        if (photosLoaded && adapter.getItemCount() > 0)
            switch (photos.get(adapter.getRealPosition(position)).getViewType()) {
                // Dot and progress are the view types the upload service sets while an upload
                // runs, so both read as loading in green.
                case VIEW_TYPE_DOT:
                case VIEW_TYPE_PHOTO_PROGRESS:
                    statusView.setText(R.string.loading);
                    statusView.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                    break;
                case VIEW_TYPE_PHOTO_WAIT:
                    statusView.setText(R.string.image_status_moderation);
                    statusView.setTextColor(ContextCompat.getColor(this, R.color.button_colorPrimary));
                    break;
                case VIEW_TYPE_ERROR:
                    statusView.setText(R.string.image_status_not_loading);
                    statusView.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    break;
                default:
                    // Any other view type clears the status text.
                    statusView.setText(null);
            }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void exit() {
        finish();
    }
}
