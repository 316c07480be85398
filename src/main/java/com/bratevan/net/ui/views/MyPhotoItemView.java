/*
 * Shows one photo tile in a user's photo list. The tile has a square-loaded thumbnail, a 1-based
 * position number, an optional delete button, a selection overlay, an upload progress circle and
 * one state overlay chosen from the photo's view type. A caller runs setUp on each bind, which
 * sizes the tile and stores the listener before bindPhoto picks the overlay; the show methods can
 * switch state again later. Taps go to the OnEventsPhotoItem listener, and the report tap passes
 * the last stored message. The view fields stay null until MyPhotoItemView_ binds them after
 * inflating its layout.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.liulishuo.magicprogresswidget.MagicProgressCircle;

import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.utils.helpers.ViewHelper;
import belrevia.core.utils.presentation.common.ImageViewExtKt;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class MyPhotoItemView extends RelativeLayout
{

    RelativeLayout rootLayout;
    AppCompatImageView photoImage;
    View moderationOverlay;
    View loadingOverlay;
    View errorOverlay;
    View dotLayout;
    View selectedOverlay;
    MagicProgressCircle magicProgressCircle;
    ImageView cancelUploadImage;
    TextView numberPhotoText;
    ImageView deletePhotoImage;

    private OnEventsPhotoItem onEventsListener;
    private String thumbUrl;
    private String message;

    public MyPhotoItemView(Context context)
    {
        super(context);
    }

    /**
     * Hides the four state overlays but not the selection overlay, which only setUp controls.
     */
    private void hideOverlays()
    {
        loadingOverlay.setVisibility(View.GONE);
        moderationOverlay.setVisibility(View.GONE);
        errorOverlay.setVisibility(View.GONE);
        dotLayout.setVisibility(View.GONE);
    }


    /**
     * Clears every state overlay first so a tile bound earlier in another state keeps none of it;
     * a view type without a case here leaves them all hidden. Progress and thumbnail are applied
     * whatever the type is.
     */
    public void bindPhoto(Photo photo)
    {
        hideOverlays();
        message = photo.getMessage();
        setValueProgress(photo.getProgress());
        setPhoto(photo);
        switch (photo.getViewType())
        {
            case VIEW_TYPE_ERROR:
                showError(message);
                break;
            case VIEW_TYPE_PHOTO_PROGRESS:
                showLoading();
                break;
            case VIEW_TYPE_PHOTO_WAIT:
                showModeration();
                break;
            case VIEW_TYPE_ADD_PHOTO:
                showAddPhoto();
                break;
            case VIEW_TYPE_DOT:
                showDot();
                break;
        }
    }

    /**
     * position is 0-based and displayed 1-based, so position 0 shows "1". imageHeight is written
     * straight into the root layout's height.
     */
    public void setUp(Photo photo, int imageHeight, OnEventsPhotoItem onEventsListener, int position, boolean selected, boolean isDeleteVisible)
    {
        rootLayout.getLayoutParams().height = imageHeight;
        selectedOverlay.setVisibility(selected ? View.VISIBLE : View.GONE);
        setDeleteVisible(isDeleteVisible);

        this.onEventsListener = onEventsListener;
        setNumberPhoto(position + 1);
        bindPhoto(photo);
    }

    /**
     * The listener is only set by setUp, so a tap before that does nothing.
     */
    void cancelUploadImageClicked()
    {
        if (onEventsListener != null)
            onEventsListener.onCancelUploadClick(this);
    }

    void deletePhotoImageClicked()
    {
        if (onEventsListener != null)
            onEventsListener.onDeleteClick(this);
    }

    public MyPhotoItemView showAddPhoto()
    {
        hideOverlays();
        return this;
    }

    public MyPhotoItemView showErrorOverlay()
    {
        hideOverlays();
        errorOverlay.setVisibility(View.VISIBLE);
        return this;
    }

    public float getValueProgress()
    {
        return magicProgressCircle.getPercent();
    }

    /**
     * Stores the message so a later report tap hands it to onReportClick.
     */
    public void showError(String message)
    {
        this.message = message;
        showErrorOverlay();
    }

    public MyPhotoItemView showLoading()
    {
        hideOverlays();
        loadingOverlay.setVisibility(View.VISIBLE);
        return this;
    }

    public void showDot() {
        hideOverlays();
        dotLayout.setVisibility(View.VISIBLE);
    }

    public MyPhotoItemView showModeration()
    {
        hideOverlays();
        moderationOverlay.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Passes the last message stored by bindPhoto or showError.
     */
    void showReportImage()
    {
        if (onEventsListener != null)
            onEventsListener.onReportClick(this, message);
    }

    public void setDeleteVisible(boolean visible)
    {
        deletePhotoImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNumberPhoto(int number)
    {
        numberPhotoText.setText(String.valueOf(number));
    }

    public void setPhoto(Photo photo)
    {
        // reload only when the thumbnail actually changed
        if (thumbUrl == null || !thumbUrl.equals(photo.getThumbUrl()))
        {
            thumbUrl = photo.getThumbUrl();
            // The image is requested square at a third of the display width, so a 1080 px wide
            // display gives 360 x 360.
            int viewSize = ViewHelper.getWidthDisplay(getContext()) / 3;
            ImageViewExtKt.loadImage(photoImage, thumbUrl, viewSize, viewSize);
        }

    }

    public void setValueProgress(float valueProgress)
    {
        this.magicProgressCircle.setPercent(valueProgress);
    }

    public interface OnEventsPhotoItem
    {
        void onDeleteClick(MyPhotoItemView view);

        void onCancelUploadClick(MyPhotoItemView view);

        void onReportClick(MyPhotoItemView view, String message);
    }

}
