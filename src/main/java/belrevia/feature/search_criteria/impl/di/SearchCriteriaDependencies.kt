/*
 * Declares the outside services that the search-criteria Dagger component takes as a component
 * dependency, so each property here can be injected inside that component without a module
 * providing it.
 */
package belrevia.feature.search_criteria.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

interface SearchCriteriaDependencies : BaseDependencies {

    val searchApiService: SearchApiService

    val globalNewsDataSource: GlobalNewsDataSource

    val dispatchersProvider: DispatchersProvider

    val context: Context

    val applicationCoroutineScope: ApplicationCoroutineScope
}
