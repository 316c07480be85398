/*
 * Drives the member account settings screen. It shows the member id in the accent colour and lists
 * three button rows: restore purchases, coupons and switch profile off. Taps on them become calls
 * on SettingsAboutMemberPresenter. The presenter answers through the SettingsAboutMemberView
 * callbacks here, which show or dismiss one shared progress dialog, confirm before the profile is
 * switched off, clear data and go to AuthActivity_, or set up billing to read and consume
 * purchases. SettingsAboutMemberActivity_ fills the views, the adapter and settingCategoryModel
 * before it calls ready().
 */
package com.bratevan.net.ui.activities.settings;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.adapters.SettingsDefaultAdapter;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import com.bratevan.net.mvp.presenters.SettingsAboutMemberPresenter;
import com.bratevan.net.mvp.views.SettingsAboutMemberView;
import com.bratevan.net.ui.activities.AuthActivity_;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;
import com.bratevan.net.utils.billing.IabHelper;
import com.bratevan.net.utils.billing.Purchase;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.recyclerview.StartEndFullDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SettingsAboutMemberActivity extends MvpAppCompatActivity implements SettingsAboutMemberView {

    private final static String LOG_TAG = SettingsAboutMemberActivity.class.getSimpleName();

    /**
     * Read from the launching intent's extras; setupToolbar dereferences it, so the screen needs
     * it to be supplied.
     */
    SettingCategoryModel settingCategoryModel;

    Toolbar toolbar;

    TextView memberIdText;

    RecyclerView recyclerView;

    SettingsDefaultAdapter settingsDefaultAdapter;
    /**
     * A new helper is built on each onRecoveryPurchases call, and onConsumePurchase uses the last
     * one built, so a recovery run must come first.
     */
    protected IabHelper iabHelper;

    /**
     * Created by the first show request and reused afterwards. onLoadPrepareProfileOff,
     * onLoadProfileOff and onShowProgress show it; onPrepareProfileOff, onMakeProfileOff and
     * onHideProgress dismiss it only while it is showing.
     */
    private ProgressDialog progressDialog;

    @InjectPresenter
    SettingsAboutMemberPresenter settingsAboutMemberPresenter;

    /**
     * The member id goes into the wrapper_colorPrimary string first, and that result goes into
     * settings_id_member_is. The text is then parsed as HTML so the colour markup takes effect.
     */
    void ready(){
        String memberIdTmp = getString(R.string.settings_id_member_is, getString(R.string.wrapper_colorPrimary, String.valueOf(this.userCommand.getMemberId())));
        setupToolbar();
        setupRecyclerView();
        // From API 24 on, the flag-taking fromHtml overload is used; older releases only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            memberIdText.setText(Html.fromHtml(memberIdTmp, Html.FROM_HTML_MODE_LEGACY));
        } else {
            memberIdText.setText(Html.fromHtml(memberIdTmp));
        }
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if(this.getSupportActionBar()!=null) {
            this.getSupportActionBar().setHomeAsUpIndicator ( R.mipmap.back_white);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.setTitle(settingCategoryModel.getCategoryId());
    }

    void setupRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(this));
        recyclerView.setAdapter(settingsDefaultAdapter);
        // Each row's second argument is the key that the click switch below matches on; a row with
        // any other key does nothing when tapped.
        List<BlockSetting> settings = new ArrayList<BlockSetting>() {{
            add(new BlockSetting(R.string.recovery_purchases_button_title, "recovery_purchases", "button", 0, 1));
            add(new BlockSetting(R.string.settings_member_info_button_coupons, "coupons", "button", 0, 2));
            add(new BlockSetting(R.string.delete_member_button_title, "profile_off", "button", 0, 3));
        }};
        settingsDefaultAdapter.setItems(settings);
        settingsDefaultAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClicked(int position, View v) {
                // Finds the row at the tapped position and dispatches on its key; restoring
                // purchases goes through the presenter before onRecoveryPurchases is called back.
                switch (settingsDefaultAdapter.getItem(position).getName()) {
                    case "coupons":
                        settingsAboutMemberPresenter.showCouponActivate();
                        break;
                    case "profile_off":
                        settingsAboutMemberPresenter.prepareProfileOff();
                        break;
                    case "recovery_purchases":
                        settingsAboutMemberPresenter.recoveryPurchases();
                        break;
                }
            }

            @Override
            public boolean ontItemLongClicked(int position, View v) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * SettingsAboutMemberActivity_ binds this to taps on the member id text; the presenter answers
     * with onCopyMemberId.
     */
    void copyMemberId(){
        settingsAboutMemberPresenter.copyMemberId();
    }

    @Override
    public void onCopyMemberId() {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        // The id is copied under the clip label "memberId". The phone vibrates for 50 ms whenever
        // a vibrator service exists, but the clip is set and the toast shown only if a clipboard
        // service is returned.
        ClipData clip = ClipData.newPlainText("memberId", String.valueOf(this.userCommand.getMemberId()));
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        if (null != vibrator) {vibrator.vibrate(50);}
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, R.string.settings_member_id_to_clipboard, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadPrepareProfileOff() {
        if(progressDialog == null) progressDialog = DialogHelper.getProgressDialog(this, R.string.processing);
        progressDialog.show();
    }

    @Override
    public void onPrepareProfileOff(String textAlert) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // The presenter supplies the warning text; the no button only closes the dialog, and only
        // yes asks the presenter to switch the profile off.
        DialogHelper.getAlertDialog(this, textAlert, R.string.no, R.string.yes, false, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void alertDialogPositive(DialogInterface dialog) {
                settingsAboutMemberPresenter.makeProfileOff();
            }

            @Override
            public void alertDialogNegative(DialogInterface dialog) {

            }
        }).show();
    }

    @Override
    public void onLoadProfileOff() {
        if(progressDialog == null) progressDialog = DialogHelper.getProgressDialog(this, R.string.processing);
        progressDialog.show();
    }

    @Override
    public void onMakeProfileOff() {
        String source = LOG_TAG.concat(" onMakeProfileOff()");
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Local data is cleared before navigating. The new-task and clear-task flags empty the
        // back stack, so Back cannot return here, and AuthActivity_ gets logout set to true.
        BrateVanApplication_.clearData(source, false);
        AuthActivity_.intent(this)
                .logout(true)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }

    @Override
    public void onStartRecovery() {

    }

    @Override
    public void onFinishRecovery(String msg) {
        // Shows the presenter's result message in a dialog with only an OK button.
        DialogHelper.getAlertDialogOk(this, null, msg, null).show();
    }

    @Override
    public void onRecoveryPurchases() {
        // Each call builds a fresh billing helper from the rsa_key string. Setup finishes
        // asynchronously; only on success are the current purchases passed to the presenter's
        // recoveryPurchases overload, and a failed setup reports nothing.
        this.iabHelper = new IabHelper(BrateVanApplication_.getInstance(), getString(R.string.rsa_key));
        this.iabHelper.startSetup(result -> {
            if (result.isSuccess()) {
                List<Purchase> purchases = SettingsAboutMemberActivity.this.iabHelper.getCurrentPurchases();
                settingsAboutMemberPresenter.recoveryPurchases(purchases);
            }
        });
        // Turns debug logging off, after setup has already been started.
        this.iabHelper.enableDebugLogging(false, LOG_TAG);
    }

    @Override
    public void onConsumePurchase(Purchase purchase) {
        // No listener is passed, so the outcome of the consume is not reported back.
        this.iabHelper.consumeAsync(purchase, null);
    }

    @Override
    public void onShowError(String textError) {

    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onShowCouponActivate() {
        CouponActivateActivity_.intent(this)
                .start();
    }

    @Override
    public void onShowProgress() {
        if(progressDialog == null) progressDialog = DialogHelper.getProgressDialog(this, R.string.processing);
        progressDialog.show();
    }

    @Override
    public void onHideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
