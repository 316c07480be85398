/*
 * Shows the screen telling the user the client is outdated and offers a button that calls
 * goToPlayMarket. onCreate registers this activity for view-change callbacks, runs the parent's
 * onCreate, restores the previous notifier and then inflates the layout. Each setContentView
 * overload fires onViewChanged, which binds the title, message and button views, wires the click
 * and calls ready(). IntentBuilder_ starts the screen from a Context or a support Fragment.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClientVersionOutdatedActivity_ extends ClientVersionOutdatedActivity implements HasViews, OnViewChangedListener {

    /**
     * Belongs to this instance only; every setContentView overload fires it so that views are
     * bound after each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps the process-wide current notifier so that registerOnViewChangedListener in init_
        // attaches this activity to its own notifier; the previous one is put back once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        init_(savedInstanceState);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the notifier is restored fires onViewChanged, so views are bound and
        // ready() runs only after super.onCreate has finished.
        setContentView(R.layout.activity_service_temporarily_unavailable);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // The unchecked cast means a view of the wrong class fails at the caller's explicit cast
        // with a ClassCastException.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null if the layout lacks the id; only the button is checked before a
        // listener is attached.
        titleTextView = (TextView) hasViews.internalFindViewById(R.id.title_text);
        messageTextView = (TextView) hasViews.internalFindViewById(R.id.message_text);
        button = (AppCompatButton) hasViews.internalFindViewById(R.id.back_to_app_button);
        if (button!= null) {
            ((View) button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClientVersionOutdatedActivity_.this.goToPlayMarket();
                }
            });
        }
        // Runs last, so ready() sees every field already assigned.
        ready();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClientVersionOutdatedActivity_.class);
        }

        /**
         * The fragment's host activity serves as the context, and the fragment is kept so that
         * startForResult can route the result back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ClientVersionOutdatedActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routing order is fragment, then Activity context; any other context falls back to
            // plain startActivity, which drops the request code and options, so no result is
            // delivered.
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

    }

}
