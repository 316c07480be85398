/*
 * Renders one outgoing image message in the chat list. bind copies a MessageUi's selection
 * overlay, date, deleted title and delivery status onto the child views. It starts a Fresco load
 * of the thumbnail only when a different MessageUi object arrives, and then sets the upload
 * progress bar and the dot indicator. The load reports back through a ControllerListener that
 * shows or hides the dots, the tap-to-retry icon and the click area, reading whatever MessageUi is
 * current when each callback runs. The child fields stay null until the subclass binds them after
 * inflation, so bind must come after that.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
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

@EViewGroup(R.layout.view_image_message_out_item)
public class ImageMessageOutItemView extends ConstraintLayout {
    private static final String LOG_TAG = ImageMessageInItemView.class.getSimpleName();

    @ViewById(R.id.image_view)
    SimpleDraweeView imageMessageView;

    @ViewById(R.id.upload_error_icon)
    AppCompatImageView uploadErrorIcon;

    @ViewById(R.id.date_view)
    TextView dateView;

    @ViewById(R.id.status_icon)
    ImageView statusIcon;

    @ViewById(R.id.status)
    TextView statusTextView;

    @ViewById(R.id.message_is_deleted_title_text)
    TextView messageIsDeletedTitleText;

    @ViewById(R.id.selected_overlay)
    View selectedOverlay;

    @ViewById(R.id.upload_image_progress_bar)
    UploadImageProgressBar uploadImageProgressBar;
    @ViewById(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;

    @ViewById(R.id.click_area_layout)
    View clickAreaLayout;

    @ViewById(R.id.image_tap_retry_icon)
    View imageTapRetryIcon;

    /**
     * The message last passed to bind. setUploadProgress and every image-load callback read it, so
     * it must be set before either of them runs.
     */
    MessageUi currentMessageUi;

    public ImageMessageOutItemView(Context context) {
        super(context);
        init();
    }

    public ImageMessageOutItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageMessageOutItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * set constraint properties for choose position: left or right dependency on message type: Incoming or Outgoing
     */
    private void init() {
        final int bottomMargin = getResources().getDimensionPixelSize(R.dimen.view_margin_micro_h);

        // Full width and content height. With horizontalBias 1 the bubble sits against the end
        // edge, and the uneven margins (bubble-sized start, small end) put the gap on the start
        // side.
        ConstraintLayout.LayoutParams constraintLayoutParams = new Constraints.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // width
                ViewGroup.LayoutParams.WRAP_CONTENT);// height
        // set to parent right and margins
        constraintLayoutParams.horizontalBias = 1f;
        constraintLayoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_bubble_message));
        constraintLayoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.view_margin_small_m));

        // Top and bottom both reuse the same micro dimension, which is why it is read once into
        // bottomMargin.
        constraintLayoutParams.topMargin = bottomMargin;
        constraintLayoutParams.bottomMargin = bottomMargin;

        setLayoutParams(constraintLayoutParams);
    }

     @AfterViews
     void ready() {
     }

    public void bind(MessageUi item) {
        // INVISIBLE rather than GONE keeps the overlay's space in the layout.
        selectedOverlay.setVisibility(item.isSelectOverlayVisible() ? VISIBLE : INVISIBLE);
        dateView.setText(item.getPostTimeText());
        if (item.isDateVisible()) {
            dateView.setVisibility(View.VISIBLE);
        } else {
            dateView.setVisibility(View.GONE);
        }
        messageIsDeletedTitleText.setVisibility(item.isDeletedTitleVisible() ? VISIBLE : GONE);
        // only for outgoing:
        chooseStatusMessage(item.getOutgoingMessageStatus());

        // This is an identity check. Rebinding the same MessageUi object skips the image reload,
        // while a different object reloads even if its URLs are equal.
        if (currentMessageUi == null || item != currentMessageUi) {
            currentMessageUi = item;
            // Set image
            setImage(item.getThumbImageUrl(), item.getFullImageUrl(), item.getWidthImageView(), item.getHeightImageView(), item.isCacheImageRequired());
        }

        // Runs after chooseStatusMessage, so the upload bar's final mode comes from the upload
        // flags checked here. This holds even when a status helper, such as the canceled one, has
        // already switched the bar to retry mode.
        setUploadProgress();
    }

    /**
     * Requires currentMessageUi to be non-null, so bind must run first. The checks are ordered:
     * isUploading wins over both error flags, and service error wins over network error. Example:
     * uploading at 45 shows the bar at 45 and hides the dots; uploading at 100 hides the bar and
     * shows the dots instead.
     */
    public void setUploadProgress() {
        if (currentMessageUi.isUploading()) { // State: Uploading
            Log.e(LOG_TAG, "isProgress " + currentMessageUi.getUploadProgress());
            if (currentMessageUi.getUploadProgress() < 100) {
                uploadImageProgressBar.setVisibility(View.VISIBLE);
                uploadImageProgressBar.setProgressMode();
                uploadImageProgressBar.setProgress(currentMessageUi.getUploadProgress());
                dotProgressBar.setVisibility(View.GONE);
            } else {
                uploadImageProgressBar.setInvisibleMode();
                dotProgressBar.setVisibility(View.VISIBLE);
            }
        } else if (currentMessageUi.isServiceError()) { // State: Upload ended with server error
            Log.e(LOG_TAG, "isServiceError");
            dotProgressBar.setVisibility(View.GONE);
            uploadImageProgressBar.setErrorMode();
        } else if (currentMessageUi.isNetworkError()) { // State: Upload ended with network error
            Log.e(LOG_TAG, "isNetworkError");
            dotProgressBar.setVisibility(View.GONE);
            uploadImageProgressBar.setRetryMode();
        } else { //If State: Upload ended with success
            uploadImageProgressBar.setInvisibleMode();
            dotProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each case hands off to one helper, and every helper sets the visibility of the status text,
     * the status icon and the error icon, so a recycled view keeps none of its old status. A value
     * outside these cases falls to default and leaves all three untouched. A null status throws
     * NullPointerException at the switch.
     */
    public void chooseStatusMessage(MessageUi.OutgoingMessageStatus outgoingMessageStatus) {
        Log.e(LOG_TAG, "chooseStatusMessage " + outgoingMessageStatus);
        switch (outgoingMessageStatus) {
            case HIDE:
                hideMessageStatus();
                break;
            case READ:
                setMessageStatusAsViewed();
                break;
            case UNREAD:
                setMessageStatusAsNotViewed();
                break;
            case ERROR:
                setMessageStatusAsError();
                break;
            case NETWORK_ERROR:
                setMessageStatusAsNetworkError();
                break;
            case CANCEL_UPLOAD:
                setMessageStatusAsCanceled();
                break;
            case UPLOADING:
                setMessageStatusAsSending();
                break;
            default:
                break;
        }
    }

    /**
     * Also puts the upload bar into retry mode, but bind's later setUploadProgress call can change
     * that mode again.
     */
    private void setMessageStatusAsCanceled() {
        uploadImageProgressBar.setRetryMode();
        statusTextView.setVisibility(View.VISIBLE);
        uploadErrorIcon.setVisibility(GONE);
        statusTextView.setText(R.string.image_messages_out_status_canceled);
        statusIcon.setVisibility(GONE);
    }

    private void setMessageStatusAsSending() {
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setText(R.string.image_messages_out_status_sending);
        statusIcon.setVisibility(View.VISIBLE);
        uploadErrorIcon.setVisibility(GONE);
        statusIcon.setImageResource(R.drawable.ic_message_status_sending);
    }

    private void setMessageStatusAsError() {
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setText(R.string.messages_out_status_error);
        statusIcon.setVisibility(GONE);
        uploadErrorIcon.setVisibility(View.VISIBLE);
    }

    private void setMessageStatusAsNetworkError() {
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setText(R.string.chat_image_messages_titles_upload_error_network);
        statusIcon.setVisibility(GONE);
        uploadErrorIcon.setVisibility(View.VISIBLE);
    }

    private void setMessageStatusAsViewed() {
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setText(R.string.image_messages_out_status_viewed);
        statusIcon.setVisibility(View.VISIBLE);
        uploadErrorIcon.setVisibility(GONE);
        statusIcon.setImageResource(R.mipmap.ic_email_read);
    }

    private void setMessageStatusAsNotViewed() {
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setText(R.string.image_messages_out_status_not_viewed);
        statusIcon.setVisibility(View.VISIBLE);
        uploadErrorIcon.setVisibility(GONE);
        statusIcon.setImageResource(R.mipmap.ic_email_unread);
    }

    private void hideMessageStatus() {
        statusTextView.setVisibility(View.GONE);
        statusIcon.setVisibility(View.GONE);
        uploadErrorIcon.setVisibility(GONE);
    }

    /**
     * Sizes the drawee to the given pixel dimensions before the request is built, so the
     * ResizeOptions below decode the thumbnail at the size it is shown.
     */
    private void setImage(final String thumbImageUrl, String url, int widthImageView, int heightImageView, boolean isCacheImageRequired) {
        Log.e(LOG_TAG, "setImage " + thumbImageUrl);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageMessageView.getLayoutParams();
        layoutParams.width = widthImageView;
        layoutParams.height = heightImageView;
        imageMessageView.setLayoutParams(layoutParams);

        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(thumbImageUrl));
        initCacheStrategy(imageRequestBuilder, isCacheImageRequired);

        ImageRequest request = imageRequestBuilder
                .setResizeOptions(new ResizeOptions(layoutParams.width, layoutParams.height))
                .build();

        // setOldController lets Fresco reuse the controller already attached to this drawee.
        // Tap-to-retry lets the user restart a failed load by tapping the image.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(getControllerListener())
                .setTapToRetryEnabled(true)
                .setOldController(imageMessageView.getController())
                .setImageRequest(request)
                .build();
        imageMessageView.setController(controller);
    }

    /**
     * When caching isn't required, the request skips both the disk cache and the memory cache, so
     * each new bind fetches the image again. Otherwise the builder's defaults apply.
     */
    private void initCacheStrategy(ImageRequestBuilder imageRequestBuilder, boolean isCacheImageRequired) {
        if (!isCacheImageRequired) {
            imageRequestBuilder.disableDiskCache();
            imageRequestBuilder.disableMemoryCache();
        }
    }

    /**
     * A new listener is made for each request. Its callbacks read the currentMessageUi field, not
     * the item the request was built for, so a rebind before a callback fires makes that callback
     * act on the newer message.
     */
    private ControllerListener<ImageInfo> getControllerListener() {
        return new ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {
                Log.e(LOG_TAG, "onSubmit " + currentMessageUi.getThumbImageUrl());
                if (!currentMessageUi.isTemplate()) {
                    // Template messages get no dots. Posting queues the change on the view's
                    // message queue, so it runs on the UI thread whichever thread Fresco calls
                    // back on.
                    dotProgressBar.post(() -> dotProgressBar.setVisibility(VISIBLE));
                }
                // Hides the retry icon and the click area until the load ends.
                setRetryLoadVisibility(false);
                clickAreaLayout.setVisibility(GONE);
            }

            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable final ImageInfo imageInfo,
                    @Nullable Animatable animatable) {
                Log.e(LOG_TAG, "onFinalImageSet " + currentMessageUi.getThumbImageUrl());
                // Example: a message that isn't uploading, or is uploading at 80, hides the dots.
                // One uploading at 100 leaves them as setUploadProgress set them.
                if (!currentMessageUi.isUploading() || currentMessageUi.getUploadProgress() <= 99) {  // keep the dots while a fully uploaded image is still pending
                    dotProgressBar.post(() -> dotProgressBar.setVisibility(GONE));
                }

                setRetryLoadVisibility(false);
                // The click area appears only after a successful load, and only for clickable
                // messages.
                clickAreaLayout.setVisibility(currentMessageUi.isClickable() ? VISIBLE : GONE);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                String threadName = Thread.currentThread().getName();
                Log.e(LOG_TAG, "onIntermediateImageSet " + threadName);
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                String threadName = Thread.currentThread().getName();
                Log.e(LOG_TAG, "onIntermediateImageFailed " + threadName);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
                Log.e(LOG_TAG, "onFailure " + throwable.getMessage() + " " + currentMessageUi.getThumbImageUrl());
                if (!currentMessageUi.isUploading() || currentMessageUi.getUploadProgress() <= 99) {  // keep the dots while a fully uploaded image is still pending
                    dotProgressBar.post(() -> dotProgressBar.setVisibility(GONE));
                }
                // On failure the retry icon fades in and the click area stays hidden.
                setRetryLoadVisibility(true);
                clickAreaLayout.setVisibility(GONE);
            }

            @Override
            public void onRelease(String id) {
                Log.e(LOG_TAG, "onRelease " + currentMessageUi.getThumbImageUrl());
            }
        };
    }

    private void setRetryLoadVisibility(boolean isRetryNeeded) {
        if (isRetryNeeded) {
            // Cancels a running fade-out so its end listener can't set GONE after this fade-in has
            // started. Setting alpha to 0 first makes the fade run from fully transparent.
            imageTapRetryIcon.animate().cancel();
            imageTapRetryIcon.setAlpha(0f);
            imageTapRetryIcon.setVisibility(VISIBLE);
            // setListener(null) matters because a ViewPropertyAnimator keeps its listener between
            // animations. Without it, the hide listener would set GONE at the end of this fade-in.
            imageTapRetryIcon.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .setListener(null);
        } else {
            imageTapRetryIcon.clearAnimation();
            // Fades out over the same 150 ms and only then sets GONE, so the icon stops taking
            // space and touches once it is invisible.
            imageTapRetryIcon.animate()
                    .alpha(0f)
                    .setDuration(150)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            imageTapRetryIcon.setVisibility(GONE);
                        }
                    });
        }
    }
}
