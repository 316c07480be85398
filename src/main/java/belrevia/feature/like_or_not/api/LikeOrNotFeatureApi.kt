/*
 * Public contract of the like-or-not feature; through BaseAPI it exposes only its repository.
 */
package belrevia.feature.like_or_not.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository

interface LikeOrNotFeatureApi : BaseAPI{
    val likeOrNotRepository: LikeOrNotRepository
}
