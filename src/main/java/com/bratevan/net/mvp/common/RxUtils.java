/*
 * Turns Retrofit calls into RxJava 1 Observables that execute the request synchronously on
 * subscription and push either the body or an error. wrapRetrofitCall refuses to start without an
 * auth token, acts on the alert code of MessageServerModel bodies, and turns HTTP and network
 * failures into ServiceTemporarilyUnavailableException after queuing a service screen. Such errors
 * park the stream in retryWhen until the shared retrySubject emits; the call is then cloned and
 * sent again. wrapRetrofitCallForLP and wrapRetrofitCallHide skip alert handling and retries, and
 * wrapAsync only sets the schedulers.
 */
package com.bratevan.net.mvp.common;

import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.bratevan.net.ActivityLifecycleProcessing;
import com.bratevan.net.ActivityLifecycleProcessing_;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import belrevia.core.utils.domain.models.DeepLinkingDataModel;
import com.bratevan.net.mvp.models.MessageServerModel;
import belrevia.core.utils.domain.models.NotificationDataModel;
import com.bratevan.net.mvp.models.geo.UpdateCoordinatesModel;
import com.bratevan.net.ui.activities.ClientVersionOutdatedActivity_;
import com.bratevan.net.ui.activities.ServiceTemporarilyUnavailableActivity_;
import com.bratevan.net.utils.exceptions.AuthorizationException;
import com.bratevan.net.utils.exceptions.ServiceTemporarilyUnavailableException;
import com.bratevan.net.utils.helpers.OutsideEventsHelper;
import com.bratevan.net.utils.helpers.RestHelper;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class RxUtils {
    private static final String LOG_TAG = RxUtils.class.getSimpleName();

    /**
     * One subject shared by all wrapRetrofitCall streams. Because it is a PublishSubject, an
     * emission made before a stream fails is not remembered for that stream.
     */
    private static final PublishSubject<Void> retrySubject = PublishSubject.create();

    /**
     * Success stores the Last-Modified and Etag response headers in user preferences before the
     * body is emitted. A non-2xx answer completes with no item instead of failing.
     */
    public static <T> Observable<T> wrapRetrofitCallForLP(final Call<T> call) {
        // Holds the clone in flight so doOnUnsubscribe can cancel it. A fresh clone is made on
        // each subscription because a Retrofit Call can be executed only once.
        final List<Call<T>> callList = new ArrayList<>();
        return Observable.<T>create(sub -> {
            try {
                callList.add(0, call.clone());
                Response<T> response = callList.get(0).execute();
                if (response.isSuccessful()) {
                    // OkHttp's headers().get returns null for a header the answer lacks, and that
                    // null is what gets stored.
                    BrateVanApplication_.getUserPreferences().lpHeaderLastModified().put(response.headers().get("Last-Modified"));
                    BrateVanApplication_.getUserPreferences().lpHeaderETag().put(response.headers().get("Etag"));
                    sub.onNext(response.body());
                } else {
                    Log.e(LOG_TAG, "!isSuccessful");
                }
                sub.onCompleted();
            } catch (Throwable e) {
                if (e instanceof SocketException) {
                    //due unsubscribe
                }
                Log.e(LOG_TAG, "onError Throwable");
                sub.onError(e);
            }
        }).doOnUnsubscribe(() -> {
            // Cancels the newest clone and empties the list when the subscriber unsubscribes.
            if (callList.size() > 0) {
                callList.get(0).cancel();
                callList.clear();
            }
        });
    }

    public static <T> Observable<T> wrapRetrofitCall(final Call<T> call) {
        return wrapRetrofitCall(call, false);
    }

    /**
     * Unless skipAuthCheck is set, a null or empty token fails at once with an
     * AuthorizationException that is also logged to Crashlytics. No request is made and no retry
     * applies, because that error Observable is returned without retryWhen attached.
     */
    public static <T> Observable<T> wrapRetrofitCall(final Call<T> call, boolean skipAuthCheck) {
        LOG_TAG.concat(" wrapRetrofitCall()");
        // Slot for the current clone. A retry replaces it with set(0), so the list keeps one entry
        // and doOnUnsubscribe sees the newest call.
        final List<Call<T>> callList = new ArrayList<>();

        if (!skipAuthCheck && (BrateVanApplication_.getAuthToken() == null || BrateVanApplication_.getAuthToken().isEmpty())) {
            AuthorizationException e = new AuthorizationException("wrapRetrofitCall");
            Crashlytics.logException(e);
            return Observable.error(e);
        } else {
            return Observable.<T>create(sub -> {
                // When set, the body is held back, so the subscriber gets only the error that
                // starts the wait for retrySubject.
                boolean blockCallbacks = false;
                Resources resources = BrateVanApplication_.getInstance().getApplicationContext().getResources();

                Response<T> response = null;
                try {

                    if (callList.isEmpty()) {
                        callList.add(call.clone());
                    } else {
                        callList.set(0, call.clone());
                    }
                    response = callList.get(0).execute();


                    if (response.isSuccessful()) {

                        Object body = response.body();
                        // Only MessageServerModel bodies carry an alert code; a body of any other
                        // type is passed through unchecked.
                        if (body instanceof MessageServerModel) {

                            MessageServerModel messageServerModel = (MessageServerModel) response.body();

                            // Read before the switch so the success case can clear whatever
                            // pending notification and deep link exist at this point.
                            NotificationDataModel notificationDataModel = ActivityLifecycleProcessing_.getPendingNotification();
                            DeepLinkingDataModel deepLinkingDataModel = ActivityLifecycleProcessing_.getPendingDeepLink();

                            Log.e(LOG_TAG, "messageServerModel.getAlertCode()");
                            Log.e(LOG_TAG, "messageServerModel.getAlertCode() " + messageServerModel.getAlertCode());

                            // An unknown code matches no case and the body is delivered normally.
                            // For example, client_version_outdated queues its screen but still
                            // emits the body and completes. A null alert code makes the String
                            // switch throw NullPointerException, which the generic catch passes to
                            // onError.
                            switch (messageServerModel.getAlertCode()) {
                                case "service_temporarily_unavailable":
                                    Log.e(LOG_TAG, "CODE_SERVICE_TEMPORARILY_UNAVAILABLE");
                                    // Opening the screen is handed to
                                    // ActivityLifecycleProcessing_.runAfterResume. The error then makes
                                    // retryWhen wait for retrySubject.
                                    openServiceScreen(messageServerModel.getAlertCode());
                                    blockCallbacks = true;
                                    sub.onError(new ServiceTemporarilyUnavailableException());
                                    break;
                                case "client_version_outdated":
                                    openServiceScreen(messageServerModel.getAlertCode());
                                    break;
                                case "undefined_member":
                                    Log.e(LOG_TAG, "CODE_UNDEFINED_MEMBER");
                                    // Logs the user out, then ends the stream with a plain
                                    // Throwable, which retryWhen passes on instead of waiting.
                                    BrateVanApplication_.logout();
                                    sub.unsubscribe();
                                    sub.onError(new Throwable("CODE_UNDEFINED_MEMBER"));
                                    break;
                                case "success":
                                    // Pending data is cleared only on success; any other alert
                                    // code leaves it pending.
                                    if (notificationDataModel != null) {
                                        Log.e(LOG_TAG, "Очищаем notificationDataModel");
                                        ActivityLifecycleProcessing_.setPendingNotification(null);
                                    }
                                    if (deepLinkingDataModel != null) {
                                        Log.e(LOG_TAG, "Очищаем deepLinkingDataModel");
                                        ActivityLifecycleProcessing_.setPendingDeepLink(null);
                                    }
                                    break;
                            }
                        } else {
                            Log.e(LOG_TAG, "stranno");
                        }

                        if (!blockCallbacks) {
                            // Если надо блокировать доставку callback, то не вызываем
                            sub.onNext(response.body());
                            sub.onCompleted();
                            // Runs on the io thread after the item has been handed to observeOn.
                            bodyDataProcessing(response.body());
                        }

                    } else {
                        // A non-2xx answer is sent as a system-error event with the request body
                        // fields, the status, the message, the error body and the member id. It is
                        // then handled like service_temporarily_unavailable: the screen is queued
                        // and the stream waits for retrySubject.
                        Log.e(LOG_TAG, "execute error " + response.code() + " " + response.message());
                        Log.e(LOG_TAG, "execute request " + RestHelper.bodyToString(callList.get(0).request()));

                        // Пишем ивент ошибки сервера
                        Map<String, Object> dataDict = RestHelper.bodyToMap(callList.get(0).request());
                        dataDict.put("StatusCode", response.code());
                        dataDict.put("Message", response.message());
                        if (response.errorBody() != null) {
                            // errorBody().string() reads the body and may throw IOException, which
                            // falls to the generic catch.
                            dataDict.put("Data", response.errorBody().string());
                        }
                        // The member id is added only when it is greater than zero.
                        if (BrateVanApplication_.getUserCommand().getMemberId() > 0) {
                            dataDict.put("UserId", BrateVanApplication_.getUserCommand().getMemberId());
                        }
                        OutsideEventsHelper.sendAnswerServerErrorEvent("system-error", dataDict);

                        openServiceScreen("service_temporarily_unavailable");
                        sub.onError(new ServiceTemporarilyUnavailableException(response.message()));
                    }

                    Log.e(LOG_TAG, "NO Throwable");
                } catch (ConnectException e1) {
                    ActivityLifecycleProcessing_.runAfterResume(currentActivity -> {
                        ServiceTemporarilyUnavailableActivity_.intent(ActivityLifecycleProcessing.getCurrentActivity())
                                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .messageText(resources.getString(R.string.service_temporarily_error_network))
                                .start();
                    });
                    sub.onError(new ServiceTemporarilyUnavailableException(e1));
                } catch (UnknownHostException e2) {
                    ActivityLifecycleProcessing_.runAfterResume(currentActivity -> {
                        ServiceTemporarilyUnavailableActivity_.intent(ActivityLifecycleProcessing.getCurrentActivity())
                                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .messageText(resources.getString(R.string.service_temporarily_error_network))
                                .start();
                    });
                    sub.onError(new ServiceTemporarilyUnavailableException(e2));
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (response != null)
                        Log.e(LOG_TAG, "execute " + String.valueOf(response.body()));
                    Log.e(LOG_TAG, "Throwable " + e.getClass().getSimpleName());
                    Log.e(LOG_TAG, "Throwable " + e.getMessage());
                    sub.onError(e);
                }
            }).doOnUnsubscribe(
                    () -> {
                        // Cancels only a clone that has neither run nor been cancelled, so
                        // unsubscribing after execute has started leaves the list unchanged.
                        if (callList.size() > 0 && !callList.get(0).isCanceled() && !callList.get(0).isExecuted()) {
                            callList.get(0).cancel();
                            callList.clear();
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .retryWhen(errors ->
                            errors.flatMap(e -> {
                                // Resubscription happens on an emission from retrySubject that
                                // arrives after the failure; one emission, so that a retried call
                                // that succeeds also completes.
                                if (e instanceof ServiceTemporarilyUnavailableException) {
                                    return retrySubject.asObservable().take(1);
                                }
                                // Any other error ends the stream and reaches the subscriber on
                                // the main thread.
                                return Observable.error(e);
                            }));
        }
    }

    /**
     * Opens the screen of an answer about the whole service over the screen in front once it is
     * resumed: the service-down screen, or the outdated-client screen in place of the app's. False
     * for any other alert code.
     */
    public static boolean openServiceScreen(String alertCode) {
        Resources resources = BrateVanApplication_.getInstance().getApplicationContext().getResources();
        if ("service_temporarily_unavailable".equals(alertCode)) {
            ActivityLifecycleProcessing_.runAfterResume(currentActivity -> {
                // Starts from the activity that ActivityLifecycleProcessing reports as current
                // when the callback runs, not from the activity passed to the lambda.
                ServiceTemporarilyUnavailableActivity_.intent(ActivityLifecycleProcessing.getCurrentActivity())
                        .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .titleText(resources.getString(R.string.service_temporarily_unavailable_title))
                        .messageText(resources.getString(R.string.service_temporarily_unavailable))
                        .start();
            });
            return true;
        }
        if ("client_version_outdated".equals(alertCode)) {
            ActivityLifecycleProcessing_.runAfterResume(currentActivity -> {
                // The application context can start an activity here because
                // FLAG_ACTIVITY_NEW_TASK is set.
                ClientVersionOutdatedActivity_.intent(BrateVanApplication_.getInstance().getApplicationContext())
                        .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .start();
            });
            return true;
        }
        return false;
    }

    /**
     * Обработка пришедших данных
     * @param body тело ответа сервера
     * @param <T> тип
     */
    private static <T> void bodyDataProcessing(T body) {
        // Only UpdateCoordinatesModel bodies have an effect: the current time in milliseconds is
        // stored as the last location update time.
        if(body instanceof UpdateCoordinatesModel){
            BrateVanApplication_.getPersistentDataPreferences().lastTimeUpdateLocation().put((new Date()).getTime());
        }
    }

    public static <T> Observable<T> wrapRetrofitCallHide(final Call<T> call) {
        return wrapRetrofitCallHide(call, false);
    }

    /**
     * Makes the same auth check as wrapRetrofitCall, but has no alert handling, error screens,
     * retries or schedulers. A non-2xx answer fails with a plain Throwable, and the request runs
     * on whatever thread subscribes, so callers choose threads themselves, for example through
     * wrapAsync.
     */
    public static <T> Observable<T> wrapRetrofitCallHide(final Call<T> call, boolean skipAuthCheck) {
        final List<Call<T>> callList = new ArrayList<>();

        if (!skipAuthCheck && (BrateVanApplication_.getAuthToken() == null || BrateVanApplication_.getAuthToken().isEmpty())) {
                AuthorizationException e = new AuthorizationException("wrapRetrofitCallHide");
                Crashlytics.logException(e);
                return Observable.error(e);
            } else {
                return Observable.<T>create(sub -> {
                    try {
                        callList.add(0, call.clone());
                        Response<T> response = callList.get(0).execute();

                        if (response.isSuccessful()) {
                            sub.onNext(response.body());
                            sub.onCompleted();
                            bodyDataProcessing(response.body());
                        } else {
                            sub.onError(new Throwable("Answer code is'nt in the range [200..300)"));
                        }
                    } catch (Throwable e) {
                        sub.onError(e);
                    }
                }).doOnUnsubscribe(() -> {
                    if (callList.size() > 0) {
                        callList.get(0).cancel();
                        callList.clear();
                    }
                });
        }
    }


    public static <T> Observable<T> wrapAsync(final Observable<T> observable) {
        return wrapAsync(observable, Schedulers.io());
    }

    /**
     * subscribeOn runs the source on the given scheduler, and observeOn moves delivery to the
     * Android main thread.
     */
    public static <T> Observable<T> wrapAsync(final Observable<T> observable, final Scheduler scheduler) {
        return observable
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emitting one value here, for example getRetrySubject().onNext(null), resubscribes every
     * wrapRetrofitCall stream waiting after a ServiceTemporarilyUnavailableException.
     */
    public static PublishSubject<Void> getRetrySubject() {
        return retrySubject;
    }

}
