/*
 * Provides a two-tab poll selector in Compose and hosts it inside a classic ComposeView.
 * `PollsTabLayout` holds no state: it draws the tabs and forwards taps. The `pollsTabLayout`
 * extension keeps the selected index in saveable state starting at 0. It reports that index once
 * when first composed, then on every tap stores the new index and reports it.
 */
package com.bratevan.net.presentation.main.polls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.composables.BelreviaTabs
import il.co.dateland.R

@Composable
fun PollsTabLayout(
    selectedTab: Int,
    onSelected: (Int) -> Unit,
) {
    BelreviaTabs(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        tabs = listOf(
            stringResource(R.string.polls_tabs_item_new_polls) to 0,
            stringResource(R.string.polls_tabs_item_answered_polls) to 0,
        ),
        selectedTab = selectedTab,
        onTabSelected = onSelected,
    )
}

private fun selectedTabOf(selectedTab: MutableState<Int>): Int =
    selectedTab.value

private fun setSelectedTab(
    selectedTab: MutableState<Int>,
    tab: Int,
) {
    selectedTab.value = tab
}

fun ComposeView.pollsTabLayout(
    onSelected: (Int) -> Unit,
) {
    setContent {
        BelreviaTheme {
            // `rememberSaveable` keeps the chosen tab across recreation, such as a configuration
            // change, instead of resetting to 0.
            val selectedTab: MutableState<Int> = rememberSaveable { mutableStateOf(value = 0) }
            // Keyed on Unit, so it runs once on entering composition. The caller learns the
            // initial or restored tab without waiting for a tap.
            LaunchedEffect(Unit) {
                onSelected(selectedTabOf(selectedTab = selectedTab))
            }

            // Keyed on the state and callback, so the same lambda is reused across recompositions
            // unless either of them changes.
            val onTabSelection: (Int) -> Unit = remember(
                selectedTab,
                onSelected,
            ) {
                { tab: Int ->
                    setSelectedTab(selectedTab = selectedTab, tab = tab)
                    // The index reported is read back from the state just written, so the caller
                    // always gets the stored value.
                    onSelected(selectedTabOf(selectedTab = selectedTab))
                }
            }

            // Reading the state value during composition subscribes to it, so a tap recomposes the
            // tabs with the new selection highlighted.
            PollsTabLayout(
                selectedTab = selectedTabOf(selectedTab = selectedTab),
                onSelected = onTabSelection,
            )
        }
    }
}
