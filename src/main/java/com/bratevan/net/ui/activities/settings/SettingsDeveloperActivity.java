/*
 * Developer settings screen that lists BlockSetting items and acts on their clicks. reload runs
 * once the views are bound; it titles the toolbar from the title extra and attaches the adapter
 * and click listener. showDeveloperItems replaces the list. onStartProcessing and onStopProcessing
 * flip an item's processing flag, and clicks on a flagged item are ignored. onSettingClicked opens
 * one of the two request log screens or toggles the applovinDebugMode preference.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.SettingsDefaultAdapter;
import com.bratevan.net.mvp.presenters.SettingsDeveloperPresenter;
import com.bratevan.net.mvp.views.SettingsDeveloperView;
import com.bratevan.net.presentation.settings.developer.restlogging.RequestLoggingActivity;
import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LongpollLoggingActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import com.bratevan.net.utils.recyclerview.StartEndFullDividerItemDecoration;
import com.bratevan.net.mvp.models.setting.BlockSetting;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import com.bratevan.net.R;

@EActivity
@SuppressLint("Registered")
public class SettingsDeveloperActivity extends MvpAppCompatActivity implements SettingsDeveloperView {
    private static final String TAG = SettingsDeveloperActivity.class.getSimpleName();

    SettingsDefaultAdapter adapter;

    Toolbar toolbar;

    RecyclerView recyclerView;

    /**
     * Set from the "title" intent extra in SettingsDeveloperActivity_. It stays null if that extra
     * is absent.
     */
    String title;

    @InjectPresenter
    SettingsDeveloperPresenter presenter;

    /**
     * Read once, when the activity object is constructed, from the application's static accessor.
     * In this file it is used only to toggle applovinDebugMode.
     */
    PersistentDataPreferences_ preferences = BrateVanApplication.getPersistentDataPreferences();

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

    void reload() {
        // The toolbar goes first, then the list. Both expect toolbar and recyclerView to be
        // assigned, which onViewChanged does before calling this.
        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public void showDeveloperItems(List<BlockSetting> items) {
        // items must be non-null, since size() is called on it before anything else.
        Log.e(TAG, "onGetDeveloperItems " + items.size());
        // Clearing before adding makes each call a full replacement, so repeated calls do not
        // duplicate rows.
        adapter.clearItems();
        adapter.addItems(items);
    }

    @Override
    public void showPermissionsRemoved() {
        // Snackbar accepts a custom duration in milliseconds alongside its LENGTH constants, so
        // 4000 shows the message for four seconds.
        int duration = 4000;
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                "Пермишены удалены, логаут из FB выполнен", duration);
        snackbar.show();
    }

    @Override
    public void onSettingClicked(BlockSetting blockSetting) {
        // getName() must be non-null, because a switch on a null String throws
        // NullPointerException. Names not listed fall through with no action.
        switch (blockSetting.getName()) {
            case "rest_request_history":
                final Intent intent = new Intent(this, RequestLoggingActivity.class);
                startActivity(intent);
                break;
            case "rest_lp_request_history":
                final Intent intentLp = new Intent(this, LongpollLoggingActivity.class);
                startActivity(intentLp);
                break;
            case "applovin_debug_mode":
                // Reads the stored flag and writes back its inverse, so each click flips it: false
                // becomes true, and true becomes false. The row is not redrawn here.
                final boolean debugMode = preferences.applovinDebugMode().get();
                preferences.applovinDebugMode().put(!debugMode);
                break;
        }
    }

    @Override
    public void onStartProcessing(final long blockSettingId) {
        // The presenter identifies the item by its order value. positionById turns that into an
        // adapter position, and -1 means the item is gone, so the call does nothing.
        int id = positionById(blockSettingId);
        Log.e(TAG, "onStartProcessingButton " + blockSettingId + " " + id);
        if (id >= 0) {
            final BlockSetting blockSetting = adapter.getItem(id);
            blockSetting.setProcessing(true);
            // Redraws only this row so that its new processing state shows.
            adapter.notifyItemChanged(id);
        }
    }

    @Override
    public void onStopProcessing(final long blockSettingId) {
        int id = positionById(blockSettingId);
        if (id >= 0) {
            final BlockSetting blockSetting = adapter.getItem(id);
            blockSetting.setProcessing(false);
            adapter.notifyItemChanged(id);
        }
    }

    /**
     * The presenter names an item by its order, which is unique within this list; -1 if it is no
     * longer listed.
     */
    private int positionById(long blockSettingId) {
        // Linear scan over the current rows; the first row whose order matches wins.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getOrder() == blockSettingId) {
                return i;
            }
        }
        return -1;
    }

    void setupRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is attached right away and stays empty until showDeveloperItems fills it.
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(this));
        // Слушаем клики по настройкам
        adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public boolean onItemLongClick(int i, View view) {
                return false;
            }

            @Override
            public void onItemClick(int position, View view) {
                final BlockSetting blockSetting = adapter.getItem(position);
                // Clicks on a row whose processing flag is set are dropped, so the same item
                // cannot start again before onStopProcessing clears the flag.
                if (!blockSetting.isProcessing()) {
                    // Passes the order as the id, which is the value onStartProcessing and
                    // onStopProcessing later look up through positionById.
                    presenter.onSettingClicked(blockSetting, blockSetting.getOrder());
                }
            }
        });
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // title was read from the extras in init_, before the layout was set and before this
        // method runs.
        toolbar.setTitle(title);
    }
}
