/*
 * Lists what the SMS feature needs from outside: a GlobalNewsDataSource and an Android Context.
 */
package belrevia.feature.sms_retrieved.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

interface SmsRetrievedFeatureDependencies : BaseDependencies {
    val globalNewsDataSource: GlobalNewsDataSource

    val context: Context
}
