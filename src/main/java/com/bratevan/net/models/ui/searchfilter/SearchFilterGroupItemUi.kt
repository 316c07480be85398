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
     * Starts as an empty list; the data store adds the group's fields to it.
     */
    var items: MutableList<SearchFilterItemUi> = mutableListOf()
}
