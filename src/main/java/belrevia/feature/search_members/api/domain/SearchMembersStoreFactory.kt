/*
 * Wires an MVIKotlin store for the search list. At start, the bootstrapper's single action reads
 * the saved criteria into state, loads page 1 and then follows later criteria changes, each of
 * which reloads from page 1. Quick-filter intents only save new criteria, so their reload comes
 * through that same observation. loadPage dispatches Loading before reading the page number and
 * runs the repository call on the io dispatcher, keeping one load in flight through loadJob. The
 * reducer appends each loaded page without duplicate ids, and a failure keeps the members and the
 * page, so NextPage retries that page.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_members.api.domain.SearchMembersStore.Intent
import belrevia.feature.search_members.api.domain.SearchMembersStore.Label
import belrevia.feature.search_members.api.domain.SearchMembersStore.State
import belrevia.feature.search_members.api.domain.models.SearchMember
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds the SearchMembersStore: it loads the first page at once and again whenever the saved
 * criteria change, and the next page on request.
 */
class SearchMembersStoreFactory(
    private val storeFactory: StoreFactory,
    private val searchMembersRepository: SearchMembersRepository,
    private val geoApiService: GeoApiService,
    private val myProfileDataSource: MyProfileDataSource,
    private val searchCriteriaDataSource: SearchCriteriaDataSource,
    private val advertisingRepository: AdvertisingRepository,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val searchMembersRouter: SearchMembersRouter,
    private val dispatchersProvider: DispatchersProvider,
) {

    /**
     * Kept by the factory, so it is shared by every store this factory creates, and a new load
     * cancels the one in flight. A reset thus stops a pending next page from appending to the
     * emptied list.
     */
    private var loadJob: Job? = null

    fun create(): SearchMembersStore =
        object : SearchMembersStore,
            Store<Intent, State, Label> by storeFactory.create(
                name = "SearchMembersStore",
                initialState = State(),
                bootstrapper = SimpleBootstrapper(Unit),
                executorFactory = coroutineExecutorFactory<Intent, Unit, State, Msg, Label>(
                    mainContext = dispatchersProvider.main
                ) {
                    // SimpleBootstrapper(Unit) sends this one action when the store starts.
                    onAction<Unit> {
                        dispatch(Msg.Criteria(searchCriteriaDataSource.loadSearchCriteria()))
                        loadPage(reset = true)
                        // Each later change of the criteria, from the filter screen or the quick
                        // filters, starts the list again.
                        launch {
                            // The first value of the flow is skipped, since the load above already
                            // covers the criteria read at start.
                            searchCriteriaDataSource.observeSearchCriteria().drop(1).collect { criteria ->
                                dispatch(Msg.Criteria(criteria))
                                loadPage(reset = true)
                            }
                        }
                    }
                    onIntent<Intent.Refresh> { loadPage(reset = true) }
                    onIntent<Intent.NextPage> {
                        // Example: while a load is running, or after a page came back with
                        // hasNextPage false, this intent does nothing.
                        if (!state().isLoading && state().hasNextPage) loadPage(reset = false)
                    }
                    onIntent<Intent.Filter> { searchMembersRouter.openCriteria() }
                    onIntent<Intent.PromoRouteById> { searchMembersRouter.openPromo(it.target) }
                    // An id that is not in the loaded list, for instance after a reset, opens
                    // nothing.
                    onIntent<Intent.ShowMember> { intent ->
                        state().members.firstOrNull { it.id == intent.memberId }
                            ?.let { searchMembersRouter.openProfile(it.toProfileInitialData()) }
                    }
                    // All maps to the Region location type.
                    onIntent<Intent.SwitchLocationAll> {
                        changeCriteria { it.copy(searchLocationType = SearchCriteriaData.SearchLocationType.Region) }
                    }
                    onIntent<Intent.SwitchLocationNearby> {
                        changeCriteria { it.copy(searchLocationType = SearchCriteriaData.SearchLocationType.Nearby) }
                    }
                    onIntent<Intent.SwitchActiveAll> {
                        changeCriteria { it.copy(activeType = SearchCriteriaData.ActiveType.All) }
                    }
                    onIntent<Intent.SwitchActiveRecently> {
                        changeCriteria { it.copy(activeType = SearchCriteriaData.ActiveType.Recently) }
                    }
                    onIntent<Intent.SwitchActiveOnline> {
                        changeCriteria { it.copy(activeType = SearchCriteriaData.ActiveType.OnlineOnly) }
                    }
                    onIntent<Intent.LocationNearbySuccess> { intent ->
                        // Nearby distances are measured from the sent coordinates, so the list
                        // is loaded again once the server has them.
                        launch {
                            // The lookup runs on io, and only a Success reloads the list; a failed
                            // lookup leaves it as it is.
                            val result = withContext(dispatchersProvider.io) {
                                geoApiService.lookup(
                                    geoStatus = GeoApiService.GeoStatus.Allowed,
                                    latitude = intent.latitude.toString(),
                                    longitude = intent.longitude.toString(),
                                )
                            }
                            if (result is ApiResult.Success) loadPage(reset = true)
                        }
                    }
                    onIntent<Intent.Exit> { publish(Label.NavigationBack) }
                },
                reducer = { msg ->
                    when (msg) {
                        is Msg.Criteria -> copy(criteria = msg.criteria)
                        is Msg.Loading -> copy(
                            isLoading = true,
                            error = null,
                            members = if (msg.reset) emptyList() else members,
                            page = if (msg.reset) 1 else page,
                        )
                        is Msg.PageLoaded -> copy(
                            isLoading = false,
                            members = members + msg.members.filter { new -> members.none { it.id == new.id } },
                            page = page + 1,
                            hasNextPage = msg.hasNextPage,
                        )
                        is Msg.Failed -> copy(isLoading = false, error = msg.error)
                    }
                }
            ) {}

    /**
     * A new criteria value is saved (and sent to the server); the saved criteria's change then
     * reloads the list. An unchanged value changes nothing.
     */
    private fun changeCriteria(change: (SearchCriteriaData) -> SearchCriteriaData) {
        // Reads the stored criteria, not state().criteria, so the change is applied to what is
        // saved.
        val criteria = searchCriteriaDataSource.loadSearchCriteria()
        val changed = change(criteria)
        if (changed != criteria) searchCriteriaDataSource.saveSearchCriteria(changed)
    }

    /**
     * Has to run inside the executor, since it dispatches to the store and launches in the store's
     * scope.
     */
    private fun CoroutineExecutorScope<State, Msg, Unit, Label>.loadPage(reset: Boolean) {
        dispatch(Msg.Loading(reset))
        // Read after Loading is dispatched, so a reset has already set the page to 1. Example: on
        // page 4, Refresh loads page 1, while NextPage loads page 4.
        val page = state().page
        loadJob?.cancel()
        loadJob = launch {
            val result = withContext(dispatchersProvider.io) { searchMembersRepository.loadPage(page) }
            when (result) {
                is ApiResult.Success -> dispatch(Msg.PageLoaded(result.data.members, result.data.hasNextPage))
                is ApiResult.ServiceError -> dispatch(Msg.Failed(State.Error.ServiceError(result.message)))
                is ApiResult.NetworkError -> dispatch(Msg.Failed(State.Error.NetworkError))
                ApiResult.Loading -> Unit
            }
        }
    }

    /**
     * An empty mainPhoto becomes null. The large photo is the first of photoList, or else that
     * same mainPhoto.
     */
    private fun SearchMember.toProfileInitialData() = ProfileInitialData(
        id = id,
        displayTitle = name,
        age = age,
        isMale = gender == Gender.Male,
        thumbPhotoUrl = mainPhoto.ifEmpty { null },
        photoUrl = photoList.firstOrNull() ?: mainPhoto.ifEmpty { null },
    )

    /**
     * The reducer applies these. Loading sets isLoading and clears the error, and with reset it
     * also empties members and sets page to 1. PageLoaded adds only members whose id is new and
     * advances page. Failed keeps members and page. Example: ids 1–20 are on page 1 and page 2
     * returns 19–40, so 21–40 are added and page becomes 3.
     */
    sealed class Msg {
        data class Criteria(val criteria: SearchCriteriaData) : Msg()
        data class Loading(val reset: Boolean) : Msg()
        data class PageLoaded(val members: List<SearchMember>, val hasNextPage: Boolean) : Msg()
        data class Failed(val error: State.Error) : Msg()
    }
}
