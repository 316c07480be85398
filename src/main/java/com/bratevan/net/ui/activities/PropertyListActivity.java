/*
 * Screen for choosing the values of one profile param. init, run once the views are ready, picks
 * one of three modes: the car manufacturer list through the presenter, car models for a given
 * manufacturer, or a default list fragment built from the activity's fields. The presenter calls
 * back through the PropertyListView methods to swap fragments, forward item taps, show progress
 * and finish. Finishing takes the param back from the current default page when it has one and
 * returns it with RESULT_OK, plus its selected values as text and as a list.
 */
package com.bratevan.net.ui.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.presenters.PropertyListPresenter;
import com.bratevan.net.mvp.views.PropertyListDefaultFragmentView;
import com.bratevan.net.mvp.views.PropertyListView;
import com.bratevan.net.ui.fragments.extparams.PropertyListDefaultFragment;
import com.bratevan.net.ui.fragments.extparams.PropertyListSelectCarFragment;
import com.bratevan.net.ui.fragments.extparams.PropertyListDefaultFragment_;
import com.bratevan.net.ui.fragments.extparams.PropertyListSelectCarFragment_;
import com.bratevan.net.utils.command.UserCommand;

import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.mvp.models.user.PropertyList;
import com.bratevan.net.mvp.models.user.automobile.Manufacturer;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;

import il.co.dateland.R;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.parceler.Parcels;

@SuppressLint("Registered")
@EActivity
public class PropertyListActivity extends MvpAppCompatActivity implements PropertyListView {

    String paramId;
    boolean isMultiSelect;
    boolean isRequired;
    boolean isSelectCarManufacturer;
    /**
     * Boxed so null means no manufacturer was given.
     */
    Integer manufacturerId;
    CharSequence title;
    String filterTag;
    String filterType;
    String searchText;
    boolean isGayProfile;
    /**
     * The param being edited; init may replace it by a lookup and currentParam by the page's copy.
     */
    ExtParam extParam;

    /**
     * Selected ids as strings; applySelectedValues compares them with each item id's toString.
     */
    List selectedValues;

    UserCommand userCommand;

    Toolbar toolbar;

    FrameLayout fragmentContainer;

    TextView titleView;

    PropertyListPresenter presenter;

    private ProgressDialog progressDialog;

    public PropertyListActivity() {
        // Fetched in the constructor, before onCreate, so init can use it.
        userCommand = BrateVanApplication.getUserCommand();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    void init() {
        setupToolbar();

        // The manufacturer flag wins over manufacturerId, which wins over the default list.
        if (isSelectCarManufacturer) {
            setTitle(R.string.property_list_select_car_manufacturer_title);
            presenter.showManufacturers();
        } else if (manufacturerId != null) {
            setTitle(R.string.property_list_select_car_model_title);
            presenter.selectManufacturer(manufacturerId);
        } else {
            if (paramId != null) {
                switch (paramId) {

                    case "look_target":
                    case "gay_look_target":
                    case "gay_sex_role":
                        // For these ids the param from user data replaces any passed in, the gay
                        // variant when isGayProfile; the lookup must return non-null because its
                        // title is read next.
                        extParam = isGayProfile ? userCommand.getGayExtParam(paramId) : userCommand.getExtParam(paramId);
                        applySelectedValues();
                        title = extParam.getTitle();
                        break;
                }
            }

            setTitle(title);
            // Argument mapping: searchText goes to selectType, isRequired to withoutSaveRequest,
            // isMultiSelect to saveRequest, filterTag to editTextHint and filterType to
            // editTextValue.
            getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment,
                    PropertyListDefaultFragment_.builder()
                            .selectType(searchText)
                            .extParam(extParam)
                            .withoutSaveRequest(isRequired)
                            .saveRequest(isMultiSelect)
                            .editTextHint(filterTag)
                            .editTextValue(filterType).build()).commit();
        }
    }


    private void applySelectedValues() {
        // Example: selectedValues ["3","7"] and item ids 3, 5, 7 mark 3 and 7 selected and clear
        // 5; items with a null id are left as they were.
        if (selectedValues != null && extParam != null && extParam.getPropertyList() != null) {
            for (PropertyList pl : extParam.getPropertyList()) {
                if (pl.getId() != null) {
                    pl.setSelect(selectedValues.contains(pl.getId().toString()));
                }
            }
        }
    }


    @Override
    public void showManufacturerList(List manufacturers) {
        // commitAllowingStateLoss lets this run after state is saved without throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment,
                PropertyListSelectCarFragment_.builder()
                        .manufacturers(manufacturers).build()).commitAllowingStateLoss();
    }

    @Override
    public void showModelList(Manufacturer manufacturer) {
        PropertyListDefaultFragmentView page = currentPage();
        // An existing car page takes the models in place; otherwise a new car page is built for
        // the manufacturer.
        if (page instanceof PropertyListSelectCarFragment) {
            page.showModels(manufacturer);
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment,
                PropertyListSelectCarFragment_.builder()
                        .manufacturer(manufacturer).build()).commitAllowingStateLoss();
    }

    public PropertyListPresenter getPresenter() {
        return presenter;
    }

    /**
     * The param as the page showing it edited it (a page edits its own copy).
     */
    private ExtParam currentParam() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        // Only a default page holding a non-null param overrides extParam; otherwise the last
        // known value stays.
        if (page instanceof PropertyListDefaultFragment && ((PropertyListDefaultFragment) page).getExtParam() != null) {
            extParam = ((PropertyListDefaultFragment) page).getExtParam();
        }
        return extParam;
    }

    private PropertyListDefaultFragmentView currentPage() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        // Null when the container is empty or holds a page that does not implement the view.
        return page instanceof PropertyListDefaultFragmentView ? (PropertyListDefaultFragmentView) page : null;
    }

    @Override
    public void showItem(int position) {
        PropertyListDefaultFragmentView page = currentPage();
        if (page != null) {
            page.onItemSelected(position);
        }
    }

    /**
     * The values go back to the caller without waiting for the save's answer.
     */
    @Override
    public void openSaveDialog() {
        finishWithResult();
    }

    @Override
    public void onSettingsUpdated() {
        PropertyListDefaultFragmentView page = currentPage();
        if (page != null) {
            page.initViews();
        }
    }

    @Override
    public void onTimeout() {
        showError(getString(R.string.service_temporarily_unavailable));
    }

    @Override
    public void logout() {
        finish();
        BrateVanApplication.logout();
    }

    @Override
    public void returnResult() {
        // Called for its side effect on extParam, which must be non-null for the extras below.
        currentParam();
        Intent intent = new Intent();
        intent.putExtra("extra_ext_param_list", Parcels.wrap(extParam));
        intent.putExtra("result_title", extParam.selectedValuesToString(""));
        intent.putExtra("result_values", extParam.valuesToList());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finishWithResult() {
        // Builds the same result as returnResult.
        currentParam();
        Intent intent = new Intent();
        intent.putExtra("extra_ext_param_list", Parcels.wrap(extParam));
        intent.putExtra("result_title", extParam.selectedValuesToString(""));
        intent.putExtra("result_values", extParam.valuesToList());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideError() {
    }

    @Override
    public void hideLoading() {
        // Both hide methods dismiss the one dialog shared with showProgress and showLoading.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }



    @Override
    public void showProgress() {
        // One dialog serves both show methods and its message is set only at creation, so
        // whichever method runs first fixes the text.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.save_params_processing));
        }
        progressDialog.show();
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.processing));
        }
        progressDialog.show();
    }

    @Override
    public void showError(String message) {
        // Shows a dialog with an empty title and the message.
        DialogHelper.createMessageDialog(this, "", message, null).show();
    }

    public void updateTitleIcon(boolean isMenuAvailable) {
        if (getSupportActionBar() != null) {
            // A close icon while a menu is available, the back arrow otherwise.
            if (isMenuAvailable) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
            } else {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            }
        }
    }

    public void onCount(int count) {

    }

    public void onCancel() {

    }

    public void onFinish() {

    }

    public void resetParams() {

    }
}
