/*
 * Declares what the likes feature needs from its host: the likes API, the images cache, the
 * app-wide news source, the router and the dispatchers. LikesComponent uses all of them to build
 * the store.
 */
package belrevia.feature.liked_list.impl.di

import belrevia.core.network.api.liked_list.LikesApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.liked_list.api.domain.LikesRouter
import com.bratevan.module_injector.BaseDependencies

/**
 * What the likes lists take from the host.
 */
interface LikesDependencies : BaseDependencies {
    fun likesApiService(): LikesApiService
    fun imagesCacheRepository(): ImagesCacheRepository
    fun globalNewsDataSource(): GlobalNewsDataSource
    fun likesRouter(): LikesRouter
    fun dispatchersProvider(): DispatchersProvider
}
