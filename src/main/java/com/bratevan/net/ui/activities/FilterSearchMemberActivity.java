/*
 * Lets the member edit the search filter: an age range, a choice between location and distance
 * mode, switches for photo, education and no children, and an optional partner role list. ready()
 * fills the views from preferences once they are bound; mode changes go through changeMode, where
 * distance mode first needs location permission obtained through PermissionsActivity and
 * resultRequestGeoPermission. The region picker and the property list return their picks through
 * onGeoRegionResult and onActivityResult. Confirming sends every value to the presenter, which
 * answers through the view methods, and finish stores the filter in preferences and returns the
 * mode to the caller.
 */
package com.bratevan.net.ui.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import belrevia.core.utils.domain.models.my_profile.Location;
import belrevia.feature.search_criteria.api.SearchCriteriaData;
import com.bratevan.net.mvp.presenters.FilterSearchMemberPresenter;
import com.bratevan.net.mvp.views.FilterSearchMemberView;
import com.bratevan.net.ui.views.ItemFilterView;
import com.bratevan.net.ui.views.RangeSeekBar;
import com.bratevan.net.ui.views.SwitcherView;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.helpers.PermissionHelper;
import com.bratevan.net.utils.helpers.UnitsHelper;
import com.bratevan.net.utils.prefs.UserPreferences_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class FilterSearchMemberActivity extends MvpAppCompatActivity implements FilterSearchMemberView {

    private static final String LOG_TAG = FilterSearchMemberActivity.class.getSimpleName();

    /**
     * Mode codes are kept in the mode field and returned to the caller under EXT_PARAMS_MODE when
     * finish runs.
     */
    public final static int MODE_LOCATION = 0;
    public final static int MODE_DISTANCE = 1;

    /**
     * The region picker result is dispatched by request code 0, while the location permission
     * request uses the literal 102.
     */
    public static final int GEO_REGION_REQUEST_CODE = 0;
    public static final int GAY_PARTNER_ROLE_REQUEST_CODE = 1;

    public static final String EXT_PARAMS_MODE = "mode";

    /**
     * Tracks the mode on screen: changed only by locationMode and distanceMode, sent as a boolean
     * by confirmFilter and as an int by finish.
     */
    private int mode;

    /**
     * These three flags come from intent extras and are set before ready() reads them; when an
     * extra is absent the flag stays false.
     */
    boolean distanceMode;

    boolean withoutPhotoFilter;

    boolean variantMode;

    UserPreferences_ userPreferences;

    Toolbar toolbar;

    ScrollView scrollView;

    ConstraintLayout contentLayout;

    RangeSeekBar rangeSeekBar;

    RangeSeekBar seekBar;

    LinearLayout distanceLayout;

    ItemFilterView locationSelectLayout;

    ItemFilterView photoFilterLayout;

    ItemFilterView targetSelectLayout;

    ItemFilterView educationSelectLayout;

    ItemFilterView noChildrenSelectLayout;

    ItemFilterView gayPartnersRoleLayout;

    SwitcherView switcherView;

    AppCompatButton confirmFilterButton;

    @InjectPresenter
    FilterSearchMemberPresenter filterSearchMemberPresenter;

    DialogHelper dialogHelper;

    /**
     * The selected region, filled from preferences, from the region picker or from the presenter's
     * criteria, and written back in storeFilter.
     */
    private int geoId;
    private String shortRegionName;

    private ProgressDialog progressDialog;
    private Dialog retryDialog;

    /**
     * Starts as an empty array rather than null, so Arrays.asList in confirmFilter and storeFilter
     * works even when the partner role row is hidden.
     */
    private String[] gayPartnersRoleIds = {};
    /**
     * Stays null when the partner role feature is unavailable; confirmFilter and storeFilter both
     * treat null as empty.
     */
    private String gayPartnersRoleValue;

    void ready() {
        if (withoutPhotoFilter) {
            photoFilterLayout.setVisibility(View.GONE);
        }

        mode = distanceMode ?
                MODE_DISTANCE : MODE_LOCATION;

        // The photo switch is on only for a stored value of exactly 1, while education and no
        // children are on for any nonzero value, matching the 2/0 and 1/0 values storeFilter
        // writes.
        photoFilterLayout.getSwitchCompat().setChecked(
                persistentDataPreferences.lookWithPhoto().get() == 1
        );
        educationSelectLayout.getSwitchCompat().setChecked(userPreferences.lookEducation().get() != 0);
        noChildrenSelectLayout.getSwitchCompat().setChecked(userPreferences.lookNoChildren().get() != 0);

        // The switcher is shown only in variant mode; its start side maps to location mode and its
        // end side to distance mode.
        if (variantMode) {
            switcherView.setVisibility(View.VISIBLE);
            // Passing true selects the location side, the same value locationMode uses.
            switcherView.toSwitch(!distanceMode);
            switcherView.setOnSwitchListener(new SwitcherView.OnSwitchListener() {
                @Override
                public void onSwitchStart() {
                    changeMode(MODE_LOCATION);
                }

                @Override
                public void onSwitchEnd() {
                    changeMode(MODE_DISTANCE);
                }
            });
        }

        // With distance mode requested this may open the permission screen, and the mode then
        // settles only when that result comes back.
        changeMode(mode);

        // The top divider follows the initial distance flag from the intent, not the mode reached
        // after a later switch.
        photoFilterLayout.setTypeDividerTop(distanceMode ?
                ItemFilterView.TypeDivider.Full :
                ItemFilterView.TypeDivider.Short
        );
        rangeSeekBar.setSelectedMinValue(userPreferences.lookAgeFrom().get());
        rangeSeekBar.setSelectedMaxValue(userPreferences.lookAgeTo().get());

        geoId = userPreferences.lookGeoId().get();
        // Falls back to the full stored location name when no short name was stored.
        shortRegionName = userPreferences.lookGeoLocationShort().getOr(userPreferences.lookGeoLocation().get());

        fillValueFrom();

        readyGayPartnersRole();
        // The criteria the search runs on (unset preferences would show 18-18).
        filterSearchMemberPresenter.showCurrentCriteria();
    }

    void readyGayPartnersRole() {
        if (userCommand.isAvailableGayParams()) {
            // The stored set has no fixed order, so the ids may come back in any order.
            gayPartnersRoleIds = userPreferences.gayPartnersRoleIds().getOr(new HashSet<>()).toArray(new String[0]);
            gayPartnersRoleValue = userPreferences.gayPartnersRoleValue().getOr("");

            gayPartnersRoleLayout.setVisibility(View.VISIBLE);
            // An empty stored title shows the "not chosen" label instead of a blank value.
            gayPartnersRoleLayout.setValue(gayPartnersRoleValue.isEmpty() ?
                    getString(R.string.not_chosen) : gayPartnersRoleValue
            );

            // The no-children row loses its bottom divider when the role row follows it, and gets
            // a full one when it is the last row.
            noChildrenSelectLayout.setTypeDividerBottom(ItemFilterView.TypeDivider.None);

            // Opens the property list with the current ids preselected in multiple-choice mode;
            // the pick comes back through onActivityResult.
            gayPartnersRoleLayout.setOnClickListener(view -> PropertyListActivity_.intent(this)
                    .withPropertyId("gay_look_target")
                    .withSelectedIds(new ArrayList<>(Arrays.asList(gayPartnersRoleIds)))
                    .withSelectType("multiple")
                    .withoutSaveRequest(true)
                    .startForResult(GAY_PARTNER_ROLE_REQUEST_CODE));
        } else {
            gayPartnersRoleLayout.setVisibility(View.GONE);

            noChildrenSelectLayout.setTypeDividerBottom(ItemFilterView.TypeDivider.Full);
        }
    }

    void readySeekBar() {
        // Labels the distance in the user's units; only the bar's max thumb holds the chosen
        // distance.
        seekBar.setFormatter(distance -> UnitsHelper.getDistance(
                getResources(),
                userCommand.getUnitsCode(),
                distance
        ));
        seekBar.setSelectedMaxValue(userPreferences.lookDistance().get());
    }

    void initDialogs() {
        progressDialog = dialogHelper.getProgressDialog(R.string.processing);

        // The empty title is replaced by showError. Retry reruns confirmFilter with the current
        // view values, and cancel is reported to the presenter.
        retryDialog = dialogHelper.getAlertDialog(
                "",
                R.string.common_cancel,
                R.string.retry,
                false,
                new DialogHelper.CallbackAlertDialog() {
                    @Override
                    public void alertDialogPositive(DialogInterface dialog) {
                        confirmFilter();
                    }

                    @Override
                    public void alertDialogNegative(DialogInterface dialog) {
                        filterSearchMemberPresenter.onRetryCancelled();
                    }
                }
        );
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.close_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The title combines the user's own gender with the gender being sought.
        setTitle(getString(
                userCommand.isMale() ?
                        R.string.filter_i_find_m :
                        R.string.filter_i_find_f,
                getString(userCommand.lookIsFemale() ?
                        R.string.looking_for_a_woman :
                        R.string.looking_for_a_man)
        ));
    }

    /**
     * Calls the parent's finish directly, so neither storeFilter nor the mode extra runs and the
     * caller gets RESULT_CANCELED.
     */
    void back() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        super.finish();
    }

    /**
     * Any value other than the two mode constants is ignored.
     */
    private void changeMode(int mode) {
        switch (mode) {
            case MODE_LOCATION:
                locationMode();
                break;

            case MODE_DISTANCE:
                requestLocationPermission();
                break;
        }
    }

    /**
     * With permission already granted, distance mode is applied at once; otherwise the switch
     * waits for the result on request code 102.
     */
    private void requestLocationPermission() {
        if (!PermissionHelper.hasLocationPermission(this)) {
            // 102: geo permission request
            PermissionsActivity_
                    .intent(this)
                    .typePermission(PermissionsActivity.TypePermission.type_geo)
                    .startForResult(102);
        } else {
            resultRequestGeoPermission(RESULT_OK);
        }
    }

    private void locationMode() {
        switcherView.toSwitch(true);

        distanceLayout.setVisibility(View.GONE);
        locationSelectLayout.setVisibility(View.VISIBLE);

        mode = MODE_LOCATION;
    }

    private void distanceMode() {
        switcherView.toSwitch(false);

        distanceLayout.setVisibility(View.VISIBLE);
        locationSelectLayout.setVisibility(View.GONE);

        mode = MODE_DISTANCE;
    }

    /**
     * Any result other than RESULT_OK falls back to location mode, which also moves the switcher
     * back.
     */
    void resultRequestGeoPermission(int resultCode) {
        if (resultCode == RESULT_OK) {
            distanceMode();
        } else {
            changeMode(MODE_LOCATION);
        }
    }

    /**
     * Takes all three region values from the picker's location: geoId, the full name shown in the
     * row and the tag kept as short name.
     */
    private void fillValueFrom(Location currentLocation) {
        this.geoId = currentLocation.getGeoId();
        this.locationSelectLayout.setValue(currentLocation.getRegionName());
        this.shortRegionName = currentLocation.getRegionNameTag();
    }

    /**
     * Sets only the row's text; ready() assigns geoId and the short name itself.
     */
    private void fillValueFrom() {
        this.locationSelectLayout.setValue(userPreferences.lookGeoLocation().get());
    }

    /**
     * Does not open the picker directly: the presenter decides, and startChangeRegions opens it.
     */
    void startGeoRegionActivity() {
        filterSearchMemberPresenter.showFilters();
    }

    void confirmFilter() {
        // Education is sent as 2 or 0, photo and no children as 1 or 0. The role title is split on
        // ", ", so "A, B" becomes [A, B] and a null or empty title becomes an empty list. The last
        // argument is true only in distance mode.
        filterSearchMemberPresenter.applySearchCriteria(
                photoFilterLayout.getSwitchCompat().isChecked() ? 1 : 0,
                educationSelectLayout.getSwitchCompat().isChecked() ? 2 : 0,
                noChildrenSelectLayout.getSwitchCompat().isChecked() ? 1 : 0,
                rangeSeekBar.getSelectedMinValue(),
                rangeSeekBar.getSelectedMaxValue(),
                seekBar.getSelectedMaxValue(),
                geoId,
                locationSelectLayout.getValue(),
                shortRegionName,
                Arrays.asList(gayPartnersRoleIds),
                gayPartnersRoleValue == null || gayPartnersRoleValue.isEmpty() ?
                        new ArrayList<>() : Arrays.asList(gayPartnersRoleValue.split(", ")),
                mode == MODE_DISTANCE
        );
    }

    /**
     * A cancelled pick or a null location keeps the previously selected region.
     */
    void onGeoRegionResult(int resultCode, Location extraLocationParams) {
        if (resultCode == RESULT_OK && extraLocationParams != null) {
            fillValueFrom(extraLocationParams);
        }
    }

    // Picks up the partner role selection returned by the property list screen
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request code, because the subclass calls it first. A missing array or
        // title keeps the previous one; an empty one clears it. Each is replaced independently.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            String[] values = data.getStringArrayExtra("result_values");
            String title = data.getStringExtra("result_title");

            if (values != null) {
                gayPartnersRoleIds = values;
            }
            if (title != null) {
                gayPartnersRoleValue = title;
                gayPartnersRoleLayout.setValue(title.isEmpty() ? getString(R.string.not_chosen) : title);
            }
        }
    }

    @Override
    public void showProgress() {
        // The dialogs exist only after initDialogs, so these view methods need it to have run.
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showError(String errorText) {
        // The presenter's error text becomes the retry dialog's title.
        retryDialog.setTitle(errorText);
        retryDialog.show();
    }

    @Override
    public void hideError() {
        retryDialog.dismiss();
    }

    @Override
    public void startChangeRegions() {
        // The picker opens with the current geoId, and its answer returns under
        // GEO_REGION_REQUEST_CODE.
        GeoRegionActivity_.intent(this).geoId(geoId).startForResult(GEO_REGION_REQUEST_CODE);
    }

    @Override
    public void finish() {
        // Every call to this finish writes the filter first; back() and logout() call the parent's
        // finish to avoid both the store and the RESULT_OK result.
        storeFilter();
        Intent intent = new Intent();
        intent.putExtra(EXT_PARAMS_MODE, mode);

        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * The saved filter in the member's preferences too, where ready() and the members list read
     * it (the presenter keeps the app's search criteria).
     */
    private void storeFilter() {
        userPreferences.lookAgeFrom().put(rangeSeekBar.getSelectedMinValue());
        userPreferences.lookAgeTo().put(rangeSeekBar.getSelectedMaxValue());
        userPreferences.lookDistance().put(seekBar.getSelectedMaxValue());
        userPreferences.lookGeoId().put(geoId);
        userPreferences.lookGeoLocation().put(locationSelectLayout.getValue());
        userPreferences.lookGeoLocationShort().put(shortRegionName);
        userPreferences.lookEducation().put(educationSelectLayout.getSwitchCompat().isChecked() ? 2 : 0);
        userPreferences.lookNoChildren().put(noChildrenSelectLayout.getSwitchCompat().isChecked() ? 1 : 0);
        persistentDataPreferences.lookWithPhoto().put(photoFilterLayout.getSwitchCompat().isChecked() ? 1 : 0);
        userPreferences.gayPartnersRoleIds().put(new HashSet<>(Arrays.asList(gayPartnersRoleIds)));
        userPreferences.gayPartnersRoleValue().put(gayPartnersRoleValue != null ? gayPartnersRoleValue : "");
    }

    /**
     * Builds the presenter on the search-criteria data source reached through the application's
     * component holder.
     */
    FilterSearchMemberPresenter createPresenter() {
        return new FilterSearchMemberPresenter(BrateVanApplication.getInstance().getComponentsHolder().getComponent()
                .searchCriteriaFeatureApi().getDataSource());
    }

    /**
     * The criteria the presenter shows: ready() already filled the views from the member's
     * preferences, so only the age range and the region the criteria hold are taken.
     */
    @Override
    public void changeSearchCriteriaData(SearchCriteriaData data) {
        // Replaces the age range and region that ready() loaded from preferences, leaving the
        // switches and distance as they were.
        rangeSeekBar.setSelectedMinValue(data.getAgeFrom());
        rangeSeekBar.setSelectedMaxValue(data.getAgeTo());
        geoId = data.getGeoId();
        shortRegionName = data.getLookGeoLocationShort();
        locationSelectLayout.setValue(data.getLookGeoLocation());
    }

    @Override
    public void logout() {
        // Leaves without storing the filter or setting the OK result, then logs out.
        super.finish();
        BrateVanApplication.logout();
    }

}
