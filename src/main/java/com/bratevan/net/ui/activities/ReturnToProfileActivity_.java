/*
 * Completes ReturnToProfileActivity at runtime. onCreate creates the preferences object and
 * registers this activity with its own OnViewChangedNotifier, then inflates
 * activity_return_to_profile. The resulting notification runs onViewChanged, which binds the
 * avatar and name views, attaches the two click handlers and calls ready(). The static intent
 * methods return an IntentBuilder_ for starting this screen; it writes no extras of its own.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;
import com.bratevan.net.ui.views.AvatarSwitcherView;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReturnToProfileActivity_ extends ReturnToProfileActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the static registration in init_ lands on it, then
        // restores the old notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before setContentView: ready(), reached from onViewChanged, reads
        // persistentDataPreferences, which would otherwise still be null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_return_to_profile);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked generic cast; the result is null when the id is absent from the layout.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        persistentDataPreferences = new PersistentDataPreferences_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so any later setContentView call
        // rebinds the fields, reattaches the listeners and runs ready() again.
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

    public static ReturnToProfileActivity_.IntentBuilder_ intent(Context context) {
        return new ReturnToProfileActivity_.IntentBuilder_(context);
    }

    public static ReturnToProfileActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ReturnToProfileActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarWithStatusView = ((AvatarSwitcherView) hasViews.internalFindViewById(R.id.avatar_view));
        nameTextView = ((TextView) hasViews.internalFindViewById(R.id.name_text_view));
        // The buttons are kept as plain local Views because only their click listeners are needed.
        View view_goto_profile_button = hasViews.internalFindViewById(R.id.goto_profile_button);
        View view_go_to_auth_screen_text_view = hasViews.internalFindViewById(R.id.go_to_auth_screen_text_view);
        if (view_goto_profile_button!= null) {
            view_goto_profile_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReturnToProfileActivity_.this.login();
                }

            });
        }
        if (view_go_to_auth_screen_text_view!= null) {
            view_go_to_auth_screen_text_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReturnToProfileActivity_.this.gotoAuth();
                }

            });
        }
        // ready() reads nameTextView and avatarWithStatusView, so it must come after the lookups
        // above; a view missing from the layout would throw a NullPointerException there.
        ready();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<ReturnToProfileActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReturnToProfileActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() must be non-null, so the fragment has to be attached when the builder
            // is created.
            super(fragment.getActivity(), ReturnToProfileActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment route delivers the result to the fragment, and an Activity context goes
            // through ActivityCompat; any other context starts without a request code or options.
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
