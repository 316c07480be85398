/*
 * Screen that lists the block settings of one settings category and passes item clicks to
 * SettingsPresenter. View fields, the adapter and categoryModel must be set before
 * setupRecyclerView runs, and setupRecyclerView also sets up the toolbar. showSettings then looks
 * up the category's Setting through the presenter, shows its title and items, and attaches the
 * adapter and its click listener. Every other view callback has an empty body, so progress, error,
 * warning and empty-state signals change nothing on this screen.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.SettingsDefaultAdapter;
import com.bratevan.net.mvp.presenters.SettingsPresenter;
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
public class SettingsDefaultActivity extends MvpAppCompatActivity implements SettingsView {

    SettingsDefaultAdapter adapter;

    /**
     * setupToolbar and showSettings both dereference categoryModel, so it must be non-null before
     * either runs. showSettings overwrites setting with the presenter's copy.
     */
    SettingCategoryModel categoryModel;
    Setting setting;

    SettingsPresenter presenter;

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

    }

    @Override
    public void showError() {

    }

    @Override
    public void onFocusChanged(final View view, final boolean hasFocus) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showWarning(String text) {

    }

    @Override
    public void showSettings(List<Setting> settingsList) {
        // The settingsList argument is not read. The items shown come from presenter.getSetting,
        // keyed by the category id.
        progressBar.setVisibility(View.GONE);
        setting = presenter.getSetting(categoryModel.getCategoryId());
        titleTextView.setText(setting.getBlockTitle());
        adapter.setItems(setting.getBlockSettings());
        // The adapter is attached only here, after its items are set. Until showSettings runs, the
        // list has no adapter at all.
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
                // Passes the item's name and its value, resolved against this activity's
                // resources. The activity does not act on the click itself.
                presenter.onSettingClicked(blockSetting.getName(), blockSetting.getValue(getResources()));
            }
        });
    }

    @Override
    public void showBlockSettings(List<BlockSetting> blockSettings) {

    }

    @Override
    public void hideEmptyState() {

    }

    @Override
    public void showCategory(SettingCategoryModel categoryModel) {

    }

    @Override
    public void showLoadError() {

    }

    void setupRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The toolbar is set up from here, so it happens when the views are bound and before
        // showSettings fills the list.
        setupToolbar();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(this));
    }

    void navigateBack() {
        // Reached from the toolbar home button through onOptionsItemSelected in
        // SettingsDefaultActivity_.
        onBackPressed();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The category id becomes the window title. The block title from the presenter goes
        // separately into titleTextView in showSettings.
        setTitle(categoryModel.getCategoryId());
    }
}
