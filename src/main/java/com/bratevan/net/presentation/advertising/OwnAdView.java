/*
 * Shows one banner ad as a centered, full-width image whose height follows the ad's aspect ratio,
 * and reports clicks and a one-time "viewed" event to a listener. Callers fill the view either
 * with init(), which computes the size and loads at once or after the first layout pass, or with
 * bind(), which only stores the image data so that load() must be called afterwards. load() sends
 * the image to a SimpleDraweeView through Fresco. When the final image arrives, the image view is
 * resized and onViewed fires if the viewed flag is still false.
 */
package com.bratevan.net.presentation.advertising;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.bratevan.net.R;
import com.bratevan.net.models.ui.banners.ProfileBanner;
import com.bratevan.net.mvp.models.ads.AdsDetail;
import com.bratevan.net.utils.helpers.ViewHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_own_ad)
public class OwnAdView extends FrameLayout {

    private static final String LOG_TAG = OwnAdView.class.getSimpleName();

    @ViewById
    SimpleDraweeView bannerImage;

    /**
     * Image source for load(); width and height below are both the decode size passed to Fresco
     * and the final size given to the image view.
     */
    private String url;
    private int width;
    private int height;
    /**
     * Action URL and phone are not used here except to pass them to the click callback.
     */
    private String actionUrl;
    private String actionPhone;
    private int id;
    private int campaignId;
    /**
     * Restored after recreation, so an ad already reported as viewed is not reported again; init()
     * and bind() clear it for new content.
     */
    @InstanceState
    boolean viewed;

    public OwnAdView(Context context) {
        super(context);
        // Views built in code get FrameLayout params here, so ready() has params to cast and set
        // gravity on.
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
    }

    public OwnAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OwnAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OwnAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs once the child views are bound: centers this view in its parent and forwards every
     * click with the ad's current ids and actions.
     */
    @AfterViews
    void ready() {
        ((LayoutParams) getLayoutParams()).gravity = Gravity.CENTER;
        setOnClickListener(view -> {
            // With no listener set, clicks are ignored.
            if (onOwnAdActions != null) {
                onOwnAdActions.onClick(id, campaignId, actionUrl, actionPhone);
            }
        });
    }

    /**
     * Reads the ad's ids, actions and image, then derives the display size from the ad's pixel
     * size.
     */
    public void init(AdsDetail adsDetail) {
        int[] sizesPx = adsDetail.getSizesPx();
        // Cleared so the new ad fires its own onViewed after it loads.
        viewed = false;
        id = adsDetail.getId();
        campaignId = adsDetail.getCampaignId();
        actionUrl = adsDetail.getUrl();
        actionPhone = adsDetail.getPhone();
        url = adsDetail.getBannerFilename();

        // Example: sizes 600x300 give ratio 2.0, so on a 1080 px wide display height = ceil(1080 /
        // 2.0) = 540. If the second size is 0 the ratio is infinite and the height becomes 0.
        float ratio = ((float) sizesPx[0]) / ((float) sizesPx[1]);
        width = ViewHelper.getWidthDisplay(getContext());
        height = (int) Math.ceil(width / ratio);

        if (bannerImage == null) {
            // Views are not bound yet; load once the layout pass has happened
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    load();
                    // The listener removes itself after its first call, so load() runs once per
                    // init() and not on every later layout.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            load();
        }
    }

    /**
     * Takes the banner's own width and height instead of the display width, and does not start
     * loading; load() must be called afterwards.
     */
    public void bind(ProfileBanner profileBanner) {
        viewed = false;
        url = profileBanner.getImageUrl();
        width = profileBanner.getWidth();
        height = profileBanner.getHeight();
        Log.e(LOG_TAG, "bind banner " + profileBanner.getImageUrl() + " "
                + profileBanner.getWidth() + " " + profileBanner.getHeight());
    }

    /**
     * Needs bannerImage bound. Passing the old controller lets Fresco reuse it instead of building
     * a new one each time.
     */
    public void load() {
        Log.e(LOG_TAG, "requireWidth " + width + " requireHeight " + height);
        ImageRequest uri = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(uri)
                .setOldController(bannerImage.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        Log.e(LOG_TAG, "onFinalImageSet");
                        if (imageInfo != null) {
                            updateViewSize(imageInfo);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        Log.e(LOG_TAG, "onFailure " + throwable.getMessage());
                    }
                })
                .build();
        // Also stores the image in Fresco's disk cache, separate from the display request.
        Fresco.getImagePipeline().prefetchToDiskCache(uri, getContext());
        // FIT_XY stretches the image to exactly fill the view's bounds.
        bannerImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        bannerImage.getHierarchy().setFadeDuration(300);
        bannerImage.setController(controller);
    }

    /**
     * Called only for a successful final image. It sizes the image view to width x height, then
     * reports the view once.
     */
    private void updateViewSize(@NonNull ImageInfo imageInfo) {
        if (imageInfo != null) {
            final LayoutParams layoutParams = (LayoutParams) bannerImage.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            bannerImage.setLayoutParams(layoutParams);
            // The viewed check makes onViewed fire once per loaded ad, even if the controller sets
            // a final image again.
            if (!isViewed()) {
                markAsViewed();
                if (onOwnAdActions != null) {
                    onOwnAdActions.onViewed(id, campaignId);
                }
            }
        }
    }

    public void markAsViewed() {
        viewed = true;
    }

    public boolean isViewed() {
        return viewed;
    }

    private OnOwnAdActions onOwnAdActions;

    public void setOnOwnAdActions(@Nullable OnOwnAdActions onOwnAdActions) {
        this.onOwnAdActions = onOwnAdActions;
    }

    /**
     * Callbacks to the view's owner: onClick passes the ad's ids and actions, onViewed passes its
     * ids.
     */
    public interface OnOwnAdActions {
        void onClick(int id, int campaignId, String actionUrl, String actionPhone);
        void onViewed(int id, int campaignId);
    }
}
