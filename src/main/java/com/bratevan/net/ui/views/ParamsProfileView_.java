/*
 * Binds the children of the view_params_profile layout to fields of ParamsProfileView and wires
 * their clicks. The constructor registers this view as the listener of its own
 * OnViewChangedNotifier. When onFinishInflate first runs, it inflates the layout into this view
 * and notifies that notifier. That calls onViewChanged, which looks up the title, edit image and
 * list, routes edit-image clicks to onEditClick and finally calls setupViews.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParamsProfileView_ extends ParamsProfileView implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and the fields bound once, even if the
     * method is called again.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ParamsProfileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Register this view with its own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = (TextView) hasViews.internalFindViewById(R.id.title_text);
        editImage = (ImageView) hasViews.internalFindViewById(R.id.edit_image);
        listView = (ExpandableHeightListView) hasViews.internalFindViewById(R.id.expanded_list_view);

        // A layout without edit_image leaves the field null, and the click hookup is then skipped
        // instead of throwing.
        View view_edit_image = editImage;
        if (view_edit_image != null) {
            view_edit_image.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ParamsProfileView_.this.onEditClick();
                }
            });
        }

        // Runs last so that setupViews sees every field already bound.
        setupViews();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_params_profile, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

}
