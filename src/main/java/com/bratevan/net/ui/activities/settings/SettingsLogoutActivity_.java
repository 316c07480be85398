/*
 * Concrete form of SettingsLogoutActivity that wires it up. onCreate installs this instance's
 * view-change notifier, registers the activity and reads the intent extras, then restores the
 * previous notifier and sets the layout. Each setContentView call notifies onViewChanged, which
 * finds the toolbar, hooks the logout button to logout() and calls ready(). IntentBuilder_ builds
 * launching intents that carry the Parceler-wrapped SettingCategoryModel under
 * SETTING_CATEGORY_MODEL_EXTRA.
 */
package com.bratevan.net.ui.activities.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SettingsLogoutActivity_ extends SettingsLogoutActivity
    implements HasViews, OnViewChangedListener
{

    public final static String SETTING_CATEGORY_MODEL_EXTRA = "settingCategoryModel";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes init_ register with this activity's own notifier; it is put
        // back after the parent's onCreate, and only then is the layout set, so ready() finds the
        // extras already read.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_settings_logout);
    }

    @SuppressWarnings("unchecked")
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
        // Notifying here drives onViewChanged and so ready(); all three setContentView overloads
        // do this, so ready() runs again on each call.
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

    public static SettingsLogoutActivity_ .IntentBuilder_ intent(Context context) {
        return new SettingsLogoutActivity_ .IntentBuilder_(context);
    }

    public static SettingsLogoutActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SettingsLogoutActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(il.co.dateland.R.id.toolbar));
        // The button is not kept in a field; a click hook is attached only if the layout holds a
        // logout_button view.
        View view_logout_button = hasViews.internalFindViewById(R.id.logout_button);
        if (view_logout_button!= null) {
            view_logout_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingsLogoutActivity_.this.logout();
                }

            });
        }
        ready();
    }

    private void injectExtras_() {
        // The model is replaced only when the key is present; an intent without it keeps the
        // previous value, which is null on first launch.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SETTING_CATEGORY_MODEL_EXTRA)) {
                settingCategoryModel = Parcels.unwrap(extras_.getParcelable(SETTING_CATEGORY_MODEL_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras lets a new intent replace the model, but nothing here calls
        // ready() again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SettingsLogoutActivity_ .IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SettingsLogoutActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SettingsLogoutActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment-built intent starts through that fragment so the result returns there,
            // and an Activity context goes through ActivityCompat. Any other context gets a plain
            // start with no request code, so no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    Activity _activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(_activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public SettingsLogoutActivity_ .IntentBuilder_ settingCategoryModel(SettingCategoryModel settingCategoryModel) {
            // Parcels.wrap makes the model parcelable; injectExtras_ reverses this with
            // Parcels.unwrap.
            return super.extra(SETTING_CATEGORY_MODEL_EXTRA, Parcels.wrap(settingCategoryModel));
        }

    }

}
