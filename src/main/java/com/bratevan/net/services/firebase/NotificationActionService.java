package com.bratevan.net.services.firebase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.impl.presentation.AppActivity;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import belrevia.core.utils.domain.models.NotificationDataModel;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.RestService;

import org.androidannotations.annotations.EIntentService;
import org.androidannotations.api.support.app.AbstractIntentService;
import org.parceler.Parcels;

import rx.schedulers.Schedulers;

/**
 * Runs on the IntentService worker thread; the generated subclass calls handleNotificationClick
 * from onHandleIntent.
 */
@SuppressLint("Registered")
@EIntentService
public class NotificationActionService extends AbstractIntentService {

    private static final String TAG = "NotificationActionService";

    // Created on first use: the application context is not available while the service is constructed
    RestService restService;

    PersistentDataPreferences_ preferences;

    public NotificationActionService() {
        super(TAG);
    }

    /**
     * A null id sends nothing. The reply is ignored and errors are only printed.
     */
    private void markNotificationRead(final Integer idNotification) {

        if (idNotification != null) {
            if (restService == null) {
                restService = RestService.getInstance(getApplicationContext());
            }
            RxUtils.wrapRequest(getApplicationContext(), restService.setNotificationRead(idNotification))
                    .subscribeOn(Schedulers.io())
                    .retry(5L)
                    .subscribe(
                            (result) -> {
                            },
                            Throwable::printStackTrace
                    );
        }
    }

    /**
     * Returns early on null data or a missing push type; any other type still opens AppActivity.
     */
    void handleNotificationClick(NotificationDataModel notificationDataModel) {
        if (notificationDataModel == null || notificationDataModel.getPushType() == null) {
            return;
        }
        final Integer idNotification = notificationDataModel.getPushId();

        if (notificationDataModel.getPushType().equals("finish_registration")) {
            // The push id is stored for finish_registration pushes, and the same id is then marked
            // read.
            preferences.finishRegistationPushId().put(idNotification);
        }
        if (notificationDataModel.getPushType().equals("finish_registration")) {
            markNotificationRead(idNotification);
        }

        Intent intent;
        // Uses the application context, so FLAG_ACTIVITY_NEW_TASK is needed to start an activity;
        // CLEAR_TOP reuses an AppActivity already in the task.
        intent = new Intent(BrateVanApplication.getInstance().getApplicationContext(), AppActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // Parcels.wrap gives a Parcelable wrapper of the model, which must be read back with
        // Parcels.unwrap.
        bundle.putParcelable("notification_data", Parcels.wrap(notificationDataModel));
        intent.putExtras(bundle);
        BrateVanApplication.getInstance().getApplicationContext().startActivity(intent);
    }
}
