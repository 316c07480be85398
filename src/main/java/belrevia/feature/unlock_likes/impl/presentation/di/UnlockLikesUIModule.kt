/*
 * Holds the fragment given at construction and provides the UnlockLikesBinder, combining that
 * fragment with the store, dispatchers, popup starter and router that the parent component
 * supplies.
 */
package belrevia.feature.unlock_likes.impl.presentation.di

import androidx.compose.runtime.internal.StabilityInferred
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.unlock_likes.api.domain.UnlockLikesRouter
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore
import belrevia.feature.unlock_likes.impl.presentation.UnlockLikesBinder
import belrevia.feature.unlock_likes.impl.presentation.UnlockLikesDialogFragment
import dagger.Module
import dagger.Provides

@StabilityInferred(parameters = 0)
@Module
class UnlockLikesUIModule(
    private val fragment: UnlockLikesDialogFragment
) {

    /**
     * This binding is what lets provideBinder take the same fragment as its view parameter.
     */
    @Provides
    fun provideFragment(): UnlockLikesDialogFragment {
        return fragment
    }

    @Provides
    fun provideBinder(
        view : UnlockLikesDialogFragment,
        dispatchersProvider : DispatchersProvider,
        popupStarter: PopupStarter,
        router: UnlockLikesRouter,
        unlockLikesStore: UnlockLikesStore
    ): UnlockLikesBinder {
        // The store is passed first, ahead of the parameter order, and the fragment goes in as the
        // view.
        return UnlockLikesBinder(unlockLikesStore, view, dispatchersProvider, popupStarter, router)
    }
}
