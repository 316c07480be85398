/*
 * Inflates view_gift_info into GiftInfoView and binds its four fields (rootLayout, titleText,
 * locationText, avatarImage) once the layout exists. The constructor registers the view with a
 * private notifier. onFinishInflate runs either from the framework after XML inflation or from
 * build; it inflates the layout and fires that notifier, which runs onViewChanged. The inflated
 * flag keeps a second onFinishInflate from adding the layout's children twice.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftInfoView_ extends GiftInfoView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier;
    private boolean inflated;

    public GiftInfoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewChangedNotifier = new OnViewChangedNotifier();
        // Register this view with its own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // rootLayout is taken as a plain View with no cast, so any view type with this id fits.
        rootLayout = hasViews.internalFindViewById(R.id.root_layout);
        titleText = (TextView) hasViews.internalFindViewById(R.id.title_gift);
        locationText = (TextView) hasViews.internalFindViewById(R.id.location_text);
        avatarImage = (AppCompatImageView) hasViews.internalFindViewById(R.id.avatar_image);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_gift_info, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Nothing else calls onFinishInflate for a view made with new. Without this call, the fields
     * stay null.
     */
    public static GiftInfoView build(Context context) {
        // A null AttributeSet passes no XML attributes to the superclass.
        GiftInfoView_ instance = new GiftInfoView_(context, null);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
