/*
 * Screen for push notification preferences. It shows a warning block instead of the settings list
 * while notifications are off, lists the chosen category's server settings plus two local button
 * rows, and sends row clicks to one of two presenters. Sound, vibration and priority changes come
 * back through view callbacks, are stored in preferences and, for sound and vibration, are
 * previewed at once. The AndroidAnnotations subclass fills the view fields, preferences, adapter
 * and extras, and must run setupViews after binding views and before any warning-state check.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.SettingsDefaultAdapter;
import com.bratevan.net.data.permissions.PermissionsDataStoreImpl;
import com.bratevan.net.mvp.presenters.SettingsNotificationPresenter;
import com.bratevan.net.mvp.presenters.SettingsPresenter;
import com.bratevan.net.mvp.views.SettingsNotificationView;
import com.bratevan.net.mvp.views.SettingsView;
import com.bratevan.net.repositories.permissions.PermissionsRepository;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.permissions.PermissionsUtilsKt;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import com.bratevan.net.utils.recyclerview.StartEndFullDividerItemDecoration;
import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.mvp.models.setting.Setting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import il.co.dateland.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.androidannotations.annotations.EActivity;

@SuppressLint("Registered")
@EActivity
public class SettingsPushNotificationsActivity extends MvpAppCompatActivity implements SettingsView, SettingsNotificationView {
    /**
     * Setting names matched against BlockSetting.getName() in the click handler; the last two name
     * the local rows from getLocalSettings.
     */
    static final String SETTINGS_TYPE_SOUND = "settings_type_sound";
    static final String SETTINGS_TYPE_VIBRATE = "settings_type_vibrate";
    static final String SETTINGS_PRIORITY = "settings_priority";
    static final String SETTINGS_TYPE_EXTRA_APP = "settings_type_extra_app";
    static final String PUSH_NOTIFICATION_SETTING = "test_push_notification";

    SettingsPresenter presenter;

    SettingsNotificationPresenter notificationPresenter;

    SettingCategoryModel categoryModel;
    Setting setting;

    SettingsDefaultAdapter adapter;

    PersistentDataPreferences_ preferences;

    Toolbar toolbar;
    TextView titleTextView;
    TextView messageText;
    LinearLayout permissionWarningLayout;
    LinearLayout settingsLayout;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    private PermissionsRepository permissionsRepository;
    private MediaPlayer mediaPlayer;
    UserCommand userCommand = BrateVanApplication.getUserCommand();

    void setupViews() {
        // The permissions repository is created here, so updateWarningVisibility must not run
        // before setupViews.
        permissionsRepository = new PermissionsRepository(new PermissionsDataStoreImpl(getApplicationContext()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        setupToolbar();
        // Picks one of two warning texts according to userCommand.isMale().
        messageText.setText(userCommand.isMale() ? R.string.setting_alert_notification_permission_m : R.string.setting_alert_notification_permission_f);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(this));
    }

    /**
     * Does nothing if the permission is already held; otherwise it asks for it, with one callback
     * for the permission dialog answer and one for the return from the system settings screen.
     */
    void requestNotificationPermission() {
        if (!PermissionsUtilsKt.hasNotificationPermission(this)) {
            PermissionsUtilsKt.requestNotificationPermission(
                    this,
                    this::onPermissionChecked,
                    this::onSettingsResult
            );
        }
    }

    private Unit onPermissionChecked(Boolean isGranted) {
        // A denial leaves the warning as it is; only a grant triggers a refresh.
        if (isGranted) {
            updateWarningVisibility();
        }
        return null;
    }

    private Unit onSettingsResult(ActivityResult activityResult) {
        // The settings screen result says nothing about the permission itself, so the permission
        // is checked again on return.
        if (PermissionsUtilsKt.hasNotificationPermission(this)) {
            updateWarningVisibility();
        }
        return null;
    }

    void refreshPermissionState() {
        updateWarningVisibility();
    }

    /**
     * Exactly one of the warning block and the settings block is visible, decided by whether
     * notifications are enabled at all.
     */
    private void updateWarningVisibility() {
        boolean isEnabled = permissionsRepository.areNotificationsEnabled();
        if (!isEnabled) {
            permissionWarningLayout.setVisibility(View.VISIBLE);
            settingsLayout.setVisibility(View.GONE);
        } else {
            permissionWarningLayout.setVisibility(View.GONE);
            settingsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestFinished() {

    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (categoryModel != null) {
            setTitle(categoryModel.getCategoryId());
        }
    }

    /**
     * Supplies the presenter for the WEAK binder field, taking the news data source and the
     * schedulers from the application's component holder.
     */
    SettingsPresenter createPresenter() {
        GlobalNewsDataSource globalNewsApi = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        SchedulersProvider schedulersProvider = BrateVanApplication.getInstance().getComponentsHolder().getComponent().getSchedulersProvider();
        return new SettingsPresenter(globalNewsApi, schedulersProvider);
    }

    @Override
    protected void onDestroy() {
        // Releasing and clearing the player frees its resources and leaves no stale reference
        // after destruction.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Plays a sound through one reused MediaPlayer. The first call creates the player and prepares
     * it asynchronously. Later calls stop any running playback, reset the player to idle and
     * prepare the new source, since setDataSource is only allowed in the idle state.
     */
    void playSound(Uri soundUri) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this, soundUri);
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                // The notification stream is chosen only when its volume is above zero; with that
                // stream muted the player keeps its default stream type.
                if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                }
                // Playback starts from the prepared callback because prepareAsync returns before
                // the player is ready.
                mediaPlayer.setOnPreparedListener(this::startPlayback);
                mediaPlayer.prepareAsync();
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, soundUri);
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void startPlayback(MediaPlayer player) {
        mediaPlayer.start();
    }

    @Override
    public void openAppNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        // Request code 1 is what the subclass's onActivityResult matches to refresh the warning
        // state after the user returns.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onSoundSettingChanged(boolean enabled) {
        // The choice is stored first; turning sound on also plays the bundled raw sound as a
        // preview, while turning it off plays nothing.
        preferences.soundEnabled().put(enabled);
        if (enabled) {
            playSound(Uri.parse("android.resource://" + getPackageName() + "/raw/arfa"));
        }
    }

    @Override
    public void onVibrateChanged(boolean enabled) {
        preferences.vibrateEnabled().put(enabled);
        if (enabled) {
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // A 50 ms vibration previews the setting when it is turned on.
            v.vibrate(50);
        }
    }

    @Override
    public void onPriorityChanged(boolean enabled) {
        preferences.priorityEnabled().put(enabled);
    }

    @Override
    public void onExtraSettingsLoaded(List blockSettings) {

    }

    /**
     * Two button rows appended after the server settings; their names send clicks to the
     * showNotificationInfo and changeNotificationSetting branches.
     */
    private List getLocalSettings() {
        Log.e("SettingsNotification", "getLocalSettings");
        List<BlockSetting> localSettings = new ArrayList<>();
        localSettings.add(new BlockSetting(R.string.settings_notifications_extra_app, SETTINGS_TYPE_EXTRA_APP, "button", 0, 0));
        localSettings.add(new BlockSetting(R.string.settings_notifications_test, PUSH_NOTIFICATION_SETTING, "button", 0, 0));
        return localSettings;
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onPresenterReady() {

    }

    @Override
    public void onSettingToggled(View view, boolean enabled) {
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onCategoryChanged(SettingCategoryModel categoryModel) {

    }

    @Override
    public void onDataUpdated() {

    }

    @Override
    public void onSettingsSaved() {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBlockSettings(List blockSettings) {
        // Loading is over, so the spinner is hidden and the warning state refreshed before the
        // list is rebuilt.
        progressBar.setVisibility(View.GONE);
        updateWarningVisibility();
        // Without a category model the list is left as it was.
        if (categoryModel != null) {
            // The setting block for the current category comes from the presenter and replaces any
            // setting taken from the intent extras.
            setting = presenter.getSettingByCategory(categoryModel.getCategoryId());

            titleTextView.setText(setting.getBlockTitle());

            // Items are cleared first so repeated calls do not duplicate rows; server rows come
            // first, then the two local rows.
            adapter.clearItems();
            adapter.addItems(setting.getBlockSettings());
            adapter.addItems(getLocalSettings());

            recyclerView.setAdapter(adapter);

            adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    BlockSetting item = adapter.getItem(position);
                    // A row counts as enabled only when its raw value is exactly "1". For example,
                    // a vibration row with value "1" calls setVibrationEnabled(true), and any
                    // other value passes false.
                    boolean settingValue = item.getValue().equals("1");
                    String settingName = item.getName();
                    switch (settingName) {
                        case SETTINGS_TYPE_VIBRATE:
                            notificationPresenter.setVibrationEnabled(settingValue);
                            break;
                        case SETTINGS_PRIORITY:
                            notificationPresenter.setPriorityEnabled(settingValue);
                            break;
                        // The test row is ignored while its request is in progress, which keeps
                        // repeated taps from sending duplicate requests.
                        case PUSH_NOTIFICATION_SETTING:
                            if (!item.isProcessing())
                                notificationPresenter.changeNotificationSetting(item);
                            break;
                        case SETTINGS_TYPE_EXTRA_APP:
                            notificationPresenter.showNotificationInfo();
                            break;
                        case SETTINGS_TYPE_SOUND:
                            notificationPresenter.setSoundEnabled(settingValue);
                            break;
                        default:
                            // Rows without a local handler go to the settings presenter by name,
                            // with the value resolved through the resources.
                            presenter.updateSetting(item.getName(), item.getValue(getResources()));
                            break;
                    }
                }

                @Override
                public boolean onItemLongClick(int position, View view) {
                    return false;
                }
            });
        }
    }

    @Override
    public void onSettingProcessingStarted(BlockSetting settingName) {
        settingName.setProcessing(true);
        adapter.notifyItemChanged(adapter.getItemPosition(settingName));
    }

    @Override
    public void onSettingProcessingFinished(BlockSetting settingName) {
        // Clears the busy flag and redraws the row so it accepts taps again.
        settingName.setProcessing(false);
        adapter.notifyItemChanged(adapter.getItemPosition(settingName));
    }

    void navigateBack() {
        // Called by the subclass for the toolbar home button.
        onBackPressed();
    }
}
