/*
 * Concrete activity that wires SettingsDefaultActivity at runtime. It reads the category and
 * setting extras, creates the adapter, looks up the views once the layout is set, and routes the
 * toolbar home button to navigateBack. onCreate installs its own OnViewChangedNotifier around
 * super.onCreate and then sets the layout. Each setContentView overload notifies that notifier,
 * which calls onViewChanged to assign the view fields and run setupRecyclerView. IntentBuilder_
 * lets a Fragment start this screen with the category and setting wrapped as Parceler parcels,
 * under the same keys readIntentExtras unwraps.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.SettingsDefaultAdapter_;

import com.bratevan.net.mvp.models.setting.Setting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;

import il.co.dateland.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class SettingsDefaultActivity_ extends SettingsDefaultActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity's view listeners. Calling notifyViewChanged on it is what drives
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that the listener registration in init_ lands on
        // it. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // init_ runs before the base onCreate, so the adapter and categoryModel already exist when
        // the base class starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged and then setupRecyclerView, which reads
        // categoryModel through setupToolbar. The intent must therefore carry the
        // settingCategoryModel extra.
        setContentView(R.layout.activity_settings_default);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = SettingsDefaultAdapter_.getInstance_(this);
        readIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is found with internalFindViewById, which is findViewById on this activity.
        // setupRecyclerView must run after these assignments because it uses toolbar and
        // recyclerView.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        titleTextView = (TextView) hasViews.internalFindViewById(R.id.title_text_view);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);

        setupRecyclerView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView call rebinds the view fields and reruns setupRecyclerView, and each
        // rerun calls addItemDecoration again.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * The only entry point takes a Fragment. The builder gets its context from
     * fragment.getActivity() at construction time.
     */
    public static SettingsDefaultActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new SettingsDefaultActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow arrives as android.R.id.home and is consumed here by returning
            // true.
            case android.R.id.home: {
                this.navigateBack();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Rereading the extras keeps categoryModel and setting in step with a replaced intent. The
        // views are not rebuilt.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // A key missing from the extras leaves its field unchanged, so a later intent without that
        // key keeps the older value.
        if (extras_!= null) {
            if (extras_.containsKey("settingCategoryModel")) {
                // Parcels.unwrap reverses the Parcels.wrap that IntentBuilder_.withCategoryModel
                // applies under the same key.
                categoryModel = org.parceler.Parcels.unwrap(extras_.getParcelable("settingCategoryModel"));
            }
            if (extras_.containsKey("setting")) {
                setting = org.parceler.Parcels.unwrap(extras_.getParcelable("setting"));
            }
        }
    }

    @Override
    public  View internalFindViewById(int id) {
        return findViewById(id);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SettingsDefaultActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result goes to that fragment's onActivityResult. A plain
            // non-Activity Context starts the screen without a request code, so no result comes
            // back.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    ((Context) context).startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public SettingsDefaultActivity_.IntentBuilder_ withSetting(Setting setting) {
            return (SettingsDefaultActivity_.IntentBuilder_) super.extra("setting", org.parceler.Parcels.wrap(setting));
        }

        public SettingsDefaultActivity_.IntentBuilder_ withCategoryModel(SettingCategoryModel categoryModel) {
            return (SettingsDefaultActivity_.IntentBuilder_) super.extra("settingCategoryModel", org.parceler.Parcels.wrap(categoryModel));
        }

    }

}
