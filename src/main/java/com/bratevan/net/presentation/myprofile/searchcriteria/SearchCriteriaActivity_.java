/*
 * Subclass that does the runtime wiring for SearchCriteriaActivity. It starts the screen through
 * an intent builder, inflates the layout, looks up the widgets and attaches their click listeners.
 * It also adds the save menu and turns menu selections and picker results into calls on the
 * parent's handlers. Every setContentView overload notifies the view-changed listener, so each
 * time content is set, onViewChanged binds the fields and runs setupViews. The layout is inflated
 * only after super.onCreate, so the widget fields are still null while the parent's onCreate runs.
 */
package com.bratevan.net.presentation.myprofile.searchcriteria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.ui.views.ItemFilterView;
import com.bratevan.net.ui.views.RangeSeekBar;
import com.bratevan.net.ui.views.custommaterialspinner.CustomMaterialSpinner;

import com.bratevan.net.mvp.models.user.ExtParam;

import il.co.dateland.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

@SuppressLint("Registered")
public final class SearchCriteriaActivity_ extends SearchCriteriaActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Builds the launch intent for this screen from either a context or a fragment. The fragment
     * form keeps the fragment so the result returns to it.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, SearchCriteriaActivity_.class);
        }

        public IntentBuilder_(Fragment fragment2) {
            super(fragment2.requireActivity(), SearchCriteriaActivity_.class);
            this.fragment = fragment2;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Fragment fragment2 = this.fragment;
            if (fragment2 != null) {
                fragment2.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else {
                Context context = this.context;
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, this.intent, requestCode, this.lastOptions);
                } else {
                    context.startActivity(this.intent);
                }
            }
            return new PostActivityStarter(this.context);
        }
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    /**
     * Registers this activity on whichever notifier is current, which onCreate has just swapped
     * in.
     */
    private void initViewNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current only around super.onCreate, and the previous
        // notifier is restored afterwards. That way registration lands on this activity's notifier
        // without disturbing any other.
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        initViewNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        setContentView(R.layout.activity_search_criteria);
    }

    /**
     * Each overload notifies after setting the content, which triggers onViewChanged. Calling
     * setContentView again rebinds every field and reruns setupViews.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews container) {
        // A lookup returns null when the id is absent from the layout. The click listeners below
        // are attached only to rows that were found.
        this.toolbar = (Toolbar) container.internalFindViewById(R.id.toolbar);
        this.titleToolbar = (TextView) container.internalFindViewById(R.id.title_toolbar);
        this.lookingForSpinner = (CustomMaterialSpinner) container.internalFindViewById(R.id.looking_for_spinner);
        this.rangeSeekBar = (RangeSeekBar) container.internalFindViewById(R.id.range_seek_bar);
        this.locationSelectLayout = (ItemFilterView) container.internalFindViewById(R.id.location_select_layout);
        this.targetSelectLayout = (ItemFilterView) container.internalFindViewById(R.id.target_select_layout);
        this.genderTargetSelectLayout = (ItemFilterView) container.internalFindViewById(R.id.gay_target_select_layout);
        View view_target_select = this.targetSelectLayout;
        ItemFilterView gender_target_select;
        if (view_target_select != null) {
            view_target_select.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SearchCriteriaActivity_.this.onTargetClicked();
                }
            });
        }
        gender_target_select = this.genderTargetSelectLayout;
        if (gender_target_select != null) {
            gender_target_select.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SearchCriteriaActivity_.this.onGayTargetClicked();
                }
            });
        }
        ItemFilterView location_select = this.locationSelectLayout;
        if (location_select != null) {
            location_select.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SearchCriteriaActivity_.this.onLocationClicked();
                }
            });
        }
        // setupViews runs after the lookups and listeners, and it dereferences the toolbar,
        // spinner and seek bar without null checks.
        setupViews();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is inflated before the parent stores the menu and reapplies the remembered
        // save visibility.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item triggers onSaveClicked, and the item whose id equals the numeric constant
        // goes to onHomeSelected. Any other item falls through to the superclass.
        int itemId = item.getItemId();
        if (itemId == R.id.menu_item_save) {
            onSaveClicked();
            return true;
        } else if (itemId != 16908332) {
            return super.onOptionsItemSelected(item);
        } else {
            onHomeSelected();
            return true;
        }
    }

    /**
     * Request codes match the ones the pickers use: 0 for the first target list, 1 for the second
     * and 5 for location. Any other code is ignored after super. A missing intent or missing
     * extras are replaced with an empty Bundle, so nothing null is dereferenced, and each handler
     * acts only on RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0) {
            if (requestCode != 1) {
                if (requestCode == 5) {
                    BaseBundle extras;
                    if (data == null || data.getExtras() == null) {
                        extras = new Bundle();
                    } else {
                        extras = data.getExtras();
                    }
                    onLocationResult(resultCode, extras.getInt("extra_location_id"), extras.getString("extra_location_text"));
                }
            } else {
                BaseBundle extras2;
                if (data == null || data.getExtras() == null) {
                    extras2 = new Bundle();
                } else {
                    extras2 = data.getExtras();
                }
                onSecondaryParamsResult(resultCode, (ExtParam) Parcels.unwrap(((Bundle) extras2).getParcelable("extra_ext_param_list")));
            }
        } else {
            BaseBundle extras3;
            if (data == null || data.getExtras() == null) {
                extras3 = new Bundle();
            } else {
                extras3 = data.getExtras();
            }
            onPrimaryParamsResult(resultCode, (ExtParam) Parcels.unwrap(((Bundle) extras3).getParcelable("extra_ext_param_list")));
        }
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
