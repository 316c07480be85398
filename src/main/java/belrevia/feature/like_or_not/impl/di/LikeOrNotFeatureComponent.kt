/*
 * Dagger component for the like-or-not feature. It is built from a LikeOrNotFeatureDependencies
 * instance supplied by the host and exposes the feature API along with those dependencies.
 */
package belrevia.feature.like_or_not.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi
import dagger.Component

@PerFeature
@Component
internal abstract class LikeOrNotFeatureComponent: LikeOrNotFeatureApi, LikeOrNotFeatureDependencies {
    companion object {
        fun create(likeOrNotFeatureDependencies: LikeOrNotFeatureDependencies) =
            DaggerLikeOrNotFeatureComponent.builder()
                .setDependencies(likeOrNotFeatureDependencies)
                .build()
    }
}
