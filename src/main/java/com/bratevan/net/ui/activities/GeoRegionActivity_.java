/*
 * Before the base onCreate, injectExtras_ copies the launch extras into GeoRegionActivity's
 * fields. The title, the selected ids and extParam are therefore set by the time setContentView
 * fires onViewChanged, which binds the toolbar, list, progress and error views and calls ready to
 * load the first level. IntentBuilder_ writes the same extras under the keys below, and the
 * toolbar's up arrow shares back() with the back button.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.mvp.models.user.ExtParam;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

/**
 * Activity to launch for the region picker. It reads the launch extras, binds the views and
 * builds start intents.
 */
public final class GeoRegionActivity_ extends GeoRegionActivity implements HasViews, OnViewChangedListener {

    /**
     * Extra keys shared by IntentBuilder_, which writes them, and injectExtras_, which reads them;
     * renaming only one side loses the value.
     */
    public static final String TITLE_EXTRA = "title";

    public static final String RETURN_LOCATION_EXTRA = "returnLocation";

    public static final String GEO_ID_EXTRA = "geoId";

    public static final String LOCATION_ID_EXTRA = "locationId";

    public static final String EXT_PARAM_EXTRA = "extParam";

    public static final String FULL_MODE_EXTRA = "fullMode";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current while init_ registers the listener, and the
        // earlier one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate and after the extras are in the fields, because the resulting
        // onViewChanged calls ready, which reads the title and the ids and starts the first
        // request.
        setContentView(il.co.dateland.R.layout.activity_geo_region);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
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

    public static IntentBuilder_ createIntentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids must exist in activity_geo_region; a missing one leaves its field null when
        // ready uses it.
        toolbar = (Toolbar) hasViews.internalFindViewById(il.co.dateland.R.id.toolbar);
        listLayout = (LinearLayout) hasViews.internalFindViewById(il.co.dateland.R.id.geo_region_list);
        progressBar = (ProgressBar) hasViews.internalFindViewById(il.co.dateland.R.id.geo_region_progress);
        errorText = (TextView) hasViews.internalFindViewById(il.co.dateland.R.id.geo_region_error);
        ready();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes up one level like back, or leaves when already at the top.
        if (item.getItemId() == android.R.id.home) {
            back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Each extra is read only when its key is present, so a missing one leaves its field at
        // the default: null title (shown as the default title), false flags, 0 ids and null
        // extParam. With geoId 0, selectedId falls back to locationId.
        if (extras_ != null) {
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(RETURN_LOCATION_EXTRA)) {
                returnLocation = extras_.getBoolean(RETURN_LOCATION_EXTRA);
            }
            if (extras_.containsKey(GEO_ID_EXTRA)) {
                geoId = extras_.getInt(GEO_ID_EXTRA);
            }
            if (extras_.containsKey(LOCATION_ID_EXTRA)) {
                locationId = extras_.getInt(LOCATION_ID_EXTRA);
            }
            if (extras_.containsKey(EXT_PARAM_EXTRA)) {
                // Parceler unwraps the ExtParam that setExtParam wrapped; both sides must go
                // through Parcels.
                extParam = Parcels.unwrap(extras_.getParcelable(EXT_PARAM_EXTRA));
            }
            if (extras_.containsKey(FULL_MODE_EXTRA)) {
                fullMode = extras_.getBoolean(FULL_MODE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent re-reads the extras, but the list already shown is not reloaded here.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, GeoRegionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so
            // startForResult sends the result to it.
            super(fragment.getActivity(), GeoRegionActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    // From an activity, the pick comes back through its onActivityResult with the
                    // request code.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // Without an activity no result can return, so the pick is lost; the screen
                    // still opens.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public GeoRegionActivity_.IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

        public GeoRegionActivity_.IntentBuilder_ returnLocation(boolean returnLocation) {
            return super.extra(RETURN_LOCATION_EXTRA, returnLocation);
        }

        public GeoRegionActivity_.IntentBuilder_ geoId(int geoId) {
            return super.extra(GEO_ID_EXTRA, geoId);
        }

        public GeoRegionActivity_.IntentBuilder_ locationId(int locationId) {
            return super.extra(LOCATION_ID_EXTRA, locationId);
        }

        public GeoRegionActivity_.IntentBuilder_ setExtParam(ExtParam extParam) {
            // Parcels.wrap turns the ExtParam into a Parcelable for the intent.
            return super.extra(EXT_PARAM_EXTRA, Parcels.wrap(extParam));
        }

        public GeoRegionActivity_.IntentBuilder_ setTitle(String title) {
            // setTitle and setGeoId are aliases of title and geoId and write the same extras.
            return title(title);
        }

        public GeoRegionActivity_.IntentBuilder_ setGeoId(int geoId) {
            return geoId(geoId);
        }

        public GeoRegionActivity_.IntentBuilder_ setFullMode(boolean fullMode) {
            // With extParam set, true makes the picked place's value its full title instead of the
            // short one.
            return super.extra(FULL_MODE_EXTRA, fullMode);
        }
    }
}
