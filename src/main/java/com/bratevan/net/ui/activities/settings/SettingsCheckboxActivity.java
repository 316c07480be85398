/*
 * Shows the block settings of one category as a checkable list and reports a tap to
 * SettingsPresenter. Views, extras, the adapter and the presenter are filled in from outside, and
 * setupRecyclerView runs once the layout is bound. The list is filled only when the presenter
 * calls onSettingsLoaded: that looks up the category's Setting, gives its blocks to the adapter
 * and wires taps to onSettingSelected, which saves the choice and closes the screen. The other
 * SettingsView callbacks here have empty bodies.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.SettingsCheckboxListAdapter;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.mvp.presenters.SettingsPresenter;
import com.bratevan.net.mvp.views.SettingsView;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import com.bratevan.net.utils.recyclerview.StartEndFullDividerItemDecoration;
import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.mvp.models.setting.Setting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import com.bratevan.net.R;

@SuppressLint("Registered")
@EActivity
public class SettingsCheckboxActivity extends MvpAppCompatActivity implements SettingsView {

    SettingsCheckboxListAdapter adapter;

    SettingCategoryModel categoryModel;

    Setting setting;

    Toolbar toolbar;

    TextView titleView;

    RecyclerView recyclerView;

    ProgressBar progressBar;

    SettingsPresenter presenter;

    /**
     * Builds the presenter with its two dependencies; the presenter binder calls this instead of a
     * no-argument constructor.
     */
    SettingsPresenter createPresenter() {
        // Dependencies come from the application singleton.
        GlobalNewsDataSource globalNewsDataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        AppComponent appComponent = BrateVanApplication.getInstance().getComponentsHolder().getComponent();
        SchedulersProvider schedulersProvider = appComponent.getSchedulersProvider();
        return new SettingsPresenter(globalNewsDataSource, schedulersProvider);
    }


    /**
     * Also sets up the toolbar; the adapter is attached only in onSettingsLoaded, so the list
     * stays empty until the presenter answers.
     */
    void setupRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        setupToolbar();
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(this));
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // categoryModel must have come with the intent before this runs, since it is read without
        // a check.
        setTitle(categoryModel.getCategoryId());
    }

    /**
     * Reached from the toolbar's home item through the subclass.
     */
    void navigateBack() {
        onBackPressed();
    }

    @Override
    public void onCategoryLoaded(SettingCategoryModel category) {

    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showMessageDialog(String text) {

    }

    /**
     * Choices for the "language" block are ignored and the screen stays open; any other block id
     * is sent with the tapped value to the presenter and the activity finishes, e.g. ("language",
     * any value) does nothing.
     */
    void onSettingSelected(String blockId, String value) {
        if (blockId.equals("language")) return;

        presenter.selectSetting(blockId, value);
        finish();
    }

    @Override
    public void onSettingsLoaded(List blocks) {

        // The rows come from presenter.getSetting for this category, not from the list passed in.
        progressBar.setVisibility(View.GONE);

        // Replaces any setting that arrived as an intent extra.
        setting = presenter.getSetting(categoryModel.getCategoryId());
        adapter.setItems(setting.getBlockSettings());

        adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }

            @Override
            public void onItemClick(int position, View v) {
                // This local named setting shadows the field, so the block id is read from the
                // activity's field explicitly while the value is the tapped block's name.
                BlockSetting setting = adapter.getItem(position);
                // The row is toggled before the selection goes out, so the new check shows during
                // the delay the subclass adds before finishing.
                adapter.toggleItem(position);
                SettingsCheckboxActivity.this.onSettingSelected(SettingsCheckboxActivity.this.setting.getBlockId(), setting.getName());
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSettingToggled(View view, boolean checked) {

    }

    @Override
    public void onSettingsSaved() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String text) {

    }

    @Override
    public void showCategories(List categories) {

    }

    @Override
    public void onSettingsChanged() {

    }

    @Override
    public void onSettingsReset() {

    }
}
