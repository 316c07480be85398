/*
 * Data binding adapter that lets layouts set expandableLayoutGroup on an ExpandableLayout, passing
 * the group to setGroup.
 */
package com.bratevan.net.presentation.searchfilter

import androidx.databinding.BindingAdapter

import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi

@BindingAdapter("expandableLayoutGroup")
fun bindExpandableLayoutGroupTitle(expandableLayout: ExpandableLayout, group: SearchFilterGroupItemUi) {
    expandableLayout.setGroup(group)
}
