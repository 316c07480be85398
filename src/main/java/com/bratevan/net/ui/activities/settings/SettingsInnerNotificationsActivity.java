/*
 * Notification settings screen for one category, built like SettingsDefaultActivity. Views, the
 * adapter and categoryModel must be set before setupRecyclerView and showSettings run.
 * showSettings then loads the category's Setting from the shared SettingsPresenter and shows it.
 * The class also implements SettingsNotificationView and holds a separate
 * SettingsNotificationPresenter. Every view callback except showMessage, which shows a short
 * Toast, and showSettings has an empty body.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.SettingsDefaultAdapter;
import com.bratevan.net.mvp.presenters.SettingsNotificationPresenter;
import com.bratevan.net.mvp.presenters.SettingsPresenter;
import com.bratevan.net.mvp.views.SettingsNotificationView;
import com.bratevan.net.mvp.views.SettingsView;

import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import com.bratevan.net.utils.recyclerview.StartEndFullDividerItemDecoration;
import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.mvp.models.setting.Setting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import com.bratevan.net.R;

@EActivity
@SuppressLint("Registered")
public class SettingsInnerNotificationsActivity extends MvpAppCompatActivity implements SettingsView,
        SettingsNotificationView {

    SettingsDefaultAdapter adapter;

    SettingCategoryModel categoryModel;
    Setting setting;

    /**
     * Shared with SettingsDefaultActivity through the "SettingsFragment" tag and filled by the
     * binder, not by an annotation here.
     */
    SettingsPresenter presenter;

    /**
     * A per-activity presenter, assigned by settingsNotificationPresenterBinder.
     */
    SettingsNotificationPresenter notificationPresenter;


    Toolbar toolbar;

    TextView titleTextView;

    RecyclerView recyclerView;

    ProgressBar progressBar;

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String errorText) {
        Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {

    }

    @Override
    public void onFocusChanged(final View view, final boolean hasFocus) {

    }

    @Override
    public void onNotificationsReset() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showWarning(String text) {

    }

    @Override
    public void showBlockSettings(List<BlockSetting> blockSettings) {

    }

    @Override
    public void onBlockSettingClicked(BlockSetting blockSetting) {

    }

    @Override
    public void onVibrationChanged(boolean vibration) {

    }

    @Override
    public void onBlockSettingChanged(BlockSetting blockSetting) {

    }

    @Override
    public void onPushToggled(boolean push) {

    }

    @Override
    public void onSoundChanged(boolean sound) {

    }

    @Override
    public void showSettings(List<Setting> settingsList) {
        progressBar.setVisibility(View.GONE);
        // settingsList is not read. The block is looked up by category id, so categoryModel must
        // be set before this runs.
        setting = presenter.getSetting(categoryModel.getCategoryId());
        titleTextView.setText(setting.getBlockTitle());
        // Clearing and then adding makes a repeated showSettings call replace the rows instead of
        // appending to them.
        adapter.clearItems();
        adapter.addItems(setting.getBlockSettings());
        // The adapter is attached only here, so the list shows nothing until showSettings runs.
        recyclerView.setAdapter(adapter);
        // Слушаем клики по настройкам
        adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public boolean onItemLongClick(int i, View view) {
                return false;
            }

            @Override
            public void onItemClick(int i, View view) {
                BlockSetting blockSetting = adapter.getItem(i);
                // Sends the item's name and its value, resolved against this activity's resources,
                // to the shared SettingsPresenter.
                presenter.onSettingClicked(blockSetting.getName(), blockSetting.getValue(getResources()));
            }
        });
    }

    @Override
    public void showCategory(SettingCategoryModel categoryModel) {

    }

    @Override
    public void showLoadError() {

    }

    void setupRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The toolbar is configured as part of list setup, so it needs categoryModel for the
        // title.
        setupToolbar();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(this));
    }

    void navigateBack() {
        onBackPressed();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The category id becomes the window title, while showSettings puts the block title into
        // titleTextView.
        setTitle(categoryModel.getCategoryId());
    }
}
