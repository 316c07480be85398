package belrevia.feature.quarantine.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.news.QuarantineNews
import kotlinx.coroutines.launch

/**
 * The quarantine screen's store: which confirmation the server asks of the member before it lets
 * them back into the app, and the way out once it asks for none.
 */
interface QuarantineStore : Store<QuarantineStore.Intent, QuarantineStore.State, QuarantineStore.Label> {

    /** The screen sends nothing: the member leaves quarantine by doing what the server asks. */
    sealed class Intent

    sealed class Label

    sealed class Action {
        data class UpdateQuarantineType(val type: QuarantineNews.Type) : Action()
    }

    data class State(val quarantineType: QuarantineType) {

        sealed class QuarantineType {
            data object None : QuarantineType()
            data object Phone : QuarantineType()
            data object Selfie : QuarantineType()
        }
    }

    /**
     * Follows the member's quarantine as the server reports it: the current one first, then every
     * change.
     */
    class QuarantineBootstrapper(
        private val repository: QuarantineRepository,
        dispatchers: DispatchersProvider,
    ) : CoroutineBootstrapper<Action>(dispatchers.main) {

        override fun invoke() {
            scope.launch {
                repository.observeQuarantineType().collect { type ->
                    dispatch(Action.UpdateQuarantineType(type))
                }
            }
        }
    }
}
