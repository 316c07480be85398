/*
 * Binds the coupon screen's views and events and builds its launch intent. onCreate makes this
 * activity's notifier current, registers the activity, runs the parent's onCreate, restores the
 * old notifier and then sets the layout. The overridden setContentView fires the notifier, which
 * calls onViewChanged. There the toolbar, code field and send button are looked up, click
 * listeners send events to onClearClicked and onSendClicked, a text watcher sends each edit to
 * onCodeEdited, and initViews runs last. Button enabling goes through the UI-thread executor.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import il.co.dateland.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint({"Registered"})
public final class CouponActivateActivity_ extends CouponActivateActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    // The only builder entry point; the intent starts from the given context.
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        this.couponEditText = (AppCompatEditText) hasViews.internalFindViewById(R.id.coupon_edit_text);
        this.sendButton = (CircularProgressButton) hasViews.internalFindViewById(R.id.send_coupon_button);
        // The clear button is not kept in a field. It is looked up only to attach its listener,
        // and a layout without it gets no listener.
        View clearButton = hasViews.internalFindViewById(R.id.clear_coupon_code_button);
        if (clearButton != null) {
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CouponActivateActivity_.this.onClearClicked();
                }
            });
        }
        // The same null check for the send button: a missing view skips the listener instead of
        // failing.
        CircularProgressButton circularProgressButton = this.sendButton;
        if (circularProgressButton != null) {
            circularProgressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CouponActivateActivity_.this.onSendClicked();
                }
            });
        }
        // The code field is fetched again by the same id, as a TextView, to attach the watcher.
        // afterTextChanged also fires for the setText call made inside onCodeEdited, which is what
        // causes its second pass.
        TextView couponTextView = (TextView) hasViews.internalFindViewById(R.id.coupon_edit_text);
        if (couponTextView != null) {
            couponTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    CouponActivateActivity_.this.onCodeEdited(editable);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
        }
        // Runs after all fields and listeners are in place, so the toolbar setup in initViews can
        // use them.
        initViews();
    }

    // Runs the button state update on the UI thread.
    @Override
    void setButtonEnabled(final boolean enabled) {
        // Task id is empty and the delay is zero. The base method is reached through
        // CouponActivateActivity_.super, so this override is not entered again.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CouponActivateActivity_.super.setButtonEnabled(enabled);
            }
        }, 0L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The swap wraps registration and the parent's onCreate so this activity listens on its
        // own notifier. The layout is set after the old notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        initAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers view binding and listener setup.
        setContentView(R.layout.activity_coupon_activate);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    // The bundle is not read; this screen loads no extras.
    private void initAnnotations(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

    // Every setContentView overload fires the notifier, so views are rebound however the content
    // is set.
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, CouponActivateActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int i) {
            Fragment fragment = this.fragment;
            if (fragment != null) {
                fragment.startActivityForResult(this.intent, i);
            } else {
                Context context = this.context;
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(this.intent, i);
                } else {
                    context.startActivity(this.intent);
                }
            }
            return new PostActivityStarter(this.context);
        }
    }
}
