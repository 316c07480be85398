/*
 * Runs the logout screen. Its button leads through SettingsLogoutPresenter to a confirmation
 * dialog and, if confirmed, to clearing local data and restarting at ReturnToProfileActivity_.
 * Calls go from logout() to logoutAlert() on the presenter, back to onLogoutAlert(), then to
 * logout() on the presenter when the user says yes, and back to onLogout().
 * SettingsLogoutActivity_ fills the toolbar and settingCategoryModel before ready() runs.
 */
package com.bratevan.net.ui.activities.settings;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import com.bratevan.net.mvp.presenters.SettingsLogoutPresenter;
import com.bratevan.net.mvp.views.SettingsLogoutView;
import com.bratevan.net.ui.activities.ReturnToProfileActivity_;
import com.bratevan.net.utils.helpers.DialogHelper;

public class SettingsLogoutActivity extends MvpAppCompatActivity implements SettingsLogoutView {

    private final static String LOG_TAG = SettingsLogoutActivity.class.getSimpleName();

    SettingCategoryModel settingCategoryModel;

    Toolbar toolbar;

    @InjectPresenter
    SettingsLogoutPresenter settingsLogoutPresenter;

    void ready(){
        setupToolbar();
    }

    /**
     * SettingsLogoutActivity_ binds this to the logout button.
     */
    void logout() {
        settingsLogoutPresenter.logoutAlert();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if(this.getSupportActionBar()!=null) {
            this.getSupportActionBar().setHomeAsUpIndicator ( R.mipmap.back_white);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // settingCategoryModel must come with the launching intent, since it is dereferenced here.
        this.setTitle(settingCategoryModel.getCategoryId());
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowError(String textError) {

    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onLogoutAlert() {
        // The question text depends on userCommand.isMale(); cancel only closes the dialog.
        DialogHelper.getAlertDialog(
                this,
                this.userCommand.isMale() ? getString(R.string.settings_logout_confirm_m) : getString(R.string.settings_logout_confirm_f),
                R.string.common_cancel,
                R.string.yes,
                false,
                new DialogHelper.CallbackAlertDialog() {
                    @Override
                    public void alertDialogPositive(DialogInterface dialog) {
                        settingsLogoutPresenter.logout();
                    }

                    @Override
                    public void alertDialogNegative(DialogInterface dialog) {

                    }
                }).show();
    }

    @Override
    public void onLogout() {
        // Passes true to clearData, where the profile-off path in the member settings screen
        // passes false. The new-task and clear-task flags then drop every earlier screen from the
        // back stack.
        BrateVanApplication_.clearData(LOG_TAG.concat(" onLogout()"), true);
        ReturnToProfileActivity_.intent(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }
}
