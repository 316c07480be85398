/*
 * Shows the e-mail entries of one settings category as a list and acts on taps. The settings
 * presenter supplies the data: showSettings fetches the category's setting, filters its block
 * settings into blockSettings and hands them to the adapter. Taps on known entries open the change
 * dialog or ask the change-email presenter to start a verification. That presenter marks the
 * tapped row as busy through showProcessing and hideProcessing, and the busy flag blocks repeat
 * taps. Both presenters come from the factory methods at the end, which the presenter binder
 * calls.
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

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.SettingsDefaultAdapter;
import com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter;
import com.bratevan.net.mvp.presenters.SettingsPresenter;
import com.bratevan.net.mvp.views.SettingsChangeEmailView;
import com.bratevan.net.mvp.views.SettingsView;
import com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment_;

import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import com.bratevan.net.utils.recyclerview.StartEndFullDividerItemDecoration;
import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.mvp.models.setting.Setting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import il.co.dateland.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.androidannotations.annotations.EActivity;

@SuppressLint({"Registered"})
@EActivity
public class SettingsChangeEmailActivity extends MvpAppCompatActivity implements SettingsChangeEmailView, SettingsView {
    Toolbar toolbar;
    TextView titleView;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    // When true, setupToolbar asks the settings presenter to reload the settings.
    boolean shouldRefresh;
    SettingCategoryModel category;

    Setting setting;

    SettingsPresenter presenter;
    SettingsChangeEmailPresenter changeEmailPresenter;

    SettingsDefaultAdapter adapter;

    // Working copy of the category's block settings after filtering. It is cleared and refilled,
    // not replaced, on each showSettings.
    private List blockSettings = new ArrayList();


    void setupViews() {
        setupToolbar();
        setupRecyclerView();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_cornflower_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // No title is set when category is null.
        if (category != null) setTitle(category.getCategoryId());

        if (shouldRefresh) {
            presenter.refreshSettings();
        }
    }

    void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(this));
        recyclerView.setAdapter(adapter);
        // Taps act on the setting name. Names other than the three cases below do nothing, and the
        // name must not be null because a switch on a null String throws.
        adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                BlockSetting setting = adapter.getItem(position);
                String name = setting.getName();
                switch (name) {
                    case "change_email_url":
                        // No dialog is shown once the activity is finishing.
                        if (!isFinishing()) {
                            ChangeEmailDialogFragment_.builder().build().show(getSupportFragmentManager(), "change_email");
                        }
                        break;
                    case "verify_new_email":
                        // The processing flag set by showProcessing keeps a second tap from
                        // sending another request while one is running.
                        if (!setting.isProcessing()) {
                            // Passes new for verify_new_email and current for verify_email;
                            // otherwise the two cases are the same.
                            changeEmailPresenter.changeEmail(setting, "new");
                        }
                        break;
                    case "verify_email":
                        if (!setting.isProcessing()) {
                            changeEmailPresenter.changeEmail(setting, "current");
                        }
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                // Long clicks are not consumed.
                return false;
            }
        });

    }

    @Override
    public void showSettings(List settings) {
        progressBar.setVisibility(View.GONE);
        if (category != null) {
            setting = presenter.getSetting(category.getCategoryId());
            titleView.setText(setting.getBlockTitle());
            filterBlockSettings();
            adapter.setItems(blockSettings);
        }
    }

    // Drops block settings that have neither a value nor a title.
    void filterBlockSettings() {
        blockSettings.clear();
        // Copying first means the removal below changes only this working list, not the setting's
        // own list.
        blockSettings.addAll(setting.getBlockSettings());
        ListIterator<BlockSetting> it = blockSettings.listIterator();
        while (it.hasNext()) {
            BlockSetting blockSetting = it.next();
            // Example: a row with a null value and title id 0 is removed; a row with a null value
            // and a non-zero title id stays, as does any row with a value. Removal goes through
            // the iterator, so the loop does not throw ConcurrentModificationException.
            if (blockSetting.getValue() == null && blockSetting.getTitleResId() == 0) {
                it.remove();
            }
        }
    }


    @Override
    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorDialog(String text) {
        // Message dialog with an empty title and the given text.
        DialogHelper.createMessageDialog(this, "", text, null).show();
    }

    @Override
    public void showProcessing(BlockSetting setting) {
        // The click handler checks this flag. The row is redrawn at its current adapter position
        // so its busy state shows.
        setting.setProcessing(true);
        adapter.notifyItemChanged(adapter.getItemPosition(setting));
    }

    @Override
    public void hideProcessing(BlockSetting setting) {
        // Clearing the flag lets taps on that row send a request again.
        setting.setProcessing(false);
        adapter.notifyItemChanged(adapter.getItemPosition(setting));
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onEmailSent() {
    }

    @Override
    public void onListUpdated(List newList) {

    }

    @Override
    public void onVerifyDone() {

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void onFocusChanged(View v, boolean hasFocus) {

    }

    @Override
    public void onCategoryChanged(SettingCategoryModel model) {

    }

    @Override
    public void onWarning(String text) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showInfo(String text) {

    }

    SettingsPresenter createSettingsPresenter() {
        // Takes its dependencies from the application instance; the presenter binder calls this
        // method rather than other code.
        GlobalNewsDataSource globalDataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        return new SettingsPresenter(globalDataSource, BrateVanApplication.getInstance().getComponentsHolder().getComponent().getSchedulersProvider());
    }


    SettingsChangeEmailPresenter createChangeEmailPresenter() {
        // Needs only the global news data source, unlike the settings presenter, which also takes
        // the schedulers provider.
        GlobalNewsDataSource globalDataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        return new SettingsChangeEmailPresenter(globalDataSource);
    }
}
