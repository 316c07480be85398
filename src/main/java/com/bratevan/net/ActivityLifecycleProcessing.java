/*
 * Tracks which screens exist, which are paused and which was resumed last, all in static state
 * shared by every instance, and uses that state to decide when the app counts as backgrounded. The
 * lifecycle callbacks fill the lists, while onActivityPaused and onActivityDestroyed hand off to
 * onEnterBackground and onAllActivitiesDestroyed, which the generated subclass delays. Actions
 * queued by runAfterResume, logout or addActionWithLogin are drained by runPendingActions on the
 * next resume. The login queue drains only when the resumed screen is the AppActivity or a screen
 * whose parent it is. A pending notification and a pending deep link are also kept here, and
 * logout clears them.
 */
package com.bratevan.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bratevan.net.impl.presentation.AppActivity;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import belrevia.core.utils.domain.models.DeepLinkingDataModel;
import belrevia.core.utils.domain.models.NotificationDataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.EBean;

/**
 * Отслеживает жизненный цикл экранов приложения и позволяет откладывать действия
 * до возврата приложения из свернутого состояния.
 */
@EBean
public class ActivityLifecycleProcessing implements Application.ActivityLifecycleCallbacks {

    private static final String logTag = "ActivityLifecycleProcessing";

    /**
     * Screens in creation order, added on create and removed on destroy, so the last element is
     * the newest screen still alive.
     */
    private static List activities = new ArrayList(); // список поднятых экранов
    /**
     * Holds the paused screens among activities. When its size equals that of activities and is
     * non-zero, onEnterBackground marks the app backgrounded.
     */
    private static List pausedActivities = new ArrayList();
    /**
     * One-element holder for the last resumed screen; it is cleared once no screens remain.
     */
    private static Activity[] currentActivity = new Activity[1];
    /**
     * Set by onEnterBackground and cleared on the next resume or when no screens remain. It
     * decides whether actions run at once or wait in pendingActions.
     */
    private static boolean inBackground;
    private static NotificationDataModel pendingNotification;
    private static DeepLinkingDataModel pendingDeepLink;
    private static boolean loggingOut;
    /**
     * Actions waiting for the next resume of any screen; each runs once and is then removed.
     */
    private final static List pendingActions = new ArrayList();
    /**
     * Actions waiting for a resume of the AppActivity or of a screen it parents; they stay queued
     * while other screens resume.
     */
    private final static List pendingActionsWithLogin = new ArrayList();

    PersistentDataPreferences_ preferences;

    Context context;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Stored before the queues drain, so getCurrentActivity called inside an action returns
        // this screen.
        currentActivity[0] = activity;
        if (inBackground) {
            long timestamp = System.currentTimeMillis();
            // Logs to Crashlytics only on the first resume after the app was backgrounded.
            FirebaseCrashlytics.getInstance().log("foreground date=" + timestamp);
            inBackground = false;
        }
        // The subclass runs the background check 500 ms after a pause. A screen that resumes
        // within that time has already left this list, so switching between screens does not mark
        // the app backgrounded.
        pausedActivities.remove(activity);
        runPendingActions(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pausedActivities.add(activity);
        onEnterBackground();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        pausedActivities.remove(activity);
        // The subclass also defers this check, so a screen created within 500 ms of the destroy,
        // as on recreate, keeps the list non-empty and the data is not cleared.
        onAllActivitiesDestroyed();
    }

    /**
     * Each queued action is called with the resumed screen as its context. Null entries are
     * skipped but still removed, so each queue is empty after it drains.
     */
    private void runPendingActions(Activity activity) {
        List copy = pendingActions;
        Iterator<OnActionsAfterResume> it = copy.iterator();
        while (it.hasNext()) {
            OnActionsAfterResume onActionsAfterResume = it.next();
            if (onActionsAfterResume != null) {
                onActionsAfterResume.execute(activity);
            }
            it.remove();
        }
        // Example: if AppActivity A starts screen B, a resume of B drains the login queue only
        // when B.getParent() is A; a resume of an unrelated screen leaves the queue as it is.
        if (getAppActivity() != null && (getAppActivity() == activity || activity.getParent() == getAppActivity())) {
            List copyWithLogin = pendingActionsWithLogin;
            Iterator<OnActionsAfterResumeWithLogin> itWithLogin = copyWithLogin.iterator();
            while (itWithLogin.hasNext()) {
                OnActionsAfterResumeWithLogin onActionsAfterResumeWithLogin = itWithLogin.next();
                if (onActionsAfterResumeWithLogin != null) {
                    onActionsAfterResumeWithLogin.execute(activity);
                }
                itWithLogin.remove();
            }
        }
    }

    /**
     * @param resumeAction при свернутом приложении действие сохранится и произойдет при активном
     */
    public static void runAfterResume(OnActionsAfterResume resumeAction) {
        // When the app is not backgrounded and no screen exists, the action is dropped and not
        // queued.
        if (inBackground) {
            pendingActions.add(resumeAction);
        } else {
            if (!hasNoActivities()) {
                resumeAction.execute(getCurrentActivity());
            }
        }
    }

    /**
     * An action for the signed-in app host: it runs on the next resume of the AppActivity (or a
     * screen it started), see runPendingActions.
     */
    public static void addActionWithLogin(OnActionsAfterResumeWithLogin action) {
        pendingActionsWithLogin.add(action);
    }

    public static List getActivities() {
        return activities;
    }

    void onAllActivitiesDestroyed() {
        // Runs only once no screen is left: the preferences are wiped, and the current screen and
        // background flag are reset so the next launch starts in the foreground.
        if (activities.size() == 0) {
            clearPersistentData();
            currentActivity[0] = null;
            inBackground = false;
        }
    }

    /**
     * Помечает приложение свернутым, если все поднятые экраны на паузе.
     */
    void onEnterBackground() {
        // Example: with two screens both paused, 2 == 2 and the app is backgrounded; if one has
        // resumed, 2 vs 1 and it stays in the foreground. An empty list returns early, so having
        // no screens never counts as background.
        if (!(activities.size() > 0 && activities.size() == pausedActivities.size())) {
            return;
        }

        long timestamp = System.currentTimeMillis();
        FirebaseCrashlytics.getInstance().log("background date=" + timestamp);
        inBackground = true;
    }

    public static boolean hasNoActivities() {
        return activities.size() == 0;
    }

    public static boolean isInBackground() {
        return inBackground;
    }

    /**
     * Возвращает экран с основной логикой приложения
     *
     * @return null, если такого экрана нет
     */
    public static AppActivity getAppActivity() {
        // Scans from the oldest screen, so the first AppActivity created wins if several are open.
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = (Activity) activities.get(i);
            if (activity instanceof AppActivity) {
                return (AppActivity) activity;
            }
        }
        return null;
    }

    /**
     * Возвращает последнюю открытую Activity.
     */
    public synchronized static Activity getCurrentActivity() {
        return currentActivity[0];
    }

    /**
     * The latest open screen of this class (or a subclass), or null when none is open.
     */
    public static Activity getActivityByClass(Class<? extends Activity> activityClass) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = (Activity) activities.get(i);
            if (activityClass.isInstance(activity)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The screen opened before the latest one (the one under it), or null when there is none.
     */
    public static Activity getPreviousActivity() {
        return activities.size() > 1 ? (Activity) activities.get(activities.size() - 2) : null;
    }

    // Сбрасывает отложенные уведомление и deep link
    private static void clearPendingModels(Context context) {
        // Both fields are reset together whenever either one is set, so a deep link is dropped
        // along with a notification.
        if (pendingNotification != null || pendingDeepLink != null) {
            setPendingNotification(null);
            setPendingDeepLink(null);
        }
    }

    // Помечает выход из аккаунта и сбрасывает отложенные данные
    public static void logout() {
        Log.e(logTag, "logout " + loggingOut);
        // Without an AppActivity nothing happens, and the flag is left unchanged as well.
        if (getAppActivity() != null) {
            loggingOut = true;
            OnActionsAfterResume action = context -> clearPendingModels(context);
            // Follows the same rule as runAfterResume: queued while backgrounded, run at once with
            // the current screen otherwise, and dropped when no screen exists.
            if (isInBackground())
            {
                Log.e(logTag,"logout isBackground");
                pendingActions.add(action);
            } else {
                if (!hasNoActivities()) {
                    Log.e(logTag,"logout !isDead");
                    action.execute(getCurrentActivity());
                }
            }
        }
    }

    public static void recreateActivities() {
        for (Activity a : (List<Activity>) activities) {
            a.recreate();
        }
    }

    public static void setPendingNotification(NotificationDataModel notificationDataModel) {
        pendingNotification = notificationDataModel;
    }

    public static void setPendingDeepLink(DeepLinkingDataModel deepLinkingDataModel) {
        pendingDeepLink = deepLinkingDataModel;
    }

    public static DeepLinkingDataModel getPendingDeepLink() {
        return pendingDeepLink;
    }

    public static void setLoggingOut(boolean status) {
        loggingOut = status;
    }

    public static NotificationDataModel getPendingNotification() {
        return pendingNotification;
    }


    /**
     * True exactly when an action given to runAfterResume would not run immediately, either
     * because it is queued or because it is dropped.
     */
    public static boolean isBackgroundOrNoActivity() {
        return isInBackground() || hasNoActivities();
    }

    /**
     * Deferred work; the screen that resumes is passed to it as the context.
     */
    public interface OnActionsAfterResume {
        void execute(Context context);
    }

    /**
     * Has the same shape as OnActionsAfterResume but lives in a separate queue that only the
     * AppActivity's resume drains.
     */
    public interface OnActionsAfterResumeWithLogin {
        void execute(Context context);
    }

    private void clearPersistentData() {
        preferences.clear();
    }
}
