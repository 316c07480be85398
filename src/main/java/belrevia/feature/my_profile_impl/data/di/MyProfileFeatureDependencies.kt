/*
 * Lists what the my-profile feature must receive from the rest of the app: network services, news
 * and popup stores, preferences, search criteria, the Android context and resources, dispatchers
 * and an application coroutine scope.
 */
package belrevia.feature.my_profile_impl.data.di

import android.content.Context
import android.content.res.Resources
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.MyProfileApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource

/**
 * Passed to MyProfileFeatureComponent as a component dependency, so each getter here becomes an
 * object Dagger can supply inside the feature.
 */
interface MyProfileFeatureDependencies: BaseDependencies {
    fun getMyProfileApiService(): MyProfileApiService
    fun getMemberProfileApiServiceV2(): MemberProfileApiServiceV2
    fun getGlobalNewsDataSource(): GlobalNewsDataSource
    fun getDispatchersProvider(): DispatchersProvider
    fun getContext(): Context
    fun getUserAppPreferencesDataSource(): UserAppPreferencesDataSource
    fun getApplicationCoroutineScope(): ApplicationCoroutineScope
    fun getResources(): Resources
    fun getSearchCriteriaDataSource(): SearchCriteriaDataSource
    fun getPopupDataStore(): PopupDataStore
}
