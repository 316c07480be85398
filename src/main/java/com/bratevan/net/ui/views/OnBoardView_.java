/*
 * Subclass of OnBoardView that inflates view_on_board into itself, binds the pager and page
 * indicator fields, then calls ready so that the drag listener is attached. The build methods
 * construct and inflate in one step for views made in code, while the constructors only register
 * for the binding callback.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bratevan.net.R;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnBoardView_ extends OnBoardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Only this instance is registered on it, so notifyViewChanged binds this view's own children.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OnBoardView_(Context context) {
        super(context);
        init_();
    }

    public OnBoardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OnBoardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public OnBoardView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Inflates right away, since a view made in code never receives onFinishInflate from an
     * inflater and would otherwise have a null viewPager.
     */
    public static OnBoardView build(Context context) {
        OnBoardView_ instance = new OnBoardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static OnBoardView build(Context context, AttributeSet attrs) {
        OnBoardView_ instance = new OnBoardView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static OnBoardView build(Context context, AttributeSet attrs, int defStyleAttr) {
        OnBoardView_ instance = new OnBoardView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static OnBoardView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        OnBoardView_ instance = new OnBoardView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private boolean alreadyInflated_ = false;

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate, whether from the inflater after build or from a
        // repeat call, from adding the layout again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_on_board, this);
            // Fires onViewChanged on this view; it has to follow inflate so that the pager exists
            // to be found.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped to this view's own only while registering, then
        // the earlier one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong class only fails at the caller's own cast.
        return ((T)(findViewById(id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.view_pager));
        pageIndicatorView = ((CircleIndicator) hasViews.internalFindViewById(R.id.page_indicator_view));
        // ready dereferences viewPager, so it runs only after both fields are assigned.
        ready();
    }

}
