/*
 * Completes SettingsCheckboxActivity with the AndroidAnnotations wiring. It reads the category and
 * setting extras, obtains the checkbox list adapter, binds the toolbar, title, list and progress
 * views, routes the toolbar's home item to navigateBack, and delays onSettingSelected. onCreate
 * makes this instance's notifier current while init_ registers it, then sets the default settings
 * layout, which triggers onViewChanged and setupRecyclerView. A context-based builder starts the
 * screen with a category extra.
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

import com.bratevan.net.adapters.SettingsCheckboxListAdapter_;

import com.bratevan.net.mvp.models.setting.Setting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;

import il.co.dateland.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

@SuppressLint("Registered")
public final class SettingsCheckboxActivity_ extends SettingsCheckboxActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it reaches only listeners registered while it was current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Runs before super.onCreate, so the adapter and extras exist before any view is bound or any
     * presenter callback arrives.
     */
    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = SettingsCheckboxListAdapter_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Only keys present overwrite fields; a missing key keeps the earlier value.
     */
    private void injectExtras_()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            if(bundle.containsKey("settingCategoryModel"))
                categoryModel = (SettingCategoryModel)Parcels.unwrap(bundle.getParcelable("settingCategoryModel"));
            if(bundle.containsKey("setting"))
                setting = (Setting)Parcels.unwrap(bundle.getParcelable("setting"));
        }
    }

    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    /**
     * Binds views by id after each layout change, then runs setupRecyclerView, so categoryModel
     * must already be set by then.
     */
    @Override
    public void onViewChanged(HasViews hasviews)
    {
        toolbar = (Toolbar)hasviews.internalFindViewById(R.id.toolbar);
        titleView = (TextView)hasviews.internalFindViewById(R.id.title_text_view);
        recyclerView = (RecyclerView)hasviews.internalFindViewById(R.id.recycler_view);
        progressBar = (ProgressBar)hasviews.internalFindViewById(R.id.progress_bar);
        setupRecyclerView();
    }

    // Runs the selection on the UI thread after a 500 ms delay.
    @Override
    void onSettingSelected(final String blockId, final String value)
    {
        // Both arguments are final so the Runnable can capture them; after 500 ms the parent's
        // version either ignores "language" or saves and finishes, and two taps inside that window
        // each schedule their own call.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                SettingsCheckboxActivity_.super.onSettingSelected(blockId, value);
            }
        }
, 500L);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Makes this instance's notifier current while init_ registers, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting this layout fires the notifier and so runs onViewChanged.
        setContentView(R.layout.activity_settings_default);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // The up arrow goes to navigateBack and is reported handled; any other item goes to the
        // parent.
        if(menuitem.getItemId() == android.R.id.home)
        {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(menuitem);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        // A replacing intent overwrites the fields for the keys it carries.
        super.setIntent(intent);
        injectExtras_();
    }

    @Override
    public View internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {
        private Fragment fragment;

        /**
         * With no fragment set, startForResult uses the context: an Activity starts for result,
         * any other context starts without one.
         */
        public IntentBuilder_(Context context)
        {
            super(context, SettingsCheckboxActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode)
        {
            Fragment fragment = this.fragment;
            if(fragment != null)
            {
                fragment.startActivityForResult(intent, requestCode);
            } else
            {
                Context context = this.context;
                if(context instanceof Activity)
                    ((Activity)context).startActivityForResult(intent, requestCode);
                else
                    context.startActivity(intent);
            }
            return new PostActivityStarter(this.context);
        }

        public IntentBuilder_ settingCategoryModel(SettingCategoryModel model)
        {
            // Wrapped with Parcels under the key injectExtras_ unwraps.
            return super.extra("settingCategoryModel", Parcels.wrap(model));
        }
    }
}
