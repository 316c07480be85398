/*
 * Launch screen that decides where the user goes next. If it is not the task root and a main
 * activity already exists, it forwards straight to MainActivity_. Otherwise, once the views are
 * ready, it checks that Google Play Services is usable and starts a background auth step. The
 * SplashView callbacks route the user: onSetAuthorized opens the main screen or the auth flow, and
 * onGotoAuth picks ReturnToProfileActivity_ when a last login name is saved and AuthActivity_
 * otherwise. Intent extras are also kept as instance state, and pending background work is
 * cancelled in onDestroy.
 */
package com.bratevan.net.presentation.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.MainThread;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.crashlytics.android.Crashlytics;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.bratevan.net.ActivityLifecycleProcessing_;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.splashscreen.SplashInteractor;
import com.bratevan.net.mvp.models.DeepLinkingDataModel;
import com.bratevan.net.mvp.models.gcm.NotificationDataModel;
import com.bratevan.net.presentation.common.MvpActivityBase;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.ui.activities.AuthActivity_;
import com.bratevan.net.ui.activities.MainActivity_;
import com.bratevan.net.ui.activities.ReturnToProfileActivity_;
import com.bratevan.net.utils.helpers.DeepLinkingHelper;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.api.BackgroundExecutor;

@EActivity(resName = "activity_splash")
@MainThread
public class SplashActivity extends MvpActivityBase implements SplashView {

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 0;

    private static final String BACKGROUND_THREADS_ID = "SplashActivity";

    private static final String LOG_TAG = SplashActivity.class.getSimpleName();

    @Inject
    SplashInteractor splashInteractor;

    @Inject
    SchedulersProvider schedulersProvider;

    @ViewById
    DotProgressBar dotProgressBar;

    @InstanceState
    @Extra
    DeepLinkingDataModel deepLinkingDataModel;

    @InstanceState
    @Extra
    NotificationDataModel notificationDataModel;

    /**
     * Defaults to true. auth sets it to false when a notification belongs to a different member.
     */
    @InstanceState
    @Extra
    boolean checkToken = true;

    @InjectPresenter
    SplashPresenter splashPresenter;

    @Pref
    PersistentDataPreferences_ persistentDataPreferences;

    @Bean
    DeepLinkingHelper deepLinkingHelper;

    /**
     * Called through the presenter binder when the library needs a presenter, so splashInteractor
     * and schedulersProvider must already be injected by then.
     */
    @ProvidePresenter
    SplashPresenter provideSplashPresenter() {
        return new SplashPresenter(splashInteractor, schedulersProvider);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntent();

        // When another main activity already exists and this is not the task root, the splash
        // forwards there with the deep link and notification and closes itself instead of running
        // the normal startup.
        if (!isTaskRoot() && ActivityLifecycleProcessing_.getMainActivity() != null) {
            Crashlytics.log(Log.DEBUG, LOG_TAG, "!isTaskRoot");

            deepLinkingHelper.sendEventRequest();

            // The two flag constants are distinct bits, so adding them equals OR-ing them.
            // CLEAR_TOP clears the activities above an existing instance of the target.
            MainActivity_.intent(this)
                    .deepLinkingDataModel(deepLinkingDataModel)
                    .notificationDataModel(notificationDataModel)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .login(false)
                    .start();

            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replacing the intent lets later getIntent calls, such as removeExtra in onSetAuthorized,
        // see the newest launch data.
        setIntent(intent);
    }

    @Override
    public void onShowUpdateAppScreenWithCloseSplash() {

    }

    @Override
    public void onShowUpdateAppScreen() {

    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onShowError(String error) {
        // Either button closes the splash.
        DialogHelper.getAlertDialogOk(this, null, error, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void alertDialogPositive(DialogInterface dialog) {
                finish();
            }

            @Override
            public void alertDialogNegative(DialogInterface dialog) {
                finish();
            }
        }).show();
    }

    @Override
    public void onContinue() {

    }

    @Override
    public void onSetAuthorized(boolean noLogout, boolean criticalHashChange) {
        // The notification is moved into a local and cleared from both the field and the intent
        // extra, so a recreated splash does not deliver it a second time.
        NotificationDataModel notificationDataModel = this.notificationDataModel;
        this.notificationDataModel = null;
        getIntent().removeExtra("notificationDataModel");
        dotProgressBar.setVisibility(View.GONE);
        if (noLogout) {

            deepLinkingHelper.sendEventRequest();

            // Unlike the onCreate shortcut, CLEAR_TASK empties the task. login is true unless the
            // hash change was critical.
            MainActivity_.intent(this)
                    .deepLinkingDataModel(deepLinkingDataModel)
                    .notificationDataModel(notificationDataModel)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .login(!criticalHashChange)
                    .start();
        } else {
            // criticalHashChange is passed on as the logout flag for the auth screen.
            onGotoAuth(null, criticalHashChange);
        }
        // Runs on both branches, so the splash closes once authorization is resolved.
        finish();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onRetry() {
        final Dialog networkErrorRetryDialog = DialogHelper.getAlertDialog(this, getString(R.string.splash_retry_or_exit_message_dialog), R.string.exit, R.string.retry, false, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void alertDialogPositive(DialogInterface dialog) {
                // Retry repeats the whole of ready, including the Play Services check, not just
                // the auth step.
                ready();
            }

            @Override
            public void alertDialogNegative(DialogInterface dialog) {
                finish();
            }
        });

        networkErrorRetryDialog.show();
    }

    @Override
    public void onMemberIsOff(String user_login, String err_message) {
        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing()) {
            final Dialog dialog = DialogHelper.getAlertDialog(this, user_login, R.string.no, R.string.yes, false, new DialogHelper.CallbackAlertDialog() {
                @Override
                public void alertDialogPositive(DialogInterface dialog) {

                }

                @Override
                public void alertDialogNegative(DialogInterface dialog) {

                }
            });
            dialog.show();
        }
    }

    @Override
    public void onGotoAuth(String errorString, boolean logout) {

        // A null or empty error means navigate and close the splash. Any other text is shown in a
        // dialog, and the splash stays open.
        if (errorString == null || errorString.isEmpty()) {
            // With a non-empty saved last login name, the user goes to ReturnToProfileActivity_,
            // which is not given the logout flag. Otherwise AuthActivity_ receives it.
            if (persistentDataPreferences.lastLoginName().get() != null && !persistentDataPreferences.lastLoginName().get().isEmpty()) {
                ReturnToProfileActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK).start();

            } else {
                AuthActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK).logout(logout).start();
            }
            finish();
        } else {
            final Dialog dialog = DialogHelper.getAlertDialogOk(this, null, errorString, new DialogHelper.CallbackAlertDialog() {
                @Override
                public void alertDialogPositive(DialogInterface dialog) {
                }

                @Override
                public void alertDialogNegative(DialogInterface dialog) {
                }
            });
            dialog.show();
        }
    }

    @AfterViews
    void ready() {

        if (!BrateVanApplication_.isProductionMode()) {
            BrateVanApplication_.switchProductionMode();
        }

        // проверка Play Services
        if (checkPlayServices()) {
            auth();
        }
    }

    /**
     * Runs when the Play Services resolution dialog returns. It re-checks availability and
     * continues to auth if the check passes; if it still fails, checkPlayServices shows its dialog
     * or toast again.
     */
    @OnActivityResult(PLAY_SERVICES_RESOLUTION_REQUEST)
    void onPlayServicesResult() {
        if (checkPlayServices()) {
            auth();
        }
    }

    /**
     * Runs on a background thread under BACKGROUND_THREADS_ID, so it must not touch views. The
     * isFinishing check stops work once the screen is closing.
     */
    @Background(id = BACKGROUND_THREADS_ID)
    void auth() {
        String tag = LOG_TAG.concat((" auth()"));
        if (isFinishing()) {
            return;
        }
        // A notification takes priority: the deep link branch is checked only when no notification
        // is present.
        if (notificationDataModel != null) {
            // When the notification's member id differs from userCommand's, local data is cleared
            // and checkToken is turned off.
            if (userCommand.isNonNull() && !notificationDataModel.getMemberId().equals(userCommand.getMemberId())) {
                BrateVanApplication_.clearData(tag, false);
                checkToken = false;
            }
        } else if (deepLinkingDataModel != null) {
            BrateVanApplication_.getAuthToken();
        } else {
            // The referrer hash is read and then removed from preferences, so it is consumed once.
            String app_referrer = persistentDataPreferences.referrerAuthHash().get();
            persistentDataPreferences.referrerAuthHash().remove();
        }
    }

    /**
     * Returns true only when Play Services reports SUCCESS. For any other code it shows a dialog
     * or a toast and returns false, so callers skip auth.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                Dialog dialog = googleApiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST);
                // Cancelling the dialog ends the splash. For SERVICE_INVALID, a dismiss also
                // finishes, so any way of closing the dialog ends the screen.
                dialog.setOnCancelListener(d -> finish());
                if (resultCode == ConnectionResult.SERVICE_INVALID) {
                    dialog.setOnDismissListener(d -> finish());
                }
                dialog.show();
            } else {
                // The error is not user-resolvable, so the splash shows a toast and finishes.
                Toast.makeText(
                        this,
                        "This device is not supported by Google Play Services.",
                        Toast.LENGTH_SHORT)
                        .show();
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending or running auth work, interrupting it, before the activity is torn down,
        // so that work does not act on a destroyed screen.
        BackgroundExecutor.cancelAll(BACKGROUND_THREADS_ID, true);
        super.onDestroy();
    }
}
