/*
 * Maps each region screen Event to its SelectRegionStore intent. The when must cover the whole
 * sealed class, so a new Event fails to compile until it is mapped here.
 */
@file:JvmName("EventKt")

package belrevia.feature.regions.impl.presentation

import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore

val eventToIntent:
        (Event) -> SelectRegionStore.Intent =
    { event ->
        when (event) {
            is Event.Init -> SelectRegionStore.Intent.Init(selectedGeoId = event.selectedGeoId)
            is Event.ChangeSearchText -> SelectRegionStore.Intent.SearchByString(
                searchString = event.search
            )
            is Event.Retry -> SelectRegionStore.Intent.RetryLastRequest
            is Event.SelectItem -> SelectRegionStore.Intent.SearchByRegion(regionId = event.geoId)
            is Event.Back -> SelectRegionStore.Intent.Back
        }
    }
