/*
 * Extends SettingsChangeEmailActivity with the wiring the AndroidAnnotations runtime expects. It
 * reads the category, setting and flag extras from the launching intent, binds the toolbar, title,
 * list and progress views once a layout is set, and offers a fluent builder for starting the
 * screen. During onCreate its own notifier is made current, so registering in init_ attaches this
 * activity as the listener. After that, every setContentView overload fires that notifier, which
 * calls onViewChanged and then setupViews. Extras are read again whenever setIntent replaces the
 * intent.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

@SuppressLint("Registered")
public final class SettingsChangeEmailActivity_ extends SettingsChangeEmailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the current notifier receive
     * the view-changed callback.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Runs before super.onCreate, so the adapter and the extras are in place before the parent's
     * onCreate and before any view is bound; the bundle argument is not read here.
     */
    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Obtained here rather than in onViewChanged so the adapter already exists when setupViews
        // runs.
        adapter = SettingsDefaultAdapter_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Only keys present in the extras overwrite fields, so a later intent without a key keeps the
     * earlier value; Parcels.unwrap turns the wrapped extras back into their model types, and the
     * "singleScreen" boolean lands in shouldRefresh.
     */
    private void injectExtras_()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            if(bundle.containsKey("settingCategoryModel"))
                category = (SettingCategoryModel)Parcels.unwrap(bundle.getParcelable("settingCategoryModel"));
            if(bundle.containsKey("setting"))
                setting = (Setting)Parcels.unwrap(bundle.getParcelable("setting"));
            if(bundle.containsKey("singleScreen"))
                shouldRefresh = bundle.getBoolean("singleScreen");
        }
    }

    /**
     * Context-based builder; with no fragment set, startForResult falls back to the context.
     */
    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    /**
     * Fragment-based builder; startForResult sends the result back to that fragment.
     */
    public static IntentBuilder_ intent(Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    /**
     * Called by the notifier after each setContentView; it looks each view up by id and then runs
     * setupViews, so setupViews always sees the views of the latest layout, and an id missing from
     * the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasviews)
    {
        toolbar = (Toolbar)hasviews.internalFindViewById(R.id.toolbar);
        titleView = (TextView)hasviews.internalFindViewById(R.id.title_text_view);
        recyclerView = (RecyclerView)hasviews.internalFindViewById(R.id.recycler_view);
        progressBar = (ProgressBar)hasviews.internalFindViewById(R.id.progress_bar);
        setupViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Makes this instance's notifier current while init_ registers, then restores the previous
        // one so objects built afterwards do not register on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate is what triggers onViewChanged and thus
        // setupViews.
        setContentView(R.layout.activity_settings_change_email);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A replacing intent overwrites the fields for whichever keys it carries.
     */
    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        injectExtras_();
    }

    /**
     * Lets the notifier find views through this activity.
     */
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

        public IntentBuilder_(Context context)
        {
            super(context, SettingsChangeEmailActivity_.class);
        }

        /**
         * Chooses where the result goes: the fragment when built from one; otherwise an Activity
         * context starts for result, and any other context just starts the screen, dropping the
         * code, e.g. an application Context with requestCode 7 gets no result back.
         */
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

        /**
         * Wrapped with Parcels so the model can travel in the intent; injectExtras_ unwraps it
         * under the same key.
         */
        public IntentBuilder_ setting(Setting setting)
        {
            return super.extra("setting", Parcels.wrap(setting));
        }

        public IntentBuilder_ settingCategoryModel(SettingCategoryModel model)
        {
            return super.extra("settingCategoryModel", Parcels.wrap(model));
        }

        /**
         * Stored under "singleScreen" and read back into shouldRefresh.
         */
        public IntentBuilder_ singleScreen(boolean singleScreen)
        {
            return super.extra("singleScreen", singleScreen);
        }

        /**
         * The fragment's host activity becomes the context, so the fragment must be attached when
         * this is called.
         */
        public IntentBuilder_(Fragment fragment)
        {
            super(fragment.getActivity(), SettingsChangeEmailActivity_.class);
            this.fragment = fragment;
        }
    }
}
