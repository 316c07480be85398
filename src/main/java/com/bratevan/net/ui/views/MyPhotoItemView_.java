/*
 * Makes MyPhotoItemView usable when built in code: it inflates the item layout into the view
 * itself, looks up each child by id into the parent's fields and attaches three click handlers.
 * create builds the instance and calls onFinishInflate. That inflates once and asks this
 * instance's own notifier to call onViewChanged, where the binding happens. Callers must go
 * through create, or otherwise trigger onFinishInflate, before setUp, because the fields are null
 * until then.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.liulishuo.magicprogresswidget.MagicProgressCircle;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPhotoItemView_
        extends MyPhotoItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call from inflating the layout again.
     */
    private boolean viewInitialized = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public MyPhotoItemView_(Context context) {
        super(context);
        initNotifier();
    }

    /**
     * A view built in code is never inflated from XML, so onFinishInflate is called here by hand
     * to run the inflation and binding.
     */
    public static MyPhotoItemView create(Context context) {
        MyPhotoItemView_ instance = new MyPhotoItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Makes this instance's notifier current only while registering itself as its listener, then
     * restores the previous notifier so other views keep their own.
     */
    private void initNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!viewInitialized) {
            viewInitialized = true;
            // Adds the layout's children directly under this RelativeLayout, so findViewById on
            // this view reaches them.
            inflate(getContext(), R.layout.view_my_photo_list_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when the id is not in the layout; the click bindings below check for
        // that, the field assignments do not.
        rootLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.root_layout);
        photoImage = (AppCompatImageView) hasViews.internalFindViewById(R.id.photo_image);
        moderationOverlay = hasViews.internalFindViewById(R.id.overlay_moderation);
        loadingOverlay = hasViews.internalFindViewById(R.id.overlay_loading);
        errorOverlay = hasViews.internalFindViewById(R.id.overlay_error);
        dotLayout = hasViews.internalFindViewById(R.id.dot_layout);
        selectedOverlay = hasViews.internalFindViewById(R.id.overlay_selected);
        magicProgressCircle = (MagicProgressCircle) hasViews.internalFindViewById(R.id.magic_progress_circle);
        cancelUploadImage = (ImageView) hasViews.internalFindViewById(R.id.cancel_upload_image);
        numberPhotoText = (TextView) hasViews.internalFindViewById(R.id.number_photo_text);
        deletePhotoImage = (ImageView) hasViews.internalFindViewById(R.id.delete_photo_image);
        // The report button is kept only long enough to receive its click handler, not in a field.
        View view_id_show_report_image = hasViews.internalFindViewById(R.id.show_report_image);
        View view_id_cancel_upload_image = cancelUploadImage;
        if (view_id_cancel_upload_image != null) {
            view_id_cancel_upload_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPhotoItemView_.this.cancelUploadImageClicked();
                }
            });
        }
        if (view_id_show_report_image != null) {
            view_id_show_report_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPhotoItemView_.this.showReportImage();
                }
            });
        }
        View view_id_delete_photo_image = deletePhotoImage;
        if (view_id_delete_photo_image != null) {
            view_id_delete_photo_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPhotoItemView_.this.deletePhotoImageClicked();
                }
            });
        }
    }
}
