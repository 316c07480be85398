/*
 * Holds one filter entry, rendered as a switch or a button, whose checked state flips on each
 * toggleSwitcher call.
 */
package com.bratevan.net.models.ui.searchfilter

class SearchFilterItemUi constructor(
        val type: Type,
        val titleResId: Int,
        val iconResId: Int
) {
    var checked: Boolean = false
    fun isSwitch(): Boolean = type == Type.SWITCH
    fun isButton(): Boolean = type == Type.BUTTON
    fun toggleSwitcher() {
        checked = !checked
    }
    enum class Type {
        SWITCH,
        BUTTON
    }
}
