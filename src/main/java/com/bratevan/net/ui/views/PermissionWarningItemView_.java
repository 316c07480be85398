/*
 * Binds the view_permission_warning_item layout to PermissionWarningItemView: a title, a
 * description and an allow button whose clicks call onAllowClick. Binding happens once, from the
 * first onFinishInflate. That call inflates the layout into this view and fires the notifier the
 * constructor registered this view on. onViewChanged then looks up the children and calls
 * setupViews.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PermissionWarningItemView_ extends PermissionWarningItemView implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public PermissionWarningItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Register this view with its own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Registration goes to whichever notifier is current, so it has to sit between the two
        // replaceNotifier calls for this view's own notifier to reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTextView = (TextView) hasViews.internalFindViewById(R.id.title_text_view);
        descriptionTextView = (TextView) hasViews.internalFindViewById(R.id.description_text_view);
        allowButton = (AppCompatButton) hasViews.internalFindViewById(R.id.allow_button);
        View view_allow_button = allowButton;
        // Skips the listener when the layout has no allow_button, which leaves the field null.
        if (view_allow_button != null) {
            view_allow_button.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    PermissionWarningItemView_.this.onAllowClick();
                }
            });
        }

        // Called after all lookups so that setupViews can use the bound children.
        setupViews();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_permission_warning_item, this);
            // Triggers onViewChanged at once; the children it looks up exist only after the
            // inflate call above.
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

}
