package com.bratevan.net.presentation.main.drawer

/**
 * What the main host's drawer and its screens ask of the host.
 */
interface NavigationCallbacks {
    fun onHelpClicked()
    fun onShowPolls()
    fun onShowPhotos()
    /** The drawer's unread count changed. */
    fun onCountChanged(count: Int)
    fun onDrawerToggle()
    fun onRefreshInbox()
}
