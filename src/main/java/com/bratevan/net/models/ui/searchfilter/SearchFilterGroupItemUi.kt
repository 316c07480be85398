package com.bratevan.net.models.ui.searchfilter

class SearchFilterGroupItemUi constructor(
    var titleResId: Int,
    var iconResId: Int,
) {
    /**
     * Groups start collapsed.
     */
    var expanded: Boolean = false

    /**
     * Starts as an empty list; callers replace it as a whole rather than adding to it.
     */
    var items: List<SearchFilterItemUi> = mutableListOf()
}
