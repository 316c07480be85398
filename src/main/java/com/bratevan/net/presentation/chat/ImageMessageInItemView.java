/*
 * Shows one incoming image message in a chat list. bind copies the MessageUi's visibility flags
 * and post time into the child views, then sizes the drawee and starts a Fresco load of the
 * thumbnail URL. A controller listener attached to that load switches the progress dots, the retry
 * icon, the click area and the access icon as the request moves through submit, final image and
 * failure. The child fields are filled by the ImageMessageInItemView_ subclass after it inflates
 * the layout, so bind only works on an instance that subclass has inflated.
 */
package com.bratevan.net.presentation.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.R;
import com.bratevan.net.models.ui.chat.MessageUi;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import javax.annotation.Nullable;

@EViewGroup(R.layout.view_image_message_in_item)
public class ImageMessageInItemView extends ConstraintLayout {
    private static final String LOG_TAG = ImageMessageInItemView.class.getSimpleName();

    /**
     * Package-visible rather than private so the subclass can assign it; each of these fields is
     * null until that subclass's onViewChanged runs.
     */
    @ViewById(R.id.image_view)
    SimpleDraweeView imageMessageView;

    @ViewById(R.id.image_view_icon)
    View imageViewIcon;

    @ViewById(R.id.image_tap_retry_icon)
    View imageTapRetryIcon;

    @ViewById(R.id.date_view)
    TextView dateView;

    @ViewById(R.id.message_is_deleted_title_text)
    TextView messageIsDeletedTitleText;

    @ViewById(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;

    @ViewById(R.id.selected_overlay)
    View selectedOverlay;

    @ViewById(R.id.click_area_layout)
    View clickAreaLayout;

    /**
     * The message from the latest bind. The load listener reads it when the image arrives, so a
     * view rebound before an earlier load finishes takes its clickability from the newer message.
     */
    private MessageUi messageUi;

    /**
     * Each constructor applies the default layout params through init.
     */
    public ImageMessageInItemView(Context context) {
        super(context);
        init();
    }

    public ImageMessageInItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageMessageInItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Replaces this view's layout params with full width, wrap-content height and margins read
     * from dimension resources. A parent that later assigns its own LayoutParams overrides all of
     * these.
     */
    private void init() {
        // Constraints.LayoutParams extends ConstraintLayout.LayoutParams, so the assignment
        // compiles without a cast.
        ConstraintLayout.LayoutParams params = new Constraints.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMarginStart(getResources().getDimensionPixelSize(R.dimen.view_margin_small_m));
        params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.margin_bubble_message));
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.view_margin_micro_h);
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.view_margin_micro_h);
        this.setLayoutParams(params);
    }

    @AfterViews
    void ready() {
    }

    /**
     * The overlay uses INVISIBLE, so it keeps its place in the layout when hidden, while the date
     * and deleted title use GONE and give up their space. The field is stored before the load
     * starts because the load listener reads it.
     */
    public void bind(MessageUi messageUi) {
        this.messageUi = messageUi;
        selectedOverlay.setVisibility(messageUi.isSelectOverlayVisible() ? VISIBLE : INVISIBLE);
        dateView.setVisibility(messageUi.isDateVisible() ? VISIBLE : GONE);
        dateView.setText(messageUi.getPostTimeText());
        messageIsDeletedTitleText.setVisibility(messageUi.isDeletedTitleVisible() ? VISIBLE : GONE);
        setThumbOnlyImage(messageUi.getThumbImageUrl(),
                messageUi.getWidthImageView(),
                messageUi.getHeightImageView(),
                messageUi.isCacheImageRequired(),
                messageUi.isIconToAccessImageVisible(),
                messageUi.getId());
    }

    /**
     * The drawee is resized before the request is built, so its box already has the message's size
     * while the image loads. FULL_FETCH as the lowest permitted level lets the request go to the
     * network when no cache holds the image. With tap-to-retry on, tapping the drawee after a
     * failure resubmits the request, and onSubmit then hides the retry icon again.
     */
    private void setThumbOnlyImage(String thumbUrl, int widthPx, int heightPx, boolean isCacheImageRequired, boolean isIconToAccessImageVisible, int messageId) {
        LayoutParams layoutParams = (LayoutParams) imageMessageView.getLayoutParams();
        layoutParams.width = widthPx; //todo split to view model
        layoutParams.height = heightPx; //todo split to view model
        imageMessageView.setLayoutParams(layoutParams);

        // Uri.parse throws on a null string, so the message must supply a non-null thumbnail URL.
        Uri thumbUri = Uri.parse(thumbUrl);
        ImageRequestBuilder thumbRequestBuilder = ImageRequestBuilder.newBuilderWithSource(thumbUri)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
        initCacheStrategy(thumbRequestBuilder, isCacheImageRequired);
        ImageRequest imageRequest = thumbRequestBuilder.build();

        // Fresco.newDraweeControllerBuilder returns a PipelineDraweeControllerBuilder, so the
        // result can be cast to PipelineDraweeController.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setControllerListener(getRequestListener(messageId, isIconToAccessImageVisible))
                .setTapToRetryEnabled(true)
                .build();
        // Setting a new controller replaces any controller from an earlier bind of this view.
        imageMessageView.setController(controller);
    }

    private void setImage(String thumbUrl, String imageUrl, int widthPx, int heightPx, boolean isCacheImageRequired, boolean isIconToAccessImageVisible, int messageId) {
        LayoutParams layoutParams = (LayoutParams) imageMessageView.getLayoutParams();
        layoutParams.width = widthPx; //todo split to view model
        layoutParams.height = heightPx; //todo split to view model
        imageMessageView.setLayoutParams(layoutParams);

        Uri imageUri = Uri.parse(imageUrl == null || imageUrl.isEmpty() ? thumbUrl : imageUrl);
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
        initCacheStrategy(requestBuilder, isCacheImageRequired);
        ImageRequest imageRequest = requestBuilder.build();

        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(thumbUrl))
                .setImageRequest(imageRequest)
                .setControllerListener(getRequestListener(messageId, isIconToAccessImageVisible))
                .setTapToRetryEnabled(true)
                .build();
        imageMessageView.setController(controller);
    }

    /**
     * Only when caching is not required does it change the request. For example, false disables
     * both the disk and the memory cache, so every bind fetches the image again, while true leaves
     * the builder's default caching as it is.
     */
    private void initCacheStrategy(ImageRequestBuilder imageRequestBuilder, boolean isCacheImageRequired) {
        if (!isCacheImageRequired) {
            imageRequestBuilder.disableDiskCache();
            imageRequestBuilder.disableMemoryCache();
        }
    }

    /**
     * A fresh listener is built for each request and captures the icon flag for that message.
     */
    private ControllerListener<ImageInfo> getRequestListener(int messageId, boolean isIconToAccessImageVisible) {
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {
                Log.e(LOG_TAG, "onSubmit " + Thread.currentThread().getName());
                // The dot bar change is posted, so it runs from the bar's message queue after this
                // callback returns, while the retry icon and click area change at once.
                dotProgressBar.post(() -> dotProgressBar.setVisibility(VISIBLE));
                setRetryLoadVisibility(false);
                clickAreaLayout.setVisibility(GONE);
            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                Log.e(LOG_TAG, "onFinalImageSet " + Thread.currentThread().getName());
                setRetryLoadVisibility(false);
                dotProgressBar.post(() -> dotProgressBar.setVisibility(GONE));
                // The click area appears only once an image is on screen and the bound message is
                // clickable. It stays GONE while loading and after a failure.
                clickAreaLayout.setVisibility(messageUi.isClickable() ? VISIBLE : GONE);
                imageViewIcon.setVisibility(isIconToAccessImageVisible ? VISIBLE : GONE);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                dotProgressBar.post(() -> dotProgressBar.setVisibility(GONE));
                setRetryLoadVisibility(true);
                clickAreaLayout.setVisibility(GONE);
                imageViewIcon.setVisibility(GONE);
            }
        };
    }

    /**
     * Fades the retry icon in or out over 150 ms.
     */
    private void setRetryLoadVisibility(boolean isVisible) {
        if (isVisible) {
            // Cancelling first means any end callback of a running fade-out fires before VISIBLE
            // is set below, so that callback cannot hide the icon again after this fade-in begins.
            imageTapRetryIcon.animate().cancel();
            imageTapRetryIcon.setAlpha(0);
            imageTapRetryIcon.setVisibility(VISIBLE);
            imageTapRetryIcon.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .setListener(null);
        } else {
            imageTapRetryIcon.clearAnimation();
            imageTapRetryIcon.animate()
                    .alpha(0f)
                    .setDuration(150)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The icon turns GONE only after the fade has reached zero alpha, so
                            // it fades out instead of disappearing at once.
                            imageTapRetryIcon.setVisibility(GONE);
                        }
                    });
        }
    }

}
