/*
 * Turns a SelectRegionStore into flows for a screen. View events come in through events, are
 * mapped by eventToIntent and sent to the store as intents. Store labels are forwarded to labels,
 * and each store state is rebuilt into a UiData and pushed to uiState. All bindings follow the
 * given Android lifecycle in START_STOP mode and run on the main dispatcher, so nothing flows
 * between a stop and the next start. Region.toItem converts domain regions into list items and
 * marks the one that matches the selected geo id.
 */
package belrevia.feature.regions.impl.presentation

import android.util.Log
import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.regions.R
import belrevia.feature.regions.api.domain.models.FindRegionsResult
import belrevia.feature.regions.api.domain.models.Region
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore.Label
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore.State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.mapNotNull

internal class SelectRegionBinder(
    private val store: SelectRegionStore,
    lifecycle: Lifecycle,
    dispatchersProvider: DispatchersProvider,
) {

    /**
     * One slot of extra buffer lets a single event be emitted without waiting for the collector,
     * while emissions made with no active collector are dropped.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: MutableSharedFlow<Event>
        get() = _events

    private val _uiState = MutableStateFlow(UiData())
    val uiState: MutableStateFlow<UiData>
        get() = _uiState

    private val _labels = MutableSharedFlow<Label>(extraBufferCapacity = 1)
    val labels: SharedFlow<Label> = _labels

    init {
        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.START_STOP, dispatchersProvider.main()) {
            events.mapNotNull(eventToIntent) bindTo store
            store.labels bind {
                _labels.emit(it)
            }
            store.states bind { state ->
                val isLoading = state.status is State.Status.Loading
                val isError = state.status is State.Status.Error
                // The search field is shown only on the Countries step and is enabled once history
                // has entries. It shows an error only when the result is FindRegionsResult.Empty;
                // any other result gives null.
                val searchData = UiData.SearchData(
                    searchText = state.searchText,
                    searchFieldVisible = state.step is State.Step.Countries,
                    searchFieldEnabled = state.history.isNotEmpty(),
                    error = (state.findRegionsResult as? FindRegionsResult.Empty)?.message
                )
                // The Countries step uses the b icon and leaves backHandle false, and any other
                // step uses a and sets backHandle true.
                val navigationIconResId = if (state.step is State.Step.Countries) {
                    R.mipmap.b
                } else {
                    R.mipmap.a
                }
                val backHandle = state.step !is State.Step.Countries
                uiState.emit(
                    UiData(
                        isLoading = isLoading,
                        isError = isError,
                        parentItem = state.selectedRegion?.toItem(selectedGeoId = state.selectedGeoId),
                        items = state.step.regions.map {
                            it.toItem(selectedGeoId = state.selectedGeoId)
                        },
                        searchData = searchData,
                        navigationIconResId = navigationIconResId,
                        backHandle = backHandle,
                    )
                )
            }
        }
    }
}

private fun Region.toItem(selectedGeoId: Int?): UiData.Item {
    Log.e("SelectRegionBinder", "Region.toItem() finalSelect ${isFinalSelect}")
    // An item is selected only when a geo id is chosen and equals its id, so with selectedGeoId
    // null every item is unselected.
    return UiData.Item(
        id = id,
        title = title,
        finalSelect = isFinalSelect,
        isSelected = selectedGeoId != null && id == selectedGeoId
    )
}
