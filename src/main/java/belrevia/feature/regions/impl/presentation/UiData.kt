/*
 * An immutable screen model that SelectRegionBinder builds from store state. Its defaults (loading
 * on, an empty list, a visible but disabled search field, icon b and no back handling) form the
 * first value of uiState, before any store state arrives.
 */
package belrevia.feature.regions.impl.presentation

import belrevia.feature.regions.R

class UiData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val parentItem: Item? = null,
    val items: List<Item> = emptyList(),
    val searchData: SearchData = SearchData(),
    val navigationIconResId: Int = R.mipmap.b,
    val backHandle: Boolean = false,
) {

    class Item(
        val id: Int,
        val title: String,
        val finalSelect: Boolean,
        val isSelected: Boolean,
    )

    class SearchData(
        val searchText: String = "",
        val searchFieldVisible: Boolean = true,
        val searchFieldEnabled: Boolean = false,
        val error: String? = null,
    )
}
