/*
 * Runs the splash start-up: it checks for an app update, verifies Google Play Services, runs
 * ImageHelper.checkBg, then decides how to authenticate before handing off to the main, auth or
 * profile-return screen. ready() asks the presenter for the update check, and onContinue then runs
 * checkPlayServices, checkBg and auth in that order. The presenter answers through SplashView
 * callbacks such as onSetAuthorized, onGotoAuth and onMemberIsOff. Notification and deep-link
 * models, read from intent extras before onCreate, choose which auth hash is sent and can clear
 * stored data when they belong to another member. On a first launch the hash comes from the
 * install referrer instead.
 */
package com.bratevan.net.ui.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.crashlytics.android.Crashlytics;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.gms.common.GoogleApiAvailability;
import com.bratevan.net.ActivityLifecycleProcessing_;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.splashscreen.SplashInteractor;
import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.models.DeepLinkingDataModel;
import com.bratevan.net.mvp.models.gcm.NotificationDataModel;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.splash.SplashPresenter;
import com.bratevan.net.presentation.splash.SplashView;
import com.bratevan.net.presentation.updateapp.UpdateAppActivity;
import com.bratevan.net.utils.helpers.DeepLinkingHelper;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.helpers.ImageHelper;
import com.bratevan.net.utils.helpers.TextHelper;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.api.BackgroundExecutor;

public class SplashActivity extends MvpAppCompatActivity implements SplashView,
        InstallReferrerStateListener {

    private static final String LOG_TAG = SplashActivity.class.getSimpleName();
    /**
     * Must match the id on the background tasks that run checkBg and auth, so that onDestroy can
     * cancel them.
     */
    private static final String BACKGROUND_THREADS_ID = "SplashActivity";
    /**
     * These request codes are matched as literals 0 and 1 in onActivityResult, so changing them
     * here breaks result routing.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 0;
    private static final int UPDATE_APP_ACTIVITY_RESULT_REQUEST = 1;

    @Inject
    SchedulersProvider schedulersProvider;
    @Inject
    SplashInteractor splashInteractor;
    DotProgressBar dotProgressBar;
    @InjectPresenter
    SplashPresenter mSplashPresenter;
    @Inject
    PushNotificationChannelsDataStore pushNotificationChannelsDataStore;

    NotificationDataModel notificationDataModel;
    DeepLinkingDataModel deepLinkingDataModel;
    /**
     * Defaults to true, and the checkToken extra can overwrite it. auth sets it to false after
     * clearing another member's data, which sends the notification hash to secureAuth instead.
     */
    boolean checkToken = true;

    /**
     * Assigned in the subclass's init_ before onCreate runs, together with deepLinkingHelper.
     */
    PersistentDataPreferences_ persistentDataPreferences;
    @Inject
    AppLocaleState appLocaleState;
    DeepLinkingHelper deepLinkingHelper;

    @ProvidePresenter
    SplashPresenter provideSplashPresenter() {
        // Injection must come first because splashInteractor, schedulersProvider and the channel
        // store are read on the following lines and stay unset until the component fills them.
        BrateVanApplication_.getComponentsManager().getSplashComponent().inject(this);
        pushNotificationChannelsDataStore.createRegistrationChannel();
        pushNotificationChannelsDataStore.createChannels();
        return new SplashPresenter(splashInteractor, schedulersProvider);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(LOG_TAG, "onCreate " + (deepLinkingDataModel != null));
        // A deep-link model from the extras takes precedence; otherwise the helper builds one from
        // the launch intent.
        if (deepLinkingDataModel == null) {
            Crashlytics.log(Log.DEBUG, LOG_TAG, "deepLinkingDataModel == null");
            deepLinkingDataModel = deepLinkingHelper.getModel(getIntent());
        }
        if (deepLinkingDataModel != null) {
            Crashlytics.log(Log.DEBUG, LOG_TAG, "deepLinkingDataModel != null");
            // Suppose a link carries an auth hash for a different member than the signed-in user.
            // Stored data is then cleared and onCreate stops here.
            if (userCommand.isNonNull()
                    && deepLinkingDataModel.getA_hash() != null
                    && !deepLinkingDataModel.getMemberId().equals(userCommand.getMemberId())) {
                BrateVanApplication_.clearData(LOG_TAG + " onCreate()", false);
                return;
            }
        }
        if (notificationDataModel != null) {
            Crashlytics.log(Log.DEBUG, LOG_TAG, "notificationDataModel == null");
            // A finish_registration push that opens on top of an existing task just closes the
            // splash.
            if (notificationDataModel.getPushType().equals("finish_registration")
                    && !isTaskRoot()) {
                finish();
                return;
            }
            if (userCommand.isNonNull()
                    && notificationDataModel.getSecureAuthHash() != null
                    && !notificationDataModel.getMemberId().equals(userCommand.getMemberId())) {
                BrateVanApplication_.clearData(LOG_TAG + " onCreate()", false);
                return;
            }
        }
        // When the splash sits above a task that already holds MainActivity, any models are
        // forwarded there with CLEAR_TOP. The splash then closes even if there are no models,
        // leaving the existing screens in place.
        if (!isTaskRoot()
                && ActivityLifecycleProcessing_.getActivityByClass(com.bratevan.net.presentation.main.MainActivity.class) != null) {
            Crashlytics.log(Log.DEBUG, LOG_TAG, "!isTaskRoot");
            deepLinkingHelper.sendEventRequest();
            if (deepLinkingDataModel != null || notificationDataModel != null) {
                MainActivity_.intent(this)
                        .deepLinkingDataModel(deepLinkingDataModel)
                        .notificationDataModel(notificationDataModel)
                        .flags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .login(false)
                        .start();
            }
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The subclass overrides setIntent to reload the extras, so the models follow the newest
        // intent.
        this.setIntent(intent);
    }

    void ready() {
        // Switches to production mode if it is not already on, then starts the chain with the
        // update check.
        if (!BrateVanApplication_.isProductionMode()) {
            BrateVanApplication_.switchProductionMode();
        }
        mSplashPresenter.checkUpdate();
    }

    void checkBg() {
        // onCreate may already have called finish(), yet the layout is still set and ready() still
        // runs. This guard stops the chain before the image check.
        if (isFinishing()) {
            return;
        }
        Log.e(LOG_TAG, "checkBg");
        ImageHelper.checkBg(SplashActivity.this);
        // The subclass overrides auth() to post a new background task, so it runs as a separate
        // task rather than nested in this one.
        auth();
    }

    void auth() {
        String TAG = LOG_TAG + " auth()";
        if (isFinishing()) {
            return;
        }
        // The priority order is notification, then deep link, then an ordinary launch, then the
        // first-launch referrer lookup.
        if (notificationDataModel != null) {
            // Example: with member A signed in, a push for member B clears stored data and sets
            // checkToken to false. The push hash then goes to secureAuth with false instead of to
            // checkToken.
            if (userCommand.isNonNull()
                    && !notificationDataModel.getMemberId().equals(userCommand.getMemberId())) {
                BrateVanApplication_.clearData(TAG, false);
                checkToken = false;
            }
            if (checkToken) {
                mSplashPresenter.checkToken(notificationDataModel.getSecureAuthHash(), true);
            } else {
                mSplashPresenter.secureAuth(notificationDataModel.getSecureAuthHash(), false);
            }
        } else if (deepLinkingDataModel != null) {
            // With a stored auth token, the link's hash is checked against the existing session.
            // Without one, it is used to sign in through secureAuth.
            if (BrateVanApplication_.getAuthToken() != null) {
                mSplashPresenter.checkToken(deepLinkingDataModel.getA_hash(), true);
            } else {
                mSplashPresenter.secureAuth(deepLinkingDataModel.getA_hash(), false);
            }
        } else if (!persistentDataPreferences.firstLaunch().get()) {
            mSplashPresenter.checkToken(null, true);
        } else {
            // First launch: look for an auth hash in the install referrer
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            // The answer arrives in onInstallReferrerSetupFinished, which ends by calling
            // checkToken whatever the response code.
            referrerClient.startConnection(this);
        }
    }

    @Override
    public void onSetAuthorized(boolean isAuthorized, boolean alreadyAuthorized) {
        // The local copy still goes to the main screen. Clearing both the field and the extra
        // leaves a later injectExtras_ no notification to restore.
        NotificationDataModel finalNotificationDataModel = notificationDataModel;
        notificationDataModel = null;
        getIntent().removeExtra("notificationDataModel");

        // The subclass posts this method to the UI thread, so touching the view here is allowed.
        dotProgressBar.setVisibility(View.GONE);

        if (isAuthorized) {
            deepLinkingHelper.sendEventRequest();
            // NEW_TASK with CLEAR_TASK replaces the whole task, so back does not return to the
            // splash. login is true only when the session was not already authorized.
            MainActivity_
                    .intent(this)
                    .deepLinkingDataModel(deepLinkingDataModel)
                    .notificationDataModel(finalNotificationDataModel)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .login(!alreadyAuthorized)
                    .start();
        } else {
            // With no message, onGotoAuth navigates straight to the auth or profile-return screen.
            onGotoAuth(null, alreadyAuthorized);
        }
        // Closes the splash in both branches; in the unauthorized branch onGotoAuth has already
        // finished it too.
        finish();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onShowError(String message) {
        // Either button closes the splash, so an error here ends start-up.
        DialogHelper.getAlertDialogOk(this, null, message,
                new DialogHelper.CallbackAlertDialog() {

                    @Override
                    public void alertDialogPositive(DialogInterface dialog) {
                        SplashActivity.this.finish();
                    }

                    @Override
                    public void alertDialogNegative(DialogInterface dialog) {
                        SplashActivity.this.finish();
                    }
                }).show();
    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onRetry() {
        // The positive callback restarts from ready(), repeating the update check and everything
        // after it. The negative callback closes the splash.
        DialogHelper.getAlertDialog(this,
                getString(R.string.splash_retry_or_exit_message_dialog),
                R.string.exit, R.string.retry, false, new DialogHelper.CallbackAlertDialog() {
                    @Override
                    public void alertDialogPositive(DialogInterface dialog) {
                        SplashActivity.this.ready();
                    }

                    @Override
                    public void alertDialogNegative(DialogInterface dialog) {
                        SplashActivity.this.finish();
                    }
                }).show();
    }

    @Override
    public void onGotoAuth(String message, boolean memberIsOff) {
        // A null or empty message navigates at once. With no remembered login name it opens the
        // auth screen and passes memberIsOff as logout; otherwise it opens the profile-return
        // screen.
        if (message == null || message.isEmpty()) {
            if (persistentDataPreferences.lastLoginName().get() == null
                    || persistentDataPreferences.lastLoginName().get().isEmpty()) {
                AuthActivity_.intent(this)
                        .flags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK)

                        .logout(memberIsOff)
                        .start();
            } else {
                ReturnToProfileActivity_.intent(this)
                        .flags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .start();
            }
            finish();
        } else {
            // A non-empty message is shown first, and only the positive callback asks the
            // presenter to go to auth. The negative callback does nothing, so the splash stays
            // open.
            DialogHelper.getAlertDialogOk(this, null, message,
                    new DialogHelper.CallbackAlertDialog() {

                        @Override
                        public void alertDialogPositive(DialogInterface dialog) {
                            mSplashPresenter.gotoAuth();
                        }

                        @Override
                        public void alertDialogNegative(DialogInterface dialog) {

                        }
                    }).show();
        }
    }

    @Override
    public void onMemberIsOff(String message, String secureAuthHash) {
        // Skipped while finishing, so no dialog is built on an activity that is closing.
        if (!isFinishing()) {

            DialogHelper.getAlertDialog(this, message, R.string.no, R.string.yes, false,
                    new DialogHelper.CallbackAlertDialog() {

                        @Override
                        public void alertDialogPositive(DialogInterface dialogInterface) {
                            // The positive callback re-sends the same hash to secureAuth with
                            // true. The negative callback takes the auth route instead.
                            mSplashPresenter.secureAuth(secureAuthHash, true);
                        }

                        @Override
                        public void alertDialogNegative(DialogInterface dialogInterface) {
                            mSplashPresenter.gotoAuth();
                        }
                    }).show();
        }
    }

    /**
     * Reached when the Play Services resolution dialog returns. It rechecks availability instead
     * of reading the result code and continues only on success.
     */
    void onPlayServicesResult() {
        if (checkPlayServices()) {
            checkBg();
        }
    }

    /**
     * Returns true only on SUCCESS. Otherwise it shows a resolution dialog or a toast and returns
     * false, and callers must then stop. Cancelling the dialog closes the splash. For SERVICE_INVALID,
     * a plain dismissal closes it too.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                Dialog errorDialog = apiAvailability
                        .getErrorDialog(this, resultCode,
                                PLAY_SERVICES_RESOLUTION_REQUEST);
                errorDialog.setOnCancelListener(dialog -> finish());
                if (resultCode == com.google.android.gms.common.ConnectionResult.SERVICE_INVALID) {
                    errorDialog.setOnDismissListener(dialog -> finish());
                }
                errorDialog.show();
            } else {
                Toast.makeText(this, "This device is not supported by Google Play Services.",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels the checkBg and auth tasks, interrupting any that are running, so they do not
        // act on a destroyed activity. It then marks the first launch as done.
        BackgroundExecutor.cancelAll(BACKGROUND_THREADS_ID, true);
        persistentDataPreferences.firstLaunch().put(false);
        super.onDestroy();
    }

    /**
     * For each signing certificate, logs the Base64 text of its SHA-1 digest. Flag 0 is
     * Base64.DEFAULT, which appends a newline.
     */
    public void printhashkey() {

        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = new String(Base64.encodeToString(md.digest(), 0));
                Log.d("KeyHash:", something);
            }
        } catch (PackageManager.NameNotFoundException e1) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    @Override
    public void onContinue() {
        // Uses the same gate as onPlayServicesResult. On failure, checkPlayServices has already
        // shown a dialog or closed the splash, so nothing more runs.
        if (checkPlayServices()) {
            checkBg();
        }
    }

    void updateAppActivityResult(int resultCode, Intent data) {
        // The result code and data are not read: whatever the update screen returns, the presenter
        // resumes after the update check.
        mSplashPresenter.afterCheckUpdate();
    }

    @Override
    public void onShowUpdateAppScreen() {
        Intent intent = new Intent(this, UpdateAppActivity.class);
        // Opens the update screen with a later button and waits for it under request code 1, so
        // the flow resumes through updateAppActivityResult.
        intent.putExtra("EXTRA_SHOW_LATER_BUTTON", true);
        startActivityForResult(intent, UPDATE_APP_ACTIVITY_RESULT_REQUEST);
    }

    @Override
    public void onShowUpdateAppScreenWithCloseSplash() {
        Intent intent = new Intent(this, UpdateAppActivity.class);
        // Opens the update screen without a later button and closes the splash, so start-up does
        // not continue from here.
        intent.putExtra("EXTRA_SHOW_LATER_BUTTON", false);
        startActivity(intent);
        finish();
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Stays null on any response other than OK, or on a read failure. checkToken then runs
        // with null, as on a normal launch. If auth_hash maps to ["x", "y"], the hash is "x". The
        // connection is ended after the read, whether or not it succeeds.
        String hash = null;
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK: {
                try {
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    String referrerUrl = response.getInstallReferrer();
                    String log = "referrerClickTime " + response.getReferrerClickTimestampSeconds()
                            + "\n appInstallTime " + response.getInstallBeginTimestampSeconds()
                            + "\n instantExperienceLaunched " + response.getGooglePlayInstantParam();

                    Log.e(LOG_TAG, log);

                    Map<String, List<String>> parameters = TextHelper.splitQuery(referrerUrl);
                    List<String> strings = parameters.get("auth_hash");
                    if (strings != null && !strings.isEmpty()) hash = strings.get(0);

                    Log.d(LOG_TAG, "InstallReferrer received");
                } catch (RemoteException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                } finally {
                    referrerClient.endConnection();
                }
                break;
            }
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE: {
                Log.w(LOG_TAG, "InstallReferrer Response.SERVICE_UNAVAILABLE");
                break;
            }
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED: {
                Log.w(LOG_TAG, "InstallReferrer Response.FEATURE_NOT_SUPPORTED");
                break;
            }
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR: {
                Log.w(LOG_TAG, "InstallReferrer Response.DEVELOPER_ERROR");
                break;
            }
            // The code logs -1 as a disconnected service. Codes not listed fall through silently,
            // and all of them reach the same checkToken call.
            case -1: {
                Log.w(LOG_TAG, "InstallReferrer Response.SERVICE_DISCONNECTED");
                break;
            }
        }
        mSplashPresenter.checkToken(hash, true);
    }

    /**
     * Created in auth() on the first-launch path and used only in onInstallReferrerSetupFinished.
     */
    private InstallReferrerClient referrerClient;

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }
}
