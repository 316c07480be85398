/*
 * User actions from the region selection screen, each turned into a SelectRegionStore intent by
 * eventToIntent.
 */
package belrevia.feature.regions.impl.presentation

sealed class Event {

    data class Init(val selectedGeoId: Int?) : Event()

    data class ChangeSearchText(val search: String) : Event()

    data object Retry : Event()

    data class SelectItem(val geoId: Int) : Event()

    data object Back : Event()
}
