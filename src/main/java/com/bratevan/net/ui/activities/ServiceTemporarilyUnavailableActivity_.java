/*
 * Fills in ServiceTemporarilyUnavailableActivity. Before the parent's onCreate it registers for
 * view notifications and copies the optional title and message extras into titleText and
 * messageText. It then inflates activity_service_temporarily_unavailable, which triggers
 * onViewChanged to bind the two text views, attach the back-to-app handler and call ready().
 * IntentBuilder_ writes those extras under the same two keys, so a caller can launch the screen
 * with, say, intent(ctx).titleText(t).messageText(m).start().
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ServiceTemporarilyUnavailableActivity_
    extends ServiceTemporarilyUnavailableActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared by the builder setters and injectExtras_; changing one side alone would make the
     * screen miss its text.
     */
    public final static String TITLE_TEXT_EXTRA = "extra_title_text";
    public final static String MESSAGE_TEXT_EXTRA = "extra_message_text";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Routes the static listener registration in init_ to this activity's notifier, then
        // restores the previous notifier once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ only registers and reads extras here, so titleText and messageText are set before
        // the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_service_temporarily_unavailable);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ServiceTemporarilyUnavailableActivity_.IntentBuilder_ intent(Context context) {
        return new ServiceTemporarilyUnavailableActivity_.IntentBuilder_(context);
    }

    public static ServiceTemporarilyUnavailableActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ServiceTemporarilyUnavailableActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTextView = ((TextView) hasViews.internalFindViewById(R.id.title_text));
        messageTextView = ((TextView) hasViews.internalFindViewById(R.id.message_text));
        View view_back_to_app_button = hasViews.internalFindViewById(R.id.back_to_app_button);
        if (view_back_to_app_button!= null) {
            view_back_to_app_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ServiceTemporarilyUnavailableActivity_.this.backToApp();
                }

            });
        }
        // Runs after titleTextView and messageTextView are bound and after init_ has read the
        // extras, so both the views and the strings are already assigned.
        ready();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each field is written only when its key is present, so a later intent without a key
            // keeps the earlier text; getString yields null if the key holds a non-string value.
            if (extras_.containsKey(TITLE_TEXT_EXTRA)) {
                titleText = extras_.getString(TITLE_TEXT_EXTRA);
            }
            if (extras_.containsKey(MESSAGE_TEXT_EXTRA)) {
                messageText = extras_.getString(MESSAGE_TEXT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras into titleText and messageText whenever a new intent is set; ready()
        // is not called again from here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ServiceTemporarilyUnavailableActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ServiceTemporarilyUnavailableActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The host activity becomes the context, so the fragment must be attached for
            // getActivity() to be non-null.
            super(fragment.getActivity(), ServiceTemporarilyUnavailableActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the fragment first so the result returns to it, then an Activity via
            // ActivityCompat, and otherwise a plain startActivity with no request code.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public ServiceTemporarilyUnavailableActivity_.IntentBuilder_ titleText(String titleText) {
            // Chaining setter that stores the title under TITLE_TEXT_EXTRA; messageText below does
            // the same with MESSAGE_TEXT_EXTRA.
            return super.extra(TITLE_TEXT_EXTRA, titleText);
        }

        public ServiceTemporarilyUnavailableActivity_.IntentBuilder_ messageText(String messageText) {
            return super.extra(MESSAGE_TEXT_EXTRA, messageText);
        }

    }

}
