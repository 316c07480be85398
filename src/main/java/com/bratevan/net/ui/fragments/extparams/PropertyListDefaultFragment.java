/*
 * Edits one profile parameter (an ExtParam) with the control that fits its select type: an option
 * list for "single" and "multiple", a multiline text field, a number picker with metric and
 * british unit tabs, or a date picker. setupViews first resolves the type and the host activity's
 * presenter in setupSaveButton, then setupByType shows only the matching control. Edits land in
 * extParam. saveValue copies the text or number into it and hands it to the shared
 * PropertyListPresenter, either as a direct saveProperty call with the current user id or, when
 * withoutSaveRequest is set, through the presenter's save dialog. The save button, back arrow,
 * remove button, single-choice taps and onSaveRequested all lead to one of those two presenter
 * calls.
 */
package com.bratevan.net.ui.fragments.extparams;

import android.view.Menu;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.PropertyListEditAdapter;
import com.bratevan.net.mvp.presenters.PropertyListDefaultFragmentPresenter;
import com.bratevan.net.mvp.presenters.PropertyListPresenter;
import com.bratevan.net.mvp.views.PropertyListDefaultFragmentView;
import com.bratevan.net.mvp.views.PropertyListView;
import com.bratevan.net.ui.activities.PropertyListActivity;
import com.bratevan.net.ui.activities.PropertyListActivity_;
import com.bratevan.net.ui.views.DividerItemDecoration;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.helpers.DateHelper;

import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.mvp.models.user.automobile.Manufacturer;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;

import il.co.dateland.R;

import in.dofam.materialspinner.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class PropertyListDefaultFragment extends MvpAppCompatFragment implements PropertyListDefaultFragmentView {

    /**
     * Taken from the host activity in setupSaveButton, so it is null until the views have been set
     * up; every save and dialog call goes through it.
     */
    PropertyListPresenter presenter;

    /**
     * Helper presenter that builds the number picker's labels and values and receives the chosen
     * unit system; it is created together with this fragment object.
     */
    PropertyListDefaultFragmentPresenter defaultPresenter = new PropertyListDefaultFragmentPresenter(this);

    UserCommand userCommand = BrateVanApplication.getUserCommand();

    /**
     * Set in setupSaveButton for the text, number and date types; back navigation then goes
     * through the save dialog instead of saving at once.
     */
    private boolean showSaveButton = false;

    @ViewById(R.id.tab_layout)
    TabLayout tabLayout;

    @ViewById(R.id.recycler_view)
    RecyclerView recyclerView;

    @ViewById(R.id.number_picker)
    NumberPicker numberPicker;

    @ViewById(R.id.date_picker)
    DatePicker datePicker;

    @ViewById(R.id.multiline_edit_text_layout)
    TextInputLayout multilineEditTextLayout;

    @ViewById(R.id.remove_button)
    AppCompatButton removeButton;

    @ViewById(R.id.save_button)
    AppCompatButton saveButton;

    @FragmentArg
    String selectType;

    @FragmentArg
    ExtParam extParam;

    @FragmentArg
    String editTextHint;

    @FragmentArg
    String editTextValue;

    @FragmentArg
    boolean saveRequest;

    /**
     * When true, saves and removals open the presenter's save dialog instead of calling
     * saveProperty directly.
     */
    @FragmentArg
    boolean withoutSaveRequest;

    @Bean
    PropertyListEditAdapter editAdapter;

    @Override
    public void onItemsLoaded(List items) {
    }

    @Override
    public void onTitleChanged(String title) {
    }

    @Override
    public void showModels(Manufacturer manufacturer) {
    }

    /**
     * Показывает стандартную ошибку, если превышено количество выбранных значений (параметров)
     *
     * @param maxSelected максимум
     */
    private void showLimitError(int maxSelected) {
        // Anchored on the list, because this is reached only through the limit callback that
        // setupListPicker hands to the adapter.
        Snackbar.make(recyclerView, getString(R.string.profile_property_limit_selected_error, maxSelected), Snackbar.LENGTH_SHORT).show();
    }

    @AfterViews
    void setupViews() {
        // setupViews can run more than once (initViews also calls it), so a divider is added only
        // when none exists; without the check each call would stack another divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setupSaveButton must come first: it fetches the presenter and replaces a null selectType
        // with a default, and setupByType switches on that string, which would throw on null.
        setupSaveButton();
        setupByType();
    }

    @Override
    public void showManufacturers() {
    }

    /**
     * This clears the display value and sends an empty string to the server. It sends the same way
     * saveValue does, so the withoutSaveRequest rule applies to removal too.
     */
    @Click(R.id.remove_button)
    void clearValue() {
        extParam.setValue(null);
        extParam.setValueToServer("");
        if (withoutSaveRequest) presenter.showSaveDialog();
        else presenter.saveProperty(userCommand.getUserId(), extParam);
    }

    void saveValue() {
        // Only the text and number types copy from their control here; the date type has already
        // written both values in onDateChanged, and the list types pass extParam on as it was
        // handed to the adapter.
        if (selectType.equals("multiline_text")) {
            extParam.setValue(multilineEditTextLayout.getEditText().getText().toString());
        } else if (selectType.equals("number_text")) {
            // The picker value is an index from 0 to length minus 1, so it selects the stored
            // number at that position in the presenter's array rather than the displayed label
            // text.
            extParam.setValue(String.valueOf(defaultPresenter.getNumberValues()[numberPicker.getValue()]));
        }

        if (withoutSaveRequest) presenter.showSaveDialog();
        else presenter.saveProperty(userCommand.getUserId(), extParam);
    }

    @Click(R.id.save_button)
    void onSaveClicked() {
        saveValue();
    }

    @OptionsItem(android.R.id.home)
    void handleBack() {
        // Types with a save button ask through the dialog, an unset number value asks too, and
        // anything else (the list types) is saved after a short delay.
        if (showSaveButton) {
            presenter.showSaveDialog();
        } else if (selectType.equals("number_text") && extParam.getValue() == null) {
            presenter.showSaveDialog();
        } else {
            saveAndClose();
        }
    }

    /**
     * Runs saveValue on the UI thread 200 ms after the call instead of at once.
     */
    @UiThread(delay = 200L)
    void saveAndClose() {
        saveValue();
    }

    void setupDatePicker() {
        // Parses with the same dd.MM.yyyy pattern that onDateChanged writes; when parsing gives
        // null the picker opens on today's date.
        Date value = DateHelper.parse(extParam.getValue(), "dd.MM.yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(value != null ? value : new Date());
        datePicker.setVisibility(View.VISIBLE);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), (view, year, month, day) -> onDateChanged(view, year, month, day));
    }

    private void onDateChanged(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar's, so they pass through unchanged: 5
        // March 1990 arrives as (1990, 2, 5) and the display value becomes 05.03.1990.
        calendar.set(year, month, day);
        // Значение для отображения и значение для сервера хранятся в разных форматах
        extParam.setValue(DateHelper.format(calendar.getTime(), "dd.MM.yyyy"));
        // Locale.US keeps the server string in the same digits and month names whatever the device
        // locale is.
        extParam.setValueToServer(new SimpleDateFormat(ExtParam.FORMAT_DATE_SERVER, Locale.US).format(calendar.getTime()));
    }

    void setupListPicker() {
        // A tap only reports its position to the presenter; selection itself changes in
        // onItemSelected.
        editAdapter.bind(extParam, new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                presenter.showItemAt(position);
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }


        }, maxSelected -> showLimitError(maxSelected));

        recyclerView.setAdapter(editAdapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    void setupTextInput() {
        multilineEditTextLayout.setVisibility(View.VISIBLE);
        multilineEditTextLayout.setHint(editTextHint);
        multilineEditTextLayout.getEditText().setText(editTextValue);
        multilineEditTextLayout.getEditText().setFocusableInTouchMode(true);
        multilineEditTextLayout.getEditText().requestFocus();
    }

    void setupNumberPicker() {
        String unitSystem = userCommand.getUnitSystem();

        // The labels depend on the property and its current value; getSelectedPosition is read
        // only after this call.
        String[] displayedValues = defaultPresenter.getDisplayedValues(extParam.getPropertyId(), extParam.getValue());

        numberPicker.setMinValue(0);
        // The range covers label indices: three labels give 0 to 2, the same index saveValue
        // reads.
        numberPicker.setMaxValue(displayedValues.length - 1);
        numberPicker.setDisplayedValues(displayedValues);
        numberPicker.setValueWithAnimation(defaultPresenter.getSelectedPosition());

        String metric = "";
        String british = "";
        String propertyId = extParam.getPropertyId();
        // Only height and weight have unit names; for any other property the tab texts are
        // formatted without one.
        switch (propertyId) {
            case "height":
                metric = getString(R.string.common_units_centimeters);
                british = getString(R.string.common_units_feet);
                break;
            case "weight":
                metric = getString(R.string.common_units_kilograms);
                british = getString(R.string.common_units_pounds);
                break;
        }

        // Tabs are built only once, because setup can repeat and each pass would otherwise add two
        // more tabs and another listener.
        if (tabLayout.getTabCount() == 0) {
            final TabLayout.Tab metricTab = tabLayout.newTab().setText(getString(R.string.profile_params_units_tab_metric, metric)).setTag("metric");

            final TabLayout.Tab britishTab = tabLayout.newTab().setText(getString(R.string.profile_params_units_tab_british, british)).setTag("british");
            // The tab matching the user's stored unit system starts selected; the tag string is
            // what the listener hands to the presenter.
            tabLayout.addTab(metricTab, unitSystem.equals("metric"));
            tabLayout.addTab(britishTab, unitSystem.equals("british"));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    defaultPresenter.setUnitSystem((String) tab.getTag());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        tabLayout.setVisibility(View.VISIBLE);
        // Removal is offered only when the parameter already holds a value.
        removeButton.setVisibility(extParam.getValue() != null ? View.VISIBLE : View.GONE);
        numberPicker.setVisibility(View.VISIBLE);
    }

    void setupByType() {
        // An unknown type shows no control; the save button setup below still runs.
        switch (selectType) {
            case "single":
            case "multiple":
                setupListPicker();
                break;
            case "multiline_text":
                setupTextInput();
                break;
            case "number_text":
                setupNumberPicker();
                break;
            case "date":
                setupDatePicker();
                break;
        }

        setupSaveButton();
    }

    private void setupSaveButton() {
        // The cast needs the host to be the PropertyListActivity_ class; any other activity throws
        // ClassCastException here.
        PropertyListActivity activity = ((PropertyListActivity_) getActivity());
        presenter = activity.getPresenter();
        // A missing type falls back to the parameter's own type and then to single, so later
        // switches never receive null.
        if (selectType == null) {
            if (extParam != null && extParam.getType() != null) selectType = extParam.getType();
            else selectType = "single";
        }

        switch (selectType) {
            case "multiline_text":
            case "number_text":
            case "date":
                showSaveButton = true;
                saveButton.setVisibility(View.VISIBLE);
                break;
        }

        // Tells the activity whether this type saves through a button.
        activity.updateTitleIcon(showSaveButton);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onSaveRequested() {
        saveValue();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onErrorShown() {
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void onEmptyResult() {

    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onItemSelected(int position) {
        // For single, tapping 4 while 2 is selected clears 2, selects 4 and saves at once, and
        // tapping the selected item only saves again; multiple just flips the item and leaves
        // saving to another path.
        if (selectType.equals("single")) {
            // Для типа single перед установкой снимаем предыдущее выделение
            if (!editAdapter.isSelected(position)) {
                editAdapter.clearSelections();
                editAdapter.toggleSelection(position);
            }

            saveValue();
        } else {
            editAdapter.toggleSelection(position);
        }
    }

    void setupMenu(Menu menu) {
    }

    /**
     * Returns the same object the controls edit, not a copy.
     */
    public ExtParam getExtParam() {
        return extParam;
    }
}
