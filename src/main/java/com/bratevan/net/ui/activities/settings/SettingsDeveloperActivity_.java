/*
 * Runtime wiring for SettingsDeveloperActivity. It reads the title extra, creates the adapter, and
 * once the layout is set looks up the toolbar and recycler view and calls reload. onCreate swaps
 * in this activity's OnViewChangedNotifier around super.onCreate so that init_'s listener
 * registration lands on it. Setting the layout then fires onViewChanged through the setContentView
 * override. IntentBuilder_ starts the screen from any Context, with the title passed as a plain
 * String extra.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.SettingsDefaultAdapter_;

import il.co.dateland.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class SettingsDeveloperActivity_ extends SettingsDeveloperActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // init_ runs before the base onCreate, so the title and the adapter exist first.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This triggers onViewChanged and then reload, which uses title, so the extras must
        // already be read by this point.
        setContentView(R.layout.activity_settings_developer);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = SettingsDefaultAdapter_.getInstance_(this);
        readIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views must be assigned before reload, because setupToolbar and setupRecyclerView
        // dereference them.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);

        reload();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies again, which rebinds the views and reruns reload,
        // including another addItemDecoration.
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
     * Context is the only entry point. The builder's fragment field is never assigned, so
     * startForResult always takes the Context branches.
     */
    public static SettingsDeveloperActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new SettingsDeveloperActivity_.IntentBuilder_(context);
    }


    @Override
    public void setIntent(Intent newIntent) {
        // Only the title field follows a replaced intent. The toolbar keeps the title it already
        // shows.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // An absent key leaves title unchanged, which is null on the first read.
            if (extras_.containsKey("title")) {
                title = extras_.getString("title");
            }
        }
    }

    @Override
    public  View internalFindViewById(int id) {
        return findViewById(id);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SettingsDeveloperActivity_.IntentBuilder_> {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, SettingsDeveloperActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                // An Activity context gets the result in its onActivityResult. Any other Context
                // starts without a request code, so no result comes back.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    ((Context) context).startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public SettingsDeveloperActivity_.IntentBuilder_ withTitle(String title) {
            // Stored as a plain String, which readIntentExtras reads back with getString under the
            // same key.
            return (SettingsDeveloperActivity_.IntentBuilder_) super.extra("title", title);
        }

    }

}
