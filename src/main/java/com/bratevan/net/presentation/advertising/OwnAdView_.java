/*
 * Extends OwnAdView with the AndroidAnnotations wiring that inflates the layout, binds
 * bannerImage, calls ready(), and saves and restores the viewed flag. Each constructor registers
 * the view with its own notifier. The build() methods create an instance and run onFinishInflate()
 * themselves, which inflates the layout once and fires onViewChanged.
 */
package com.bratevan.net.presentation.advertising;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OwnAdView_ extends OwnAdView
    implements HasViews, OnViewChangedListener
{

    public static final String INSTANCE_STATE_KEY = "instanceState";

    /**
     * Guards against inflating twice: build() calls onFinishInflate() directly, and the framework
     * may call it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OwnAdView_(Context context) {
        super(context);
        init_();
    }

    public OwnAdView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OwnAdView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public OwnAdView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Creating the view in code skips XML inflation, so onFinishInflate() is called here to bind
     * the child views before the caller uses them.
     */
    public static OwnAdView build(Context context) {
        OwnAdView_ instance = new OwnAdView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the layout into this view, then notifies, which binds bannerImage and runs
            // ready().
            inflate(getContext(), R.layout.view_own_ad, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The library's current notifier is swapped in only while registering, so this view
        // attaches to its own notifier and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static OwnAdView build(Context context, AttributeSet attrs) {
        OwnAdView_ instance = new OwnAdView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static OwnAdView build(Context context, AttributeSet attrs, int defStyleAttr) {
        OwnAdView_ instance = new OwnAdView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static OwnAdView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        OwnAdView_ instance = new OwnAdView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // bannerImage must be assigned before ready(), and before init() or load() use it.
        bannerImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.banner_image));
        ready();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable("instanceState", superState);
        saveInstanceState(state);
        return state;
    }

    private void saveInstanceState(Bundle state) {
        state.putBoolean("viewed", viewed);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle written by onSaveInstanceState and hands only the inner parent state
        // back to the parent class.
        Bundle bundle = ((Bundle) state);
        Parcelable superState = bundle.getParcelable("instanceState");
        viewed = bundle.getBoolean("viewed");
        super.onRestoreInstanceState(superState);
    }

}
