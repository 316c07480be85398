/*
 * Screen where the user edits search criteria: the looking-for gender, the age range, the location
 * and two multi-choice target lists. It acts as a passive view for SearchCriteriaPresenter.
 * Clicks, spinner picks and seek-bar changes are forwarded to the presenter, which calls back
 * through the SearchCriteriaView methods to open pickers, fill the widgets, show progress or
 * errors, toggle the save item and finish. Pickers start for result with request codes 0, 1 and 5,
 * and the subclass's onActivityResult routes their answers to the three result handlers. Widget
 * fields are filled only after the layout is set, so setupViews and the callbacks depend on that
 * having happened.
 */
package com.bratevan.net.presentation.myprofile.searchcriteria;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.models.ui.myprofile.searchcriteria.GenderItem;
import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.mvp.models.user.PropertyList;
import com.bratevan.net.ui.activities.GeoRegionActivity_;
import com.bratevan.net.ui.activities.PropertyListActivity_;
import com.bratevan.net.ui.views.ItemFilterView;
import com.bratevan.net.ui.views.RangeSeekBar;
import com.bratevan.net.ui.views.custommaterialspinner.CustomMaterialSpinner;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.utils.ConstantManager;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.moxybase.MvpActivityBase;
import belrevia.feature.search_criteria.api.SearchCriteriaData;

import il.co.dateland.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;

@EActivity
@SuppressLint("Registered")
@OptionsMenu
public class SearchCriteriaActivity extends MvpActivityBase implements SearchCriteriaView {

    /**
     * Created lazily on the first showProgress and reused afterwards, so hideProgress does nothing
     * before that first call.
     */
    private ProgressDialog progressDialog;

    /**
     * Package-visible so the presenter binder can assign it. It is null until that binding runs.
     */
    SearchCriteriaPresenter presenter;

    /**
     * The widget fields are package-visible and stay null until the subclass inflates the layout
     * and looks them up.
     */
    Toolbar toolbar;

     TextView titleToolbar;

     CustomMaterialSpinner lookingForSpinner;

    RangeSeekBar rangeSeekBar;

     ItemFilterView locationSelectLayout;

     ItemFilterView targetSelectLayout;

     ItemFilterView genderTargetSelectLayout;

    /**
     * Working copies of the two target lists. Each stays null until its picker first opens or
     * returns, then is passed into every later picker so earlier choices stay checked.
     */
    private ExtParam primaryParam;
    private ExtParam secondaryParam;
    private UserCommand userCommand;
    /**
     * Set in onCreateOptionsMenu. saveVisible keeps the requested state, in case the presenter
     * toggles the save item before the menu exists.
     */
    private Menu menu;
    private boolean saveVisible;

    /**
     * The user command is taken from the application at construction, before onCreate. It supplies
     * the stored target lists used when a picker opens without a working copy.
     */
    public SearchCriteriaActivity() {
        this.userCommand = BrateVanApplication.getUserCommand();
    }

    /**
     * Acts only on RESULT_OK. The returned list replaces the working copy, even when it is null,
     * and the ids and titles of the selected items are collected in list order. For example, with
     * items A (selected), B (not selected) and C (selected), the presenter receives "A, C" and
     * [idA, idC]. With a null list it receives an empty string and an empty list.
     */
    void onPrimaryParamsResult(int resultCode, ExtParam extParam) {
        if (resultCode == RESULT_OK) {
            String titles = "";
            List<Integer> ids = new ArrayList<>();
            primaryParam = extParam;
            if (extParam != null && extParam.getPropertyList() != null) {
                for (PropertyList item : extParam.getPropertyList()) {
                    if (item.getSelect()) {
                        ids.add(item.getId());
                        titles = titles + (titles.isEmpty() ? "" : ", ") + item.getTitle();
                    }
                }
            }

            presenter.onLookTargetSelected(titles, ids);
        }
    }

    /**
     * Works like the primary handler, but for the second list and onGLookTargetSelected. A
     * cancelled result leaves both the working copy and the presenter untouched.
     */
    void onSecondaryParamsResult(int resultCode, ExtParam extParam) {
        if (resultCode == RESULT_OK) {
            String titles = "";
            List<Integer> ids = new ArrayList<>();
            secondaryParam = extParam;
            if (extParam != null && extParam.getPropertyList() != null) {
                for (PropertyList item : extParam.getPropertyList()) {
                    if (item.getSelect()) {
                        ids.add(item.getId());
                        titles = titles + (titles.isEmpty() ? "" : ", ") + item.getTitle();
                    }
                }
            }
            presenter.onGLookTargetSelected(titles, ids);
        }
    }

    /**
     * Cancelled location picks are dropped. On success the presenter receives the text first, then
     * the id.
     */
    void onLocationResult(int resultCode, int locationId, String locationText) {
        if (resultCode == RESULT_OK) {
            presenter.onLocationSelected(locationText, locationId);
        }
    }

    /**
     * Passes true to saveCriteria. The save() view callback below is what finishes the screen.
     */
    void onSaveClicked() {
        presenter.saveCriteria(true);
    }

    void onGayTargetClicked() {
        presenter.onGLookTargetClick();
    }

    void onLocationClicked() {
        presenter.onLocationClick();
    }

    void onTargetClicked() {
        presenter.onLookTargetClick();
    }

    /**
     * Produces the text shown for a spinner entry. The cast assumes that every item given to the
     * spinner in initializeScreen is a GenderItem.
     */
    private String genderLabel(Object item) {
        return getString(((GenderItem) item).getTitleRes());
    }

    /**
     * Only the item's gender reaches the presenter; the spinner, position and id arguments are
     * ignored.
     */
    private void onGenderSelected(CustomMaterialSpinner spinner, int position, long id, Object item) {
        final GenderItem genderSelectedItem = ((GenderItem) item);
        presenter.onGenderSelected(genderSelectedItem.getGender());
    }

    private void onRangeChanged(RangeSeekBar rangeSeekBar, int minValue, int maxValue) {
        presenter.onAgeRangeChanged(minValue, maxValue);
    }

    /**
     * Up navigation closes the screen without saving.
     */
    void onHomeSelected() {
        finish();
    }

    @Override
    public void onEmptyEvent() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void showSaveButton() {
        setSaveVisible(true);
    }

    @Override
    public void hideSaveButton() {
        setSaveVisible(false);
    }

    /**
     * The save item shows only while the criteria differ from the stored ones.
     */
    private void setSaveVisible(boolean visible) {
        saveVisible = visible;
        // findItem is checked because the menu may lack the save item. If the menu does not exist
        // yet, only the flag is kept, and onCreateOptionsMenu applies it later.
        if (menu != null && menu.findItem(R.id.menu_item_save) != null) {
            menu.findItem(R.id.menu_item_save).setVisible(visible);
        }
    }

    @Override
    public void save() {
        finish();
    }

    /**
     * The first time, the working copy is seeded by wrapping the stored target list in a new
     * ExtParam. Request code 0 ties the result to onPrimaryParamsResult.
     */
    @Override
    public void selectTarget() {
        if (primaryParam == null) {
            primaryParam = new ExtParam(userCommand.getExtParam(ConstantManager.EXT_PARAM_TARGET));
        }
        PropertyListActivity_
                .intent(this)
                .setExtParam(primaryParam)
                .setType("multiple")
                .setWithoutSaveRequest(true)
                .startForResult(0);
    }

    /**
     * The second list is optional. If nothing is stored and no working copy exists, no picker
     * opens and the click has no effect. Request code 1 routes the result to
     * onSecondaryParamsResult.
     */
    @Override
    public void selectGayTarget() {
        if (secondaryParam == null) {
            final ExtParam data = userCommand.getExtParam(ConstantManager.EXT_PARAM_GAY_TARGET);
            if (data != null) {
                secondaryParam = new ExtParam(data);
            }
        }
        if (secondaryParam != null) {
            PropertyListActivity_
                    .intent(this)
                    .setExtParam(secondaryParam)
                    .setType("multiple")
                    .setWithoutSaveRequest(true)
                    .startForResult(1);
        }
    }

    @Override
    public void selectLocation(int locationId) {
        // Request code 5 routes the picked location to onLocationResult.
        GeoRegionActivity_
                .intent(this)
                .locationId(locationId)
                .startForResult(5);
    }

    @Override
    public void showProgress() {
        // The dialog is created once with the save-in-progress message; later calls show the same
        // dialog again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.save_params_processing));
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void selectedGayTarget(int targetId) {
        genderTargetSelectLayout.setValue(targetId);
    }

    @Override
    public void selectedTarget(int targetId) {
        targetSelectLayout.setValue(targetId);
    }

    @Override
    public void selectedLocation(String location) {
        locationSelectLayout.setValue(location);
    }

    /**
     * Fills every widget from the stored criteria. The spinner index is set without firing its
     * listener, so the presenter is not told about a gender it already holds. The spinner is
     * disabled when there is at most one entry, because a one-item list offers no choice. The
     * second target row is hidden only when its id list is null; an empty list keeps it visible.
     */
    @Override
    public void initializeScreen(SearchCriteriaData searchCriteriaData, List items, int defaultIndex) {
        locationSelectLayout.setValue(searchCriteriaData.getLookGeoLocation());
        targetSelectLayout.setVisibility(View.VISIBLE);
        targetSelectLayout.setValue(searchCriteriaData.getLookTargetTitlesText());
        rangeSeekBar.setSelectedMinValue(searchCriteriaData.getAgeFrom());
        rangeSeekBar.setSelectedMaxValue(searchCriteriaData.getAgeTo());
        lookingForSpinner.setItems(items);
        lookingForSpinner.setSelectedIndexWithoutListener(defaultIndex);
        lookingForSpinner.setEnabled(items.size() > 1);
        genderTargetSelectLayout.setVisibility((searchCriteriaData.getGLookTargetIds() == null)? View.GONE : View.VISIBLE);
        genderTargetSelectLayout.setValue(searchCriteriaData.getGLookTargetTitlesText());
    }

    @Override
    public void selectedGayTargetName(String name) {
        genderTargetSelectLayout.setValue(name);
    }

    @Override
    public void selectedTargetName(String name) {
        targetSelectLayout.setValue(name);
    }

    @Override
    public void showError(String message) {
        // Shows a message dialog with an empty title and no click handler.
        DialogHelper.createMessageDialog(this, "", message, null).show();
    }

    /**
     * Stores the menu and reapplies the remembered visibility, so a show or hide requested earlier
     * still takes effect. The subclass inflates the save menu before calling this method.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        setSaveVisible(saveVisible);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Called through the presenter binder. It builds the presenter from the search-criteria data
     * source, the my-profile data source and the build-config data source, all taken from the
     * application's component.
     */
    SearchCriteriaPresenter createPresenter() {
        return new SearchCriteriaPresenter(
                BrateVanApplication
                        .getInstance()
                        .getComponentsHolder().getComponent()
                        .searchCriteriaFeatureApi()
                        .getDataSource(),
                BrateVanApplication
                        .getInstance()
                        .getComponentsHolder().getComponent()
                        .provideMyProfileFeatureApi()
                        .getMyProfileDataSource(),
                BrateVanApplication.getInstance().getComponentsHolder().getComponent().getBuildConfigDataSource()
        );
    }

    /**
     * Runs after the widget fields are bound, because each step dereferences one of them without a
     * null check.
     */
    void setupViews() {
        setupToolbar();
        setupSpinner();
        setupRangeSeekBar();
    }

    /**
     * The spinner shows its entries through genderLabel and reports picks to onGenderSelected.
     */
    void setupSpinner(){
        lookingForSpinner
                .setGetOutText(this::genderLabel);
        lookingForSpinner
                .setOnItemSelectedListener(this::onGenderSelected);
    }

    void setupRangeSeekBar() {
        rangeSeekBar
                .setOnRangeSeekBarChangeListener(this::onRangeChanged);
    }

    /**
     * The up arrow is configured only if an action bar exists after the toolbar is installed. The
     * title is set on the activity.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        setTitle(R.string.search_criteria_title);
    }
}
