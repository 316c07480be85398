/*
 * The push notifications graph needs only an Android Context from the host app.
 */
package belrevia.feature.push_notifications.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies

interface PushNotificationsFeatureDependencies : BaseDependencies {

    val context: Context
}
