/*
 * Builds the dialog fragment's UI component in one call: it finds UnlockLikesDependencies from the
 * fragment, turns them into the parent component through UnlockLikesStoreComponent, then adds a
 * module wrapping the fragment.
 */
package belrevia.feature.unlock_likes.impl.presentation.di

import androidx.compose.runtime.internal.StabilityInferred
import belrevia.core.utils.di.general.findComponentDependencies
import belrevia.feature.unlock_likes.impl.di.UnlockLikesDependencies
import belrevia.feature.unlock_likes.impl.di.UnlockLikesStoreComponent
import belrevia.feature.unlock_likes.impl.presentation.UnlockLikesDialogFragment

@StabilityInferred(parameters = 0)
object UnlockLikesUIInjector {
    fun createComponent(fragment: UnlockLikesDialogFragment): UnlockLikesUIComponent {
        // Each call builds a new UI component around the given fragment.
        return DaggerUnlockLikesUIComponent.builder()
            .unlockLikesComponent(UnlockLikesStoreComponent.getComponent(
                fragment.findComponentDependencies<UnlockLikesDependencies>()
            ))
            .unlockLikesUIModule(UnlockLikesUIModule(fragment))
            .build()
    }
}
