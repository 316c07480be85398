/*
 * Defines the fragment-scoped Dagger graph that injects the unlock-likes dialog fragment, drawing
 * upstream bindings from UnlockLikesComponent and local ones from UnlockLikesUIModule.
 */
package belrevia.feature.unlock_likes.impl.presentation.di

import belrevia.core.utils.di.general.FragmentScope
import belrevia.feature.unlock_likes.impl.di.UnlockLikesComponent
import belrevia.feature.unlock_likes.impl.presentation.UnlockLikesDialogFragment
import dagger.Component

@FragmentScope
@Component(
    dependencies = [UnlockLikesComponent::class],
    modules = [UnlockLikesUIModule::class]
)
interface UnlockLikesUIComponent {
    fun inject(fragment: UnlockLikesDialogFragment)
}
