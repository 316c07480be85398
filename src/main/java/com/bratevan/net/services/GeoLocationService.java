/*
 * Gets the device location once and sends it to the server, either as a repeating background job
 * or on request. getMyLocation checks that location permission has been granted and that location
 * settings are satisfied. It then asks for a single high-accuracy fix, and sendMyLocation posts
 * the coordinates. When settings need user action and a request is allowed, startResolution shows
 * the system dialog over the current activity. A shared static dispatcher and started flag track
 * the scheduled job; cancelAll clears both when the server no longer accepts updates for this
 * member.
 */
package com.bratevan.net.services;

import android.Manifest;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.crashlytics.android.Crashlytics;
import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.bratevan.net.ActivityLifecycleProcessing_;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.geo.UpdateCoordinatesModel;
import com.bratevan.net.rest.RestService;
import com.bratevan.net.utils.ConstantManager;
import com.bratevan.net.utils.exceptions.AuthorizationException;

import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class GeoLocationService extends JobService {
        private final static String LOG_TAG = GeoLocationService.class.getSimpleName();
        /**
         * Set on each schedule or cancel and cleared again by cancelAll, so it is null unless
         * scheduleRepeat has just run.
         */
        private static FirebaseJobDispatcher dispatcher;
        /**
         * Becomes true when a job run starts and false only through cancelAll; isStarted reports
         * it.
         */
        private static boolean started;

        @Override
        public boolean onStartJob(JobParameters jobParameters) {
        GeoLocationService.started = true;
        // needSendRequest is false here because a background job has no activity on which to show
        // the settings dialog.
        getMyLocation(getApplicationContext(), false);
        // Возвращаем false, так как задание выполнено синхронно.
        return false;
    }

        @Override
        public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

        public static void getMyLocation(Context context, boolean needSendRequest) {
        Log.e(LOG_TAG, "getMyLocation");

        // Either fine or coarse permission is enough. With neither, the method returns without
        // doing anything.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(context);
            Log.e(LOG_TAG, "getMyLocation пермишены на гео имеются");
            // One update is requested and the request expires after 10 seconds; the 100 ms
            // interval only matters until that first fix.
            final LocationRequest request = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setNumUpdates(1)
                    .setExpirationDuration(10000L)
                    .setInterval(100L);
            LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                    .addLocationRequest(request)
                    .setAlwaysShow(true)
                    .build();
            locationProvider.checkLocationSettings(locationSettingsRequest).subscribe(locationSettingsResult -> {

                Log.e(LOG_TAG, "locationSettingsResult");
                Status status = locationSettingsResult.getStatus();
                if (status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS){
                    // If no fix arrives within 10 seconds, the timeout emits null instead of
                    // failing, and first() takes that single value.
                    locationProvider.getUpdatedLocation(request)
                            .timeout(10000, TimeUnit.MILLISECONDS, Observable.just(null), AndroidSchedulers.mainThread())
                            .first()
                            .subscribe(location -> {
                                Log.e(LOG_TAG, "location == null "+(location == null));
                                // A null location, as from the timeout, sends nothing to the
                                // server.
                                if (location != null) {
                                    sendMyLocation(String.valueOf(ConstantManager.GEO_STATUS.allowed), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                                }
                            }, throwable -> {
                                Crashlytics.log(Log.ERROR, LOG_TAG, "getMyLocation locationProvider.getUpdatedLocation throwable");
                                Crashlytics.logException(throwable);
                            });

                }else if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    Log.e(LOG_TAG, "RESOLUTION_REQUIRED");
                    // The dialog is shown only when the caller allowed it, so background runs skip
                    // it quietly.
                    if (needSendRequest){
                        startResolution(status);
                    }
                }

                Log.e(LOG_TAG, "subscribe locationSettingsResult");
            }, throwable -> {
                Crashlytics.log(Log.ERROR, LOG_TAG, "getMyLocation locationProvider.checkLocationSettings throwable");
                Crashlytics.logException(throwable);
            });
        }
    }

        public static void startResolution(Status status){
        Log.e(LOG_TAG, "startResolution");
        // The dialog needs a foreground activity, so nothing is shown while the app has none.
        if (!ActivityLifecycleProcessing_.hasNoActivities()){
            try {
                // The user's choice comes back to that activity's onActivityResult with request
                // code 101.
                status.startResolutionForResult(ActivityLifecycleProcessing_.getCurrentActivity(), 101);
                Log.e(LOG_TAG, "startResolutionForResult "+ActivityLifecycleProcessing_.getCurrentActivity().getClass().getSimpleName());
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

        public static void sendMyLocation(String geoStatus, String latitude, String longitude) {
        Log.e(LOG_TAG, "sendMyLocation");
        RxUtils.wrapAsync(RxUtils.<UpdateCoordinatesModel>wrapRetrofitCallHide(
                RestService.getInstance().taskUpdateCoordinates(geoStatus, latitude, longitude)))
                .subscribe(updateCoordinatesModel -> {
                    // The server's "undefined_member" alert code stops all future runs, so an
                    // unknown member is not polled again.
                    if (updateCoordinatesModel.getAlertCode().equals("undefined_member")){
                        cancelAll();
                    }
                }, throwable -> {
                    // An authorization failure also cancels the job; other errors are ignored and
                    // the job keeps its schedule.
                    if (throwable instanceof AuthorizationException){
                        cancelAll();
                    }
                });
    }

            public static void scheduleRepeat(Context context) {
                    dispatcher = BrateVanApplication_.getInstance().getMFirebaseJobDispatcher();

                    Job myJob = dispatcher.newJobBuilder()
                            .setService(GeoLocationService_.class) // Служба обслуживания заданий
                            .setTag(LOG_TAG)
                            .setRecurring(true) // Повторить задание после успеха?
                            .setLifetime(Lifetime.FOREVER) // Сохранять задание и после перезагрузки устройства.
                            .setTrigger(Trigger.executionWindow(3500, 3600)) // Границы начала и окончания выполнения задания в секундах.
                            .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR) // Линейная задержка повторной попытки
                            .setReplaceCurrent(true) // Отменить предыдущие задания с таким же именем.
                            .setConstraints(Constraint.ON_ANY_NETWORK) // Требуется, чтобы телефон был уже подключен к сотовой или Wi-Fi сети.
                            .build();
                    // setReplaceCurrent means scheduling again with the same tag replaces the
                    // existing job instead of adding a second one.
                    dispatcher.schedule(myJob);
                    Log.v(LOG_TAG, "repeating task scheduled");

            }

            public static void scheduleOneExecute(Context context) {
                    // Nothing is scheduled here; the location is fetched right away, without the
                    // settings dialog.
                    getMyLocation(context, false);
            }

            public static void cancelAll(){
                    // The dispatcher is fetched again because the static field may be null when
                    // cancel is called before any scheduling.
                    GeoLocationService.dispatcher = BrateVanApplication_.getInstance().getMFirebaseJobDispatcher();
                    GeoLocationService.started = false;
                    GeoLocationService.dispatcher.cancel(LOG_TAG);
                    GeoLocationService.dispatcher = null;
            }

            public static boolean isStarted(){
                    return GeoLocationService.started;
            }
}
