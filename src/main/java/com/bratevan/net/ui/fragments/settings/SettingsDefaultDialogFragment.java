/*
 * Shows one settings category in a dialog. ready() asks SettingsPresenter for the user's settings
 * and sets up the header and the list. When the presenter answers through onLoadSettings, the
 * block for the category id is looked up and its title and items are shown, and tapping an item
 * saves that setting's name and value through the presenter. The view fields, the adapter and
 * settingCategoryModel are assigned by SettingsDefaultDialogFragment_ before ready() runs. Every
 * SettingsView callback except onLoadSettings has an empty body here.
 */
package com.bratevan.net.ui.fragments.settings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.adapters.SettingsDefaultAdapter;
import com.bratevan.net.mvp.common.MvpAppCompatDialogFragment;
import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.mvp.models.setting.Setting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import com.bratevan.net.mvp.presenters.SettingsPresenter;
import com.bratevan.net.mvp.views.SettingsView;
import com.bratevan.net.ui.activities.settings.SettingsDefaultActivity;
import com.bratevan.net.ui.views.HeaderDialogView;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;
import com.bratevan.net.utils.recyclerview.StartEndFullDividerItemDecoration;

import java.util.List;

public class SettingsDefaultDialogFragment extends MvpAppCompatDialogFragment implements SettingsView {

    private static final String LOG_TAG = SettingsDefaultActivity.class.getSimpleName();

    /**
     * The category to display; setupToolbar and onLoadSettings both dereference it, so it must
     * arrive as a fragment argument.
     */
    SettingCategoryModel settingCategoryModel;

    HeaderDialogView headerDialogView;

    TextView titleTextView;

    SettingsDefaultAdapter settingsDefaultAdapter;

    RecyclerView recyclerView;

    ProgressBar progressBar;

    /**
     * Assigned by the presenter binder, whose tag and id strings must match the ones given here.
     */
    @InjectPresenter(type = PresenterType.WEAK, tag = "SettingsFragment", presenterId = "SettingsDefaultActivity")
    SettingsPresenter settingsPresenter;

    /**
     * The block found for the category on the most recent load.
     */
    Setting setting;

    void ready() {
        // The result comes back later through onLoadSettings rather than as a return value.
        settingsPresenter.getMySettings();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        setupToolbar();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(getContext()));
    }

    void setupToolbar() {
        // The category id itself is passed to the header as its title.
        headerDialogView.setTitle(settingCategoryModel.getCategoryId());

        headerDialogView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onClickClose() {
                // Allowing state loss lets the close tap dismiss the dialog even after the host
                // has saved its state.
                SettingsDefaultDialogFragment.this.dismissAllowingStateLoss();
            }

            @Override
            public void onClickBack() {

            }
        });
    }

    @Override
    public void onEnabledGeolocation() {

    }

    @Override
    public void onGetSettingCategories(List<SettingCategoryModel> settingCategoryModels) {

    }

    @Override
    public void onLoadSettings(List<Setting> settings) {
        // Loading has finished, so the spinner is hidden before the contents are filled in.
        progressBar.setVisibility(View.GONE);
        // The settings list passed in is not read here; the presenter resolves the block from this
        // category's id.
        setting = settingsPresenter.getBlockSettingsById(settingCategoryModel.getCategoryId());

        titleTextView.setText(setting.getBlockTitle());

        settingsDefaultAdapter.setItems(setting.getBlockSettings());
        recyclerView.setAdapter(settingsDefaultAdapter);

        // A tap reads the adapter item at the tapped position when it happens, so it reflects the
        // items most recently set.
        settingsDefaultAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClicked(int position, View v) {
                BlockSetting blockSetting = settingsDefaultAdapter.getItem(position);
                settingsPresenter.saveSetting(blockSetting.getName(), blockSetting.getValue());
            }


            @Override
            public boolean ontItemLongClicked(int position, View v) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void onItemAction(SettingCategoryModel settingCategoryModel) {

    }

    @Override
    public void onLogOut() {

    }

    @Override
    public void onChangeEnabledButtonSend(View view, boolean enabled) {

    }

    @Override
    public void onSendVerificationEmail(String email) {

    }

    @Override
    public void onShowProgressLoad() {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onHideProgressLoad() {

    }

    @Override
    public void onShowError(String message) {

    }

    @Override
    public void onHideError() {

    }


}
