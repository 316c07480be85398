package belrevia.core.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers stores and data sources run on, injected so tests can replace them.
 */
interface DispatchersProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
}
