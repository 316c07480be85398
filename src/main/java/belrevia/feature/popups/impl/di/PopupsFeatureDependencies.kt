package belrevia.feature.popups.impl.di

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.PopupsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Everything the popups feature takes from the host; the component reads these through its Dagger
 * dependency.
 */
interface PopupsFeatureDependencies : BaseDependencies {
    val context: Context

    val activityLifecycleProcessing: ActivityLifecycleProcessing

    val dispatchersProvider: DispatchersProvider

    /**
     * Activities arrive as Class values, so this module can refer to them without importing their
     * types.
     */
    val firstActivityClass: Class<*>
    val secondActivityClass: Class<*>
    val thirdActivityClass: Class<*>
    val fourthActivityClass: Class<*>
    val fifthActivityClass: Class<*>
    val sixthActivityClass: Class<*>
    val seventhActivityClass: Class<*>
    val eighthActivityClass: Class<*>
    val ninthActivityClass: Class<*>
    val tenthActivityClass: Class<*>
    val dialogActivityClass: Class<*>
    val newsActivityClass: Class<*>

    val globalNewsDataSource: GlobalNewsDataSource

    val simpleCache: SimpleCache

    val popupsApiService: PopupsApiService

    val applicationCoroutineScope: ApplicationCoroutineScope
}
