/*
 * ButterKnife binding that connects UpdateAppActivity's two buttons to its action methods and
 * later releases them. The constructor finds both views under the given root, stores the "later"
 * button in the activity field and sets debouncing click listeners on both. unbind clears the
 * field and both listeners and can run only once.
 */
package com.bratevan.net.presentation.updateapp;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevan.net.R;

public final class UpdateAppActivity_ViewBinding implements Unbinder {
    private UpdateAppActivity target;

    private View updateLaterButtonView;
    private View updateNowButtonView;

    public UpdateAppActivity_ViewBinding(UpdateAppActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateAppActivity_ViewBinding(final UpdateAppActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with the quoted text naming the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.update_later_button, "field 'updateLaterButton' and method 'updateLaterButtonAction'");
        target.updateLaterButton = Utils.castView(view, R.id.update_later_button, "field 'updateLaterButton'", AppCompatButton.class);
        updateLaterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateLaterButtonAction();
            }
        });
        // The "now" button only receives a click listener; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.update_now_button, "method 'updateNowButtonAction'");
        updateNowButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateNowButtonAction();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateAppActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updateLaterButton = null;

        updateLaterButtonView.setOnClickListener(null);
        updateLaterButtonView = null;
        updateNowButtonView.setOnClickListener(null);
        updateNowButtonView = null;
    }
}
