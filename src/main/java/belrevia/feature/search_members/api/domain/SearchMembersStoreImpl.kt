/*
 * Builds the member-search screen's MVIKotlin store by delegating the Store interface to a store
 * made by the factory's store factory. The initial state is seeded from settings, and a
 * bootstrapper gets the ad navigator, search API, criteria repository and dispatchers. The
 * executor turns actions and intents into factory calls, criteria-repository writes, state
 * messages or a navigation label. The reducer then folds each message into a copied State. Filter
 * changes are written to the criteria repository and reach state only as UpdateSearchCriteria
 * actions, which may then trigger a refresh.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.feature.advertising.api.domain.models.AdConfigSpot
import belrevia.feature.search_criteria.api.models.SearchFilterData
import belrevia.feature.search_criteria.api.models.isEqualToServerData
import kotlinx.coroutines.launch

/**
 * Each SearchMembersStoreImpl gets its own store from the factory, with debug mode on and the name
 * "SearchMembersStore".
 */
class SearchMembersStoreImpl internal constructor(factory: SearchMembersStoreFactory) :
    SearchMembersStore,
    Store<SearchMembersStore.Intent, SearchMembersStore.State, SearchMembersStore.Label> by factory.storeFactory()
        .create(
            "SearchMembersStore",
            true,
            SearchMembersStore.State(
                settingUnit = factory.dependencies().settings().locationLabel(),
                cols = factory.dependencies().settings().sortOptions().first(),
                baseTags = factory.dependencies().settings().tags()
            ),
            SearchMembersStore.SearchMembersBootstrapper(
                factory.adNavigator(),
                factory.searchApi(),
                factory.criteriaRepository(),
                factory.dispatchers()
            ),
            coroutineExecutorFactory(mainContext = factory.dispatchers().main) {
                onAction<SearchMembersStore.Action.UpdateTransitionAdvertising> {
                    launch(factory.dispatchers().io) {
                        factory.saveTransitionAds(this@onAction, it)
                    }
                }
                /**
                 * Unlike its neighbours, this launch passes no dispatcher, so updatePromoData
                 * starts on the executor's main context.
                 */
                onAction<SearchMembersStore.Action.UpdatePromo> {
                    launch {
                        factory.updatePromoData(this@onAction, it)
                    }
                }
                onAction<SearchMembersStore.Action.UpdateUsePromoTargets> {
                    // The targets are read here, before the coroutine starts, and only they, not
                    // the whole action, are passed to the factory.
                    val useRule = it.targets
                    launch(factory.dispatchers().io) {
                        factory.updateUsePromoTargets(this@onAction, useRule)
                    }
                }
                onIntent<SearchMembersStore.Intent.PromoRouteById> {
                    launch(factory.dispatchers().io) {
                        factory.promoRouteById(this@onIntent, it)
                    }
                }
                onAction<SearchMembersStore.Action.GlobalNewsReceive> {
                    launch(factory.dispatchers().io) {
                        factory.globalNewsReceive(this@onAction, it)
                    }
                }
                onAction<SearchMembersStore.Action.UpdateSearchCriteriaData> {
                    // This is false when state has no criteria yet, so the first criteria to
                    // arrive are stored without a refresh. Later ones trigger a refresh only when
                    // isEqualToServerData says they differ.
                    val isCriteriaUpdate =
                        state().searchCriteria?.let { criteria ->
                            !criteria.isEqualToServerData(it.criteria)
                        } ?: false
                    // Dispatching before forward means the Refresh handler already sees the new
                    // criteria in state().
                    dispatch(SearchMembersStoreFactory.Msg.UpdateSearchCriteria(criteria = it.criteria))
                    if (isCriteriaUpdate) {
                        forward(SearchMembersStore.Action.Refresh)
                    }
                }
                /**
                 * The Refresh action and the Refresh intent both go to factory.refresh with the
                 * same executor scope.
                 */
                onAction<SearchMembersStore.Action.Refresh> {
                    factory.refresh(this)
                }
                onIntent<SearchMembersStore.Intent.Refresh> {
                    factory.refresh(this)
                }
                onIntent<SearchMembersStore.Intent.NextPage> {
                    factory.loadNextPage(this)
                }
                /**
                 * This handler changes no state itself. It writes the Region geo type to the
                 * repository, and only when criteria exist and differ, so a repeated tap makes no
                 * write.
                 */
                onIntent<SearchMembersStore.Intent.SwitchLocationAll> {
                    val criteria = state().searchCriteria
                    if (criteria != null && criteria.geoType != SearchFilterData.GeoType.Region) {
                        factory.criteriaRepository().updateSearchCriteria(
                            criteria.copy(geoType = SearchFilterData.GeoType.Region)
                        )
                    }
                }
                onIntent<SearchMembersStore.Intent.SwitchLocationNearby> {
                    val criteria = state().searchCriteria
                    // Mirrors SwitchLocationAll for the Location geo type, with the same null and
                    // no-change guards.
                    if (criteria != null && criteria.geoType != SearchFilterData.GeoType.Location) {
                        factory.criteriaRepository().updateSearchCriteria(
                            criteria.copy(geoType = SearchFilterData.GeoType.Location)
                        )
                    }
                }
                onIntent<SearchMembersStore.Intent.LocationNearbySuccess> {
                    // The coordinates are stored in state as a (latitude, longitude) pair at once,
                    // and are then saved through the factory on the io dispatcher.
                    dispatch(
                        SearchMembersStoreFactory.Msg.ChangeLocation(
                            location = it.latitude to it.longitude
                        )
                    )
                    launch(factory.dispatchers().io) {
                        factory.saveLocation(this@onIntent, it)
                    }
                }
                onIntent<SearchMembersStore.Intent.SwitchActiveAll> {
                    val criteria = state().searchCriteria
                    // The type checks use `is`, so a criteria value already of the wanted activity
                    // type is left alone and the repository is not written.
                    if (criteria != null && criteria.userActivityType !is SearchFilterData.UserActivityType.All) {
                        factory.criteriaRepository().updateSearchCriteria(
                            criteria.copy(userActivityType = SearchFilterData.UserActivityType.All)
                        )
                    }
                }
                onIntent<SearchMembersStore.Intent.SwitchActiveOnline> {
                    val criteria = state().searchCriteria
                    if (criteria != null && criteria.userActivityType !is SearchFilterData.UserActivityType.Online) {
                        factory.criteriaRepository()
                            .updateSearchCriteria(
                                criteria.copy(userActivityType = SearchFilterData.UserActivityType.Online)
                            )
                    }
                }
                onIntent<SearchMembersStore.Intent.SwitchActiveRecently> {
                    val criteria = state().searchCriteria
                    if (criteria != null && criteria.userActivityType !is SearchFilterData.UserActivityType.Recently) {
                        factory.criteriaRepository().updateSearchCriteria(
                            criteria.copy(userActivityType = SearchFilterData.UserActivityType.Recently)
                        )
                    }
                }
                onIntent<SearchMembersStore.Intent.Filter> {
                    factory.filterNavigator().openFilter()
                }
                onIntent<SearchMembersStore.Intent.ShowMember> {
                    val memberId = it.memberId
                    // A member id that is not in the current list is ignored: nothing is counted,
                    // no ad is shown and no navigation happens.
                    val member = state().members.firstOrNull { it.id == memberId }
                    if (member != null) {
                        // The counter is raised by one per opened member. state() read after
                        // dispatch returns the new count, because the reducer runs synchronously
                        // on the main context.
                        val newTransition = state().transitionMembers + 1
                        dispatch(SearchMembersStoreFactory.Msg.TransitionMember(transitionMembers = newTransition))
                        // With start = 3 and period = 5, ads show on transitions 3, 8, 13 and so
                        // on. With period = 0 they show only at 3. With no frequency they never
                        // show.
                        val frequency = state().transitionAdsFrequency
                        // Ad is shown at the start transition and then after every period transitions
                        if (frequency != null && (newTransition == frequency.start ||
                                    (frequency.period > 0 && newTransition > frequency.start &&
                                            (newTransition - frequency.start) % frequency.period == 0))
                        ) {
                            // The ad is requested before openMember, so it comes first in the
                            // navigation order.
                            factory.adNavigator().showAd(AdConfigSpot.TransitionSearch)
                        }
                        factory.openMember(this, member)
                    }
                }
                onIntent<SearchMembersStore.Intent.Exit> {
                    // Going back is published as a label, leaving the navigation itself to whoever
                    // collects labels.
                    publish(SearchMembersStore.Label.NavigationBack)
                }
            },
            reducer = { msg ->
                when (msg) {
                    is SearchMembersStoreFactory.Msg.ChangeLocation -> this.copy(location = msg.location)
                    is SearchMembersStoreFactory.Msg.UpdateMemberList -> this.copy(members = msg.list)
                    is SearchMembersStoreFactory.Msg.UpdateSearchCriteria -> this.copy(
                        searchCriteria = msg.criteria
                    )
                    is SearchMembersStoreFactory.Msg.ChangePromoData -> this.copy(promo = msg.data)
                    is SearchMembersStoreFactory.Msg.ChangePromoIndexes -> this.copy(
                        promoIndexes = msg.indexes
                    )
                    is SearchMembersStoreFactory.Msg.ChangeTransitionAds -> this.copy(transitionAds = msg.ads)
                    is SearchMembersStoreFactory.Msg.TransitionMember -> this.copy(transitionMembers = msg.transitionMembers)

                    is SearchMembersStoreFactory.Msg.Refresh -> this.copy(
                        status = msg.status,
                        pageId = 1,
                        members = emptyList(),
                        promoIndexes = emptyMap(),
                        location = null,
                        needAdditionalService = null
                    )
                    // Loading changes only the status, so the current members and pageId stay
                    // visible. Refresh, by contrast, resets pageId to 1 and clears members, promo
                    // indexes, location and needAdditionalService.
                    SearchMembersStoreFactory.Msg.Loading -> this.copy(status = SearchMembersStore.State.Status.Loading)
                    // Errors leave pageId and members unchanged. SearchSuccess raises pageId by
                    // one (after Refresh sets 1, the first success gives 2) and replaces members
                    // with msg.members rather than appending to them.
                    SearchMembersStoreFactory.Msg.NetworkError -> this.copy(status = SearchMembersStore.State.Status.NetworkError)
                    is SearchMembersStoreFactory.Msg.ServiceError -> this.copy(
                        status = SearchMembersStore.State.Status.ServiceError(
                            msg.error
                        )
                    )
                    is SearchMembersStoreFactory.Msg.SearchNoResult -> this.copy(
                        status = SearchMembersStore.State.Status.NoResult(msg.result),
                        noResult = true,
                    )
                    is SearchMembersStoreFactory.Msg.SearchSuccess -> this.copy(
                        status = SearchMembersStore.State.Status.Success,
                        pageId = this.pageId + 1,
                        noResult = msg.noResult,
                        members = msg.members
                    )

                    is SearchMembersStoreFactory.Msg.UpdateUnits -> this.copy(settingUnit = msg.unit)
                    is SearchMembersStoreFactory.Msg.UpdateSearchCols -> this.copy(cols = msg.cols)
                    is SearchMembersStoreFactory.Msg.NeedAdditionalService -> this.copy(
                        needAdditionalService = msg.needAdditionalService
                    )
                    is SearchMembersStoreFactory.Msg.UpdateSearchTags -> this.copy(tags = msg.tags)
                }
            }
        )
