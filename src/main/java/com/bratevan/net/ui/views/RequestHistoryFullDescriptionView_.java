/*
 * The concrete RequestHistoryFullDescriptionView: it inflates
 * R.layout.view_request_history_full_description, binds the four child views and wires the click
 * and long-click handlers declared on the parent class. The constructors register the instance
 * with a private notifier. onFinishInflate inflates the layout once and fires that notifier, and
 * its onViewChanged finds the views, attaches the listeners and finally calls ready. The build
 * overload that takes a parent MvpDelegate and child id goes through the parent's MVP constructor,
 * so the delegate is created before the layout exists. The other overloads never create it.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.arellomobile.mvp.MvpDelegate;
import com.bratevan.net.R;
import com.bratevan.net.ui.views.settings.ButtonSettingsView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequestHistoryFullDescriptionView_ extends RequestHistoryFullDescriptionView implements HasViews, OnViewChangedListener {

    /**
     * Becomes true on the first inflation, so later onFinishInflate calls only reach super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RequestHistoryFullDescriptionView_(Context context) {
        super(context);
        init_();
    }

    public RequestHistoryFullDescriptionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RequestHistoryFullDescriptionView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public RequestHistoryFullDescriptionView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public RequestHistoryFullDescriptionView_(Context context, MvpDelegate<?> parentDelegate, String childId) {
        super(context, parentDelegate, childId);
        // init_ runs after the parent constructor has already called onCreate on the MVP delegate.
        // That call therefore comes before any view lookup.
        init_();
    }

    public static RequestHistoryFullDescriptionView build(Context context, MvpDelegate<?> parentDelegate, String childId) {
        RequestHistoryFullDescriptionView_ instance = new RequestHistoryFullDescriptionView_(context, parentDelegate, childId);
        // Inflation and view binding happen here, after construction. A view created with only
        // this constructor has null children.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_request_history_full_description, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current just long enough for the registration to go to
        // it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static RequestHistoryFullDescriptionView build(Context context) {
        RequestHistoryFullDescriptionView_ instance = new RequestHistoryFullDescriptionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static RequestHistoryFullDescriptionView build(Context context, AttributeSet attrs) {
        RequestHistoryFullDescriptionView_ instance = new RequestHistoryFullDescriptionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static RequestHistoryFullDescriptionView build(Context context, AttributeSet attrs, int defStyle) {
        RequestHistoryFullDescriptionView_ instance = new RequestHistoryFullDescriptionView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static RequestHistoryFullDescriptionView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        RequestHistoryFullDescriptionView_ instance = new RequestHistoryFullDescriptionView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null-checked before a listener is attached to it. An id missing from the
        // layout skips that handler and leaves the field null.
        requestBodyTextView = (TextView) hasViews.internalFindViewById(R.id.request_body_text_view);
        responseHeaderTextView = (TextView) hasViews.internalFindViewById(R.id.response_header_text_view);
        responseBodyTextView = (TextView) hasViews.internalFindViewById(R.id.response_body_text_view);
        // The field buttonSettingsView is bound to show_body_button_settings_view, the same id
        // that the @Click on showResponseBody names.
        buttonSettingsView = (ButtonSettingsView) hasViews.internalFindViewById(R.id.show_body_button_settings_view);
        if (buttonSettingsView != null) {
            buttonSettingsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes on the clicked view itself, which showResponseBody then hides.
                    RequestHistoryFullDescriptionView_.this.showResponseBody(view);
                }
            });
        }
        if (requestBodyTextView != null) {
            requestBodyTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The cast holds because this listener is attached only to a TextView field.
                    // Returning true marks the long press as handled, so no ordinary click follows
                    // it.
                    RequestHistoryFullDescriptionView_.this.copyToClipboard((TextView) view);
                    return true;
                }
            });
        }
        if (responseHeaderTextView != null) {
            responseHeaderTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Same handler as for the request body. Each long-clickable view gets its own
                    // listener instance.
                    RequestHistoryFullDescriptionView_.this.copyToClipboard((TextView) view);
                    return true;
                }
            });
        }
        if (responseBodyTextView != null) {
            responseBodyTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    RequestHistoryFullDescriptionView_.this.copyToClipboard((TextView) view);
                    return true;
                }
            });
        }
        // Called last, so buttonSettingsView is already assigned when ready sets its title.
        ready();
    }

}
