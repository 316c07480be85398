/*
 * Builds the likes store on MVIKotlin's coroutine executor. Every load goes through loadPage: it
 * first dispatches Loading, then reads the type and page from the state just reduced, and loads on
 * the io dispatcher. The reducer appends each page of members and moves the page number on; an
 * empty result or a paywall result ends paging. The result is dropped if the list type changed
 * while it loaded. One load job is held at a time.
 */
package belrevia.feature.liked_list.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateCounters
import belrevia.feature.liked_list.api.domain.LikesStore.Intent
import belrevia.feature.liked_list.api.domain.LikesStore.State
import belrevia.feature.liked_list.api.domain.models.LikedMember
import belrevia.feature.liked_list.api.domain.models.LikesPage
import belrevia.feature.liked_list.api.domain.models.LikesType
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds the LikesStore: it loads the first page of the list at once and whenever another list is
 * chosen, the next page on request. The first page of a list with likes to see marks them seen.
 */
class LikesStoreFactory(
    private val storeFactory: StoreFactory,
    private val likesRepository: LikesRepository,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val likesRouter: LikesRouter,
    private val dispatchersProvider: DispatchersProvider,
) {

    /**
     * Held by the factory, so it is shared by every store this factory creates.
     */
    private var loadJob: Job? = null

    fun create(): LikesStore =
        object : LikesStore,
            Store<Intent, State, Nothing> by storeFactory.create(
                name = "LikesStore",
                initialState = State(),
                bootstrapper = SimpleBootstrapper(Unit),
                executorFactory = coroutineExecutorFactory<Intent, Unit, State, Msg, Nothing>(
                    mainContext = dispatchersProvider.main
                ) {
                    // The bootstrapper's single action starts the first load.
                    onAction<Unit> { loadPage(reset = true) }
                    // The same type is loaded again only when its list is empty. Msg.Type resets
                    // the whole state to defaults with the new type.
                    onIntent<Intent.SelectType> { intent ->
                        if (intent.type != state().type || state().members.isEmpty()) {
                            dispatch(Msg.Type(intent.type))
                            loadPage(reset = true)
                        }
                    }
                    onIntent<Intent.Refresh> { loadPage(reset = true) }
                    onIntent<Intent.NextPage> {
                        // Paging waits for any running load and stops once hasNextPage is false.
                        if (!state().isLoading && state().hasNextPage) loadPage(reset = false)
                    }
                    // Only a member in the loaded list opens a profile; an unknown id does
                    // nothing.
                    onIntent<Intent.ShowMember> { intent ->
                        state().members.firstOrNull { it.id == intent.memberId }
                            ?.let { likesRouter.openProfile(it.toProfileInitialData()) }
                    }
                    onIntent<Intent.GetAbonement> { likesRouter.openPaywall() }
                },
                reducer = { msg: Msg ->
                    when (msg) {
                        is Msg.Type -> State(type = msg.type)
                        is Msg.Loading -> copy(
                            isLoading = true,
                            error = null,
                            page = if (msg.reset) 1 else page,
                            members = if (msg.reset) emptyList() else members,
                        )
                        is Msg.Loaded -> when (val loaded = msg.page) {
                            is LikesPage.Members -> copy(
                                isLoading = false,
                                members = members + loaded.members,
                                page = page + 1,
                                hasNextPage = loaded.hasNextPage,
                                empty = null,
                                needAbonement = null,
                            )
                            is LikesPage.Empty -> copy(isLoading = false, hasNextPage = false, empty = loaded, needAbonement = null)
                            is LikesPage.NeedAbonement -> copy(isLoading = false, hasNextPage = false, needAbonement = loaded, empty = null)
                        }
                        is Msg.Failed -> copy(isLoading = false, error = msg.error)
                    }
                },
            ) {}

    private fun CoroutineExecutorScope<State, Msg, Unit, Nothing>.loadPage(reset: Boolean) {
        // Dispatching first lets the reducer reset page to 1 on a reset before it is read. A reset
        // at page 3 loads page 1.
        dispatch(Msg.Loading(reset))
        val type = state().type
        val page = state().page
        // Cancels the running load, so a slow older page cannot land after a newer one.
        loadJob?.cancel()
        loadJob = launch {
            val result = withContext(dispatchersProvider.io) { likesRepository.loadPage(type, page) }
            // A result for a list no longer selected is thrown away.
            if (type != state().type) return@launch
            when (result) {
                is ApiResult.Success -> {
                    dispatch(Msg.Loaded(result.data))
                    val loaded = result.data
                    // Only the first page of LikedMe or mutual likes marks the list seen, and only
                    // when it holds a new like. The ILike list is never marked.
                    if (page == 1 && type != LikesType.ILike && loaded is LikesPage.Members && loaded.members.any { it.isNew }) {
                        markViewed(type)
                    }
                }
                is ApiResult.ServiceError -> dispatch(Msg.Failed(State.Error.ServiceError(result.message)))
                is ApiResult.NetworkError -> dispatch(Msg.Failed(State.Error.NetworkError))
                // Loading carries no data, so nothing happens.
                ApiResult.Loading -> Unit
            }
        }
    }

    /**
     * Runs on its own, outside loadJob, so a later load does not cancel it.
     */
    private fun CoroutineExecutorScope<State, Msg, Unit, Nothing>.markViewed(type: LikesType) {
        launch {
            val result = withContext(dispatchersProvider.io) { likesRepository.markViewed(type) }
            // The counters of new likes change with it.
            if (result is ApiResult.Success) globalNewsDataSource.publish(NeedUpdateCounters())
        }
    }

    /**
     * The one photo URL serves as both the thumbnail and the full photo.
     */
    private fun LikedMember.toProfileInitialData() = ProfileInitialData(
        id = id,
        displayTitle = name,
        age = age,
        isMale = gender == Gender.Male,
        thumbPhotoUrl = photoUrl,
        photoUrl = photoUrl,
    )

    /**
     * The messages the executor sends to the reducer.
     */
    sealed class Msg {
        data class Type(val type: LikesType) : Msg()
        // With reset, the reducer clears the members and sets the page to 1.
        data class Loading(val reset: Boolean) : Msg()
        // A page of members is appended to the list and moves the page on by one.
        data class Loaded(val page: LikesPage) : Msg()
        data class Failed(val error: State.Error) : Msg()
    }
}
