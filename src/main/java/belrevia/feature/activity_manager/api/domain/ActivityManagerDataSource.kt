package belrevia.feature.activity_manager.api.domain

import android.app.Activity

/**
 * The screens of the app as other features need them.
 */
interface ActivityManagerDataSource {

    val activityLifecycleProcessing: ActivityLifecycleProcessing

    /**
     * The screen in front, or null before the first screen is resumed.
     */
    fun getCurrentActivity(): Activity?
}
