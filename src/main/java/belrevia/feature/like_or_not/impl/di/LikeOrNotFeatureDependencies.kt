/*
 * Lists what the like-or-not feature needs from its host: a DAO for unlocked likes, a global news
 * data source and the network API service.
 */
package belrevia.feature.like_or_not.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

interface LikeOrNotFeatureDependencies : BaseDependencies {
    val unlockLikesDao: UnlockLikesDao
    val globalNewsDataSource: GlobalNewsDataSource
    val likeOrNotApiService: LikeOrNotApiService
}
