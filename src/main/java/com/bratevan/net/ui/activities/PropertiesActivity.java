/*
 * Screen that lists one group of profile params for editing, chosen by propertyKey. initView, run
 * once the views are bound, sets up the toolbar, loads the group into the adapter and routes row
 * taps to the presenter, which calls back onParamSelected to open a list, car or region picker.
 * Answers arrive in onParamResult or onListResult, which compare the edited param with a snapshot
 * taken at load to track changes and update the tapped row. Back, by key or toolbar arrow, returns
 * the whole current param list as RESULT_OK.
 */
package com.bratevan.net.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.SparseArray;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.PropertyEditAdapter;
import com.bratevan.net.mvp.presenters.PropertiesPresenter;
import com.bratevan.net.mvp.views.PropertiesView;
import com.bratevan.net.ui.views.PropertyEditItemView;
import com.bratevan.net.utils.helpers.ProfileActivityHelper;
import com.bratevan.net.utils.prefs.UserPreferences_;

import belrevia.core.utils.ConstantManager;
import com.bratevan.net.mvp.models.user.ExtParam;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;

import il.co.dateland.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.parceler.Parcels;

@SuppressLint("Registered")
@EActivity
public class PropertiesActivity extends MvpAppCompatActivity implements PropertiesView {

    /**
     * Group key from the "key" extra; picks the lookup in loadParams, and initView closes the
     * screen when it is null.
     */
    String propertyKey;

    CharSequence title;

    Toolbar toolbar;

    TextView titleView;

    ListView listView;

    PropertyEditAdapter adapter;

    PropertiesPresenter presenter;

    /**
     * The list the adapter shows; it is filtered in place, edited through adapter updates and
     * wrapped as the result.
     */
    private List extParams;

    /**
     * Snapshot of the visible params taken at each load; its indices are the keys of
     * selectedChanges.
     */
    private List selectedParamsCopy = new ArrayList<>();

    /**
     * Maps a snapshot index to the edited param for entries whose selection now differs from the
     * snapshot; empty means nothing changed.
     */
    private SparseArray selectedChanges = new SparseArray<>();

    /**
     * Row of the param last opened for editing; both result handlers update this row.
     */
    private int selectedPosition;

    private Menu menu;

    /** Whether a param differs from what the screen opened with. */
    private boolean hasChanges;

    UserPreferences_ userPreferences;

    /**
     * extParam reaches the group lookups only (Appearance and Personal ignore it); it is null on
     * first load and reset, and the returned car param after a car result.
     */
    private void loadParams(final ExtParam extParam) {
        switch (propertyKey) {
            case "GayLifeStyle":
                extParams = ProfileActivityHelper.getGroupParams(this, ConstantManager.GAY_LIFESTYLE_PARAMS, null, extParam);
                break;
            case "Country":
                extParams = ProfileActivityHelper.getGroupParams(this, ConstantManager.COUNTRY_PARAMS, null, extParam);
                break;
            case "Appearance":
                extParams = ProfileActivityHelper.getAppearanceParams(this);
                break;
            case "Personal":
                extParams = ProfileActivityHelper.getPersonalParams(this);
                break;
            case "Hobbies":
                extParams = ProfileActivityHelper.getGroupParams(this, ConstantManager.HOBBIES_PARAMS, null, extParam);
                break;
            case "Habits":
                extParams = ProfileActivityHelper.getGroupParams(this, ConstantManager.HABITS_PARAMS, null, extParam);
                break;
            case "Extra":
                extParams = ProfileActivityHelper.getGroupParams(this, ConstantManager.EXTRA_PARAMS, null, extParam);
                break;
        }

        // A key outside the switch leaves extParams as it was, for example still null on first
        // load, and then preparation is skipped.
        if (propertyKey != null && !propertyKey.isEmpty() &&
                extParams != null && !extParams.isEmpty()) {
            ProfileActivityHelper.prepareGroupParams(extParams, propertyKey);
        }

        // Filtering must precede setItems so hidden or untyped params never reach the adapter, and
        // it rebuilds the snapshot on every load.
        filterVisibleParams();
        adapter.setItems(extParams);
    }

    private void onItemSelected(PropertyEditItemView view, int position, int id) {
        // Only the row position goes to the presenter.
        presenter.selectParam(position);
    }

    // Drops hidden or untyped params and keeps a copy of the rest to detect changes
    private void filterVisibleParams() {
        selectedParamsCopy.clear();
        if (extParams != null && !extParams.isEmpty()) {
            Iterator<ExtParam> iter = extParams.iterator();
            while (iter.hasNext()) {
                ExtParam param = iter.next();
                if (!param.isHidden() && param.getType() != null) {
                    // A new ExtParam is built from each kept param, so the baseline is a separate
                    // object from the one shown and edited.
                    selectedParamsCopy.add(new ExtParam(param));
                } else {
                    // Removing through the iterator shrinks extParams itself, so the adapter and
                    // the returned result both see the filtered list.
                    iter.remove();
                }
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setTitle(title);
    }

    void saveAndFinish() {
        Intent intent = new Intent();
        // The whole list is returned whether or not hasChanges is set, so the caller always gets
        // RESULT_OK from this path.
        intent.putExtra("extra_ext_param_list", Parcels.wrap(extParams));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never cancels; it returns the current list like the toolbar arrow.
        saveAndFinish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    void initView() {
        // Without a key the screen closes with no result set, so the caller sees RESULT_CANCELED,
        // the Activity default.
        if (propertyKey != null) {
            setupToolbar();

            loadParams(null);
            // The listener is attached after loading, so taps only start once the rows are in
            // place.
            adapter.setOnItemSelectedListener(this::onItemSelected);
            listView.setAdapter(adapter);
        } else {
            finish();
        }
    }

    // Remembers params whose selection differs from the original copy
    void updateSelection(ExtParam extParam) {
        boolean isChangedListValue = false;
        // Matches by property id and stops at the first hit; a param whose id is not in the
        // snapshot changes nothing. Example: snapshot ids [a, b, c]; if the edited b no longer
        // equalsSelected its copy, key 1 maps to it; editing b back removes key 1, and hasChanges
        // drops to false once no key remains.
        for (int i = 0; i < selectedParamsCopy.size(); i++) {
            ExtParam param = (ExtParam) selectedParamsCopy.get(i);
            // The snapshot param's id is dereferenced, so every copied param needs a non-null
            // property id.
            if (param.getPropertyId().equals(extParam.getPropertyId())) {
                if (param.equalsSelected(extParam)) {
                    selectedChanges.delete(i);
                } else {
                    selectedChanges.append(i, extParam);
                }
                break;
            }
        }

        setHasChanges((selectedChanges.size() > 0 || isChangedListValue) ? true : false);
    }

    void setHasChanges(boolean hasChanges) {
        this.hasChanges = hasChanges;
    }

    @Override
    public void onTimeout() {
        showError(getString(R.string.service_temporarily_unavailable));
    }

    @Override
    public void logout() {
        // Closes this screen before the app-wide logout.
        finish();
        BrateVanApplication.logout();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showError(final String message) {

    }

    void openPropertyList(final String title, final ExtParam extParam, final String type,
                          final String hint, final String value) {
        // Request code 0, so the answer arrives in onParamResult.
        PropertyListActivity_
                .buildIntent(this)
                .setType(type)
                .setExtParam(extParam)
                .setTitle(title)
                .setHint(hint)
                .setValue(value)
                .startForResult(0);
    }

    @Override
    public void onInvalidate() {
        adapter.notifyDataSetInvalidated();
    }

    @Override
    public void onParamSelected(int position) {
        ExtParam extParam = (ExtParam) adapter.getItem(position);
        selectedPosition = position;

        // Params that are both handled and single go to pickers chosen by property id; a null id
        // or one outside the switch opens nothing. Every other param opens the generic list.
        if (extParam.isHandle() && extParam.isSingleProperty()) {
            if (extParam.getPropertyId() != null) {
                switch (extParam.getPropertyId()) {
                    case "name":
                        openPropertyList(extParam.getTitle(), extParam, extParam.getType(),
                                getString(R.string.profile_params_hint_name_yourself), extParam.getValue());
                        break;
                    case "dob":
                        openPropertyList(extParam.getTitle(), extParam, extParam.getType(), null, null);
                        break;
                    case "gender":
                        openPropertyList(extParam.getTitle(), extParam, extParam.getType(), null, null);
                        break;
                    case "height":
                        openPropertyList(extParam.getTitle(), extParam, extParam.getType(),
                                getString(R.string.profile_params_hint_height_yourself), extParam.getValue());
                        break;
                    case "weight":
                        openPropertyList(extParam.getTitle(), extParam, extParam.getType(),
                                getString(R.string.profile_params_hint_weight_yourself), extParam.getValue());
                        break;
                    case "car_manufacturer":
                        // Passes this screen's title rather than the param's.
                        PropertyListActivity_
                                .buildIntent(this)
                                .setExtParam(extParam)
                                .setSelectCarManufacturer(true)
                                .setTitle(title)
                                .startForResult(0);
                        break;
                    case "car_model":
                        PropertyListActivity_
                                .buildIntent(this)
                                .setExtParam(extParam)
                                .setManufacturerId(BrateVanApplication.getUserCommand().getUser().getCar().getManufacturer().getId())
                                .setTitle(title)
                                .startForResult(0);
                        break;
                    case "geo_city":
                        // Falls back to 0 when the server value cannot be parsed, null included,
                        // since parseInt throws then; "123" gives 123, "" gives 0.
                        int iGeoId = 0;
                        try {
                            iGeoId = Integer.parseInt(extParam.getValueToServer());
                        } catch (Exception e) {
                        }
                        GeoRegionActivity_
                                .createIntentBuilder(this)
                                .setExtParam(extParam)
                                .setTitle(extParam.getTitle())
                                .setGeoId(iGeoId)
                                .setFullMode(true)
                                .extra("profile_edit", true)
                                .startForResult(1);
                        break;
                }
            }
        } else {
            openPropertyList(extParam.getTitle(), extParam, extParam.getType(), null, null);
        }
    }

    void onParamResult(int result, ExtParam extParam) {
        if (result == RESULT_OK && extParam != null) {
            updateSelection(extParam);
            // Car params reload the whole group, passing the returned param to the lookup, instead
            // of updating one row; the property id must be non-null.
            if (extParam.getPropertyId().startsWith(ProfileActivityHelper.PROPERTY_CAR)) {
                loadParams(extParam);
                adapter.setItems(extParams);
            } else if (selectedPosition >= 0 && selectedPosition < adapter.getCount()) {
                adapter.updateItem(selectedPosition, extParam);
            }
        }
    }

    void onListResult(int result, ExtParam extParam) {
        if (result == RESULT_OK && extParam != null) {
            updateSelection(extParam);
            if (selectedPosition >= 0 && selectedPosition < adapter.getCount()) {
                adapter.updateItem(selectedPosition, extParam);
                // Unlike onParamResult, the row is also refreshed after the update.
                adapter.refreshItem(selectedPosition);
            }
        }
    }

    @Override
    public void resetParams() {
        // Reloads from scratch, which also rebuilds the snapshot, then forgets all tracked
        // changes.
        loadParams(null);

        selectedChanges.clear();
        setHasChanges(false);
    }

}
