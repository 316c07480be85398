/*
 * Binds the filter screen at runtime: onCreate creates the preferences and dialog helper, reads
 * intent extras, registers for view changes and then inflates the layout. onViewChanged looks up
 * every view, attaches the location row and confirm button clicks, then runs ready, readySeekBar,
 * initDialogs and setupToolbar in that order. onActivityResult lets the parent handle the partner
 * role pick, then dispatches region picker and permission results. IntentBuilder_ starts the
 * screen with three optional boolean extras.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;
import belrevia.core.utils.domain.models.my_profile.Location;
import com.bratevan.net.ui.views.ItemFilterView;
import com.bratevan.net.ui.views.RangeSeekBar;
import com.bratevan.net.ui.views.SwitcherView;
import com.bratevan.net.utils.helpers.DialogHelper_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class FilterSearchMemberActivity_ extends FilterSearchMemberActivity implements HasViews, OnViewChangedListener {

    /**
     * The first three keys are written by the builder methods and read by injectExtras_; the last
     * is the key of the region picker's result.
     */
    public static final String DISTANCE_MODE_EXTRA = "distanceMode";

    public static final String WITHOUT_PHOTO_FILTER_EXTRA = "withoutPhotoFilter";

    public static final String VARIANT_MODE_EXTRA = "variantMode";

    public static final String EXTRA_LOCATION_PARAMS_EXTRA = "extra_location_params";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        init_(savedInstanceState);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate fires onViewChanged, which starts the whole setup chain.
        setContentView(R.layout.activity_filter_search_member);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Preferences and the dialog helper are created before any view is bound, because ready
        // and initDialogs use them.
        userPreferences = new UserPreferences_(this);

        OnViewChangedNotifier.registerOnViewChangedListener(this);

        dialogHelper = DialogHelper_.getInstance_(this);

        // Reading extras here sets the mode flags before ready() uses them.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(il.co.dateland.R.id.toolbar);
        scrollView = (ScrollView) hasViews.internalFindViewById(R.id.scroll_view);
        contentLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.content_layout);
        rangeSeekBar = (RangeSeekBar) hasViews.internalFindViewById(R.id.range_seek_bar);
        seekBar = (RangeSeekBar) hasViews.internalFindViewById(R.id.seek_bar);
        distanceLayout = (LinearLayout) hasViews.internalFindViewById(R.id.distance_layout);
        locationSelectLayout = (ItemFilterView) hasViews.internalFindViewById(R.id.location_select_layout);
        photoFilterLayout = (ItemFilterView) hasViews.internalFindViewById(R.id.with_photo_layout);
        targetSelectLayout = (ItemFilterView) hasViews.internalFindViewById(R.id.target_select_layout);
        educationSelectLayout = (ItemFilterView) hasViews.internalFindViewById(R.id.education_select_layout);
        noChildrenSelectLayout = (ItemFilterView) hasViews.internalFindViewById(R.id.no_children_select_layout);
        gayPartnersRoleLayout = (ItemFilterView) hasViews.internalFindViewById(R.id.gay_partners_role_layout);
        switcherView = (SwitcherView) hasViews.internalFindViewById(R.id.switcher_view);
        confirmFilterButton = (AppCompatButton) hasViews.internalFindViewById(R.id.confirm_filter_button);
        // The location row asks the presenter about regions and the confirm button submits the
        // filter; a missing view simply gets no listener.
        if (locationSelectLayout!= null) {
            ((View) locationSelectLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FilterSearchMemberActivity_.this.startGeoRegionActivity();
                }
            });
        }
        if (confirmFilterButton!= null) {
            ((View) confirmFilterButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FilterSearchMemberActivity_.this.confirmFilter();
                }
            });
        }
        // ready() loads the filter state, readySeekBar then sets the distance and its label,
        // initDialogs creates the dialogs the presenter's progress and error calls need, and
        // setupToolbar sets the bar and title.
        ready();
        readySeekBar();
        initDialogs();
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow cancels through back(), so edits are not stored.
        if (item.getItemId() == android.R.id.home) {
            back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Each flag changes only when its key is present; with no extras bundle all three keep
        // their current values.
        if (extras_!= null) {
            if (extras_.containsKey(DISTANCE_MODE_EXTRA)) {
                distanceMode = extras_.getBoolean(DISTANCE_MODE_EXTRA);
            }
            if (extras_.containsKey(WITHOUT_PHOTO_FILTER_EXTRA)) {
                withoutPhotoFilter = extras_.getBoolean(WITHOUT_PHOTO_FILTER_EXTRA);
            }
            if (extras_.containsKey(VARIANT_MODE_EXTRA)) {
                variantMode = extras_.getBoolean(VARIANT_MODE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // A new intent updates the flags, but ready() is not run again here.
        super.setIntent(intent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent runs first and takes any OK result that carries partner role values.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GEO_REGION_REQUEST_CODE:
                // A missing intent or bundle is replaced with an empty one, so a cancelled picker
                // still reaches onGeoRegionResult, which ignores it.
                if (data == null) {
                    data = new Intent();
                }
                Bundle bundle_ = data.getExtras();
                if (bundle_ == null) {
                    bundle_ = new Bundle();
                }
                Parcelable realResult_ = bundle_.getParcelable(EXTRA_LOCATION_PARAMS_EXTRA);
                onGeoRegionResult(resultCode, ((Location) Parcels.unwrap(realResult_)));
                break;
            // Matches the literal request code used in requestLocationPermission.
            case 102:
                // geo permission request
                resultRequestGeoPermission(resultCode);
                break;
            default:
                break;
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FilterSearchMemberActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FilterSearchMemberActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Same routing as the outdated-version builder: fragment, then Activity, otherwise a
            // plain start with no result.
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

        /**
         * Each method adds one boolean extra; for example,
         * intent(ctx).distanceMode(true).variantMode(true) opens in distance mode with the
         * switcher shown.
         */
        public FilterSearchMemberActivity_.IntentBuilder_ distanceMode(boolean distanceMode) {
            return super.extra(DISTANCE_MODE_EXTRA, distanceMode);
        }

        public FilterSearchMemberActivity_.IntentBuilder_ withoutPhotoFilter(boolean withoutPhotoFilter) {
            return super.extra(WITHOUT_PHOTO_FILTER_EXTRA, withoutPhotoFilter);
        }

        public FilterSearchMemberActivity_.IntentBuilder_ variantMode(boolean variantMode) {
            return super.extra(VARIANT_MODE_EXTRA, variantMode);
        }

    }

}
