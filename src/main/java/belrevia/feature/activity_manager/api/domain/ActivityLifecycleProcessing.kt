package belrevia.feature.activity_manager.api.domain

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Follows the app's screens from the moment it is built: which are alive, which is in front, and
 * whether the app is paused or in the background.
 */
class ActivityLifecycleProcessing(
    context: Context,
    private val mainActivityClass: Class<out Activity>,
    private val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
) : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()
    private var resumedCount = 0
    private var startedCount = 0
    private var currentActivity: Activity? = null

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    /**
     * Live screens, oldest first.
     */
    @Synchronized
    fun activityStack(): List<Activity> = activities.toList()

    fun getCurrentActivity(): Activity? = currentActivity

    fun isAppPaused(): Boolean = resumedCount == 0

    fun isAppStopped(): Boolean = startedCount == 0

    fun isAppInBackground(): Boolean = isAppPaused() || isAppStopped()

    /**
     * System notifications are for a member who is not looking at the main screen; there the
     * app shows its own in-app notifications instead.
     */
    fun canShowNotifications(): Boolean =
        isAppInBackground() || !mainActivityClass.isInstance(currentActivity)

    @Synchronized
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        resumedCount++
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount = maxOf(0, resumedCount - 1)
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount = maxOf(0, startedCount - 1)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        if (currentActivity === activity) {
            currentActivity = activities.lastOrNull()
        }
    }
}
