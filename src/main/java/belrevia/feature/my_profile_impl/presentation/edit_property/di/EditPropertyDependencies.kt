/*
 * Lists what the edit-property component needs from outside: the profile and global-news data
 * sources and the dispatcher provider. These are the three arguments that EditPropertyModule's
 * store provider takes.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface EditPropertyDependencies : BaseDependencies {

    fun getGlobalNewsDataSource(): GlobalNewsDataSource

    fun getMyProfileDataSource(): MyProfileDataSource

    fun getDispatchersProvider(): DispatchersProvider

}
