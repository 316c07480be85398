/*
 * Lists the outside objects the new-events-counter component needs: an Android Context, the
 * application coroutine scope, dispatchers, the global news source and the member profile API
 * service. NewEventsCounterFeatureModule passes all of them to the data store.
 */
package belrevia.feature.new_events_counter.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

interface NewEventsCounterFeatureDependencies : BaseDependencies {
    val globalNewsDataSource: GlobalNewsDataSource
    val dispatchersProvider: DispatchersProvider
    val context: Context
    val applicationCoroutineScope: ApplicationCoroutineScope
    val memberProfileApiService: MemberProfileApiServiceV2
}
