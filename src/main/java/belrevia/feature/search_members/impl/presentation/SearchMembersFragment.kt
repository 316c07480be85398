/*
 * Hosts the member search screen as a Compose fragment. The fragment sets up the store's component
 * when attached, then during composition gets the scoped SearchMembersStore and maps its state
 * into a UI model. It turns each screen callback into a store Intent. Two bottom-sheet states are
 * shared through composition locals, so the screen's children and the sheets drawn after it use
 * the same instances.
 */
package belrevia.feature.search_members.impl.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalResources

import belrevia.core.utils.di.general.findComponentDependencies
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.core.utils.impl.ComposeViewFragment
import belrevia.core.utils.impl.collectAsState
import belrevia.core.utils.impl.rememberScopedStore
import belrevia.core.utils.presentation.common.composables.LocalLocationBottomSheetState
import belrevia.core.utils.presentation.common.composables.LocalNotificationsBottomSheetState
import belrevia.core.utils.presentation.common.composables.LocationBottomSheet
import belrevia.core.utils.presentation.common.composables.LocationBottomSheetState
import belrevia.core.utils.presentation.common.composables.NotificationsBottomSheet
import belrevia.core.utils.presentation.common.composables.NotificationsBottomSheetState
import belrevia.feature.search_members.api.domain.SearchMembersStore
import belrevia.feature.search_members.impl.di.SearchMembersDependencies
import belrevia.feature.search_members.impl.di.SearchMembersStoreComponent

/**
 * The UI lives entirely in ScreenContent; the only lifecycle work is the component setup in
 * onAttach.
 */
class SearchMembersFragment : ComposeViewFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The screen's store lives in its StoreComponent, built from the dependencies the host
        // hands out, before the screen looks for it.
        SearchMembersStoreComponent.getComponent(findComponentDependencies<SearchMembersDependencies>())
    }

    @Composable
    override fun ScreenContent() {
        // remember keeps the same sheet-state objects across recompositions, so a sheet's shown
        // flag and gender are not reset each time the screen redraws.
        val locationSheet = remember { LocationBottomSheetState() }
        val notificationsSheet = remember { NotificationsBottomSheetState() }

        val searchStore = rememberScopedStore<SearchMembersStore>()

        val resources = LocalResources.current
        // Each store state passes through stateModel with the current resources, and the delegated
        // read makes this block recompose whenever the mapped model changes.
        val model by searchStore.collectAsState { stateModel(it, resources) }

        // Both states are provided here, around the screen and the two sheets below, so a sheet
        // opened from inside SearchMembersScreen is the one drawn further down.
        CompositionLocalProvider(
            LocalLocationBottomSheetState provides locationSheet,
            LocalNotificationsBottomSheetState provides notificationsSheet,
        ) {
            SearchMembersScreen(
                model = model,
                onFilterLocation = { searchStore.accept(SearchMembersStore.Intent.Filter) },
                onChangeLocationFilter = { index ->
                    when (index) {
                        0 -> searchStore.accept(SearchMembersStore.Intent.SwitchLocationAll)
                        1 -> searchStore.accept(SearchMembersStore.Intent.SwitchLocationNearby)
                    }
                },
                onChangeActiveFilter = { index ->
                    when (index) {
                        0 -> searchStore.accept(SearchMembersStore.Intent.SwitchActiveAll)
                        1 -> searchStore.accept(SearchMembersStore.Intent.SwitchActiveRecently)
                        2 -> searchStore.accept(SearchMembersStore.Intent.SwitchActiveOnline)
                    }
                },
                onLocationNearby = { latitude, longitude ->
                    searchStore.accept(
                        SearchMembersStore.Intent.LocationNearbySuccess(latitude, longitude),
                    )
                },
                onClickFilter = { searchStore.accept(SearchMembersStore.Intent.Filter) },
                onClickRefresh = { searchStore.accept(SearchMembersStore.Intent.Refresh) },
                onClickNextPage = { searchStore.accept(SearchMembersStore.Intent.NextPage) },
                onClickItem = { ui ->
                    when (ui) {
                        is ItemUIData.Member -> searchStore.accept(
                            SearchMembersStore.Intent.ShowMember(ui.userId),
                        )

                        is ItemUIData.Promo -> searchStore.accept(
                            SearchMembersStore.Intent.PromoRouteById(ui.target),
                        )
                    }
                },
            )

            // Dismissing only hides the sheet; tapping the promo hides it first and then routes to
            // the AccessGeo promo target.
            LocationBottomSheet(
                gender = locationSheet.gender(),
                show = locationSheet.show(),
                onDismiss = locationSheet::hide,
                onClickPromo = {
                    locationSheet.hide()
                    searchStore.accept(SearchMembersStore.Intent.PromoRouteById(PromoTarget.AccessGeo))
                },
            )

            // Mirrors the location sheet, but its promo routes to the AccessPush target.
            NotificationsBottomSheet(
                gender = notificationsSheet.gender(),
                show = notificationsSheet.show(),
                onDismiss = notificationsSheet::hide,
                onClickPromo = {
                    notificationsSheet.hide()
                    searchStore.accept(SearchMembersStore.Intent.PromoRouteById(PromoTarget.AccessPush))
                },
            )
        }
    }
}
