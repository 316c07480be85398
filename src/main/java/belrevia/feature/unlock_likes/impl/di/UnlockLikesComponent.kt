/*
 * Feature-scoped Dagger component built from UnlockLikesDependencies and UnlockLikesModule. It
 * exposes the feature's store, router, dispatchers and popup starter to code that holds the
 * component.
 */
package belrevia.feature.unlock_likes.impl.di

import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.unlock_likes.api.domain.UnlockLikesRouter
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore
import dagger.Component

@PerFeature
@Component(dependencies = [UnlockLikesDependencies::class], modules = [UnlockLikesModule::class])
interface UnlockLikesComponent {
    fun dispatchersProvider(): DispatchersProvider
    fun store(): UnlockLikesStore
    fun router(): UnlockLikesRouter
    fun popupStarter(): PopupStarter
}
