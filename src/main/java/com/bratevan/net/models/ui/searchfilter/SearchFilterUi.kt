/*
 * Holds display state for a search filter: a title and two visibility flags.
 */
package com.bratevan.net.models.ui.searchfilter

class SearchFilterUi {
    var title: String = "Test title"
    var showSwitcher = false
    var showDistanceLayout = false
}
