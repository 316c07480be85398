/*
 * Concrete form of SettingsAboutMemberActivity that does the wiring the parent expects. onCreate
 * installs this instance's view-change notifier, registers the activity with it, creates the
 * adapter and reads the intent extras, then restores the previous notifier and sets the layout.
 * Every setContentView call notifies onViewChanged, which looks up the toolbar, member id text and
 * list, hooks the id text to copyMemberId and finally calls ready(). IntentBuilder_ builds
 * launching intents that carry the SettingCategoryModel, wrapped with Parceler, under
 * SETTING_CATEGORY_MODEL_EXTRA.
 */
package com.bratevan.net.ui.activities.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.R;
import com.bratevan.net.adapters.SettingsDefaultAdapter_;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SettingsAboutMemberActivity_ extends SettingsAboutMemberActivity
    implements HasViews, OnViewChangedListener
{

    public final static String SETTING_CATEGORY_MODEL_EXTRA = "settingCategoryModel";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes registerOnViewChangedListener in init_ register with this
        // activity's own notifier; restoring the old one afterwards leaves the shared notifier as
        // it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The adapter and extras are ready before the parent's onCreate runs, and the layout is
        // set only after it, so ready() sees every field filled.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_settings_about_member);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settingsDefaultAdapter = SettingsDefaultAdapter_.getInstance_(this);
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

    public static SettingsAboutMemberActivity_ .IntentBuilder_ intent(Context context) {
        return new SettingsAboutMemberActivity_ .IntentBuilder_(context);
    }

    public static SettingsAboutMemberActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SettingsAboutMemberActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(il.co.dateland.R.id.toolbar));
        memberIdText = ((TextView) hasViews.internalFindViewById(R.id.member_id_text));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        // The click hook is attached only when the layout holds a member_id_text view.
        if (memberIdText!= null) {
            memberIdText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingsAboutMemberActivity_.this.copyMemberId();
                }

            });
        }
        ready();
    }

    /**
     * The model is replaced only when the key is present; an intent without it keeps the previous
     * value, which is null on first launch.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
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
        extends ActivityIntentBuilder<SettingsAboutMemberActivity_ .IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SettingsAboutMemberActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SettingsAboutMemberActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An intent built from a fragment starts through that fragment so the result returns
            // there, and an Activity context goes through ActivityCompat. Any other context gets a
            // plain start with no request code, so no result comes back.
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

        public SettingsAboutMemberActivity_ .IntentBuilder_ settingCategoryModel(SettingCategoryModel settingCategoryModel) {
            // Parcels.wrap makes the model parcelable; injectExtras_ reverses this with
            // Parcels.unwrap.
            return super.extra(SETTING_CATEGORY_MODEL_EXTRA, Parcels.wrap(settingCategoryModel));
        }

    }

}
