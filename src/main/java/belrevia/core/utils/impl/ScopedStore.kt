package belrevia.core.utils.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import belrevia.core.utils.di.general.AppActivityStoreHolder
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map

/**
 * The store of type T that a built StoreComponent holds (see StoreComponent.getComponent), kept
 * across recompositions. Throws IllegalStateException when no such component has been built.
 */
@Composable
inline fun <reified T : Store<*, *, *>> rememberScopedStore(): T = remember {
    checkNotNull(AppActivityStoreHolder.findStore(T::class.java)) {
        "No store ${T::class.java.name}: its StoreComponent has not been built"
    }
}

/**
 * The store's state mapped to a screen model, as Compose state that follows every new state.
 */
@Composable
fun <S : Any, M> Store<*, S, *>.collectAsState(mapper: (S) -> M): State<M> {
    val models = remember(this) { states.map(mapper) }
    return models.collectAsState(initial = mapper(state))
}
