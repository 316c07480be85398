/*
 * Lays out the search members screen as a column: a row with the location tabs and the filter
 * button, then the activity tabs, then a box that shows one of four contents chosen by
 * model.content. The screen keeps no state of its own. The selected tabs, the enabled flag and the
 * content all come from the model, and every tap goes out through a callback. FilterTabs and
 * Message are private helpers shared by those parts.
 */
package belrevia.feature.search_members.impl.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.feature.search_members.impl.presentation.composable.SearchMembersResult
import il.co.dateland.R

/**
 * The search members screen: the quick filters (where, how active) over the members found (see
 * SearchMembersResult), the next page loading as the end of the list comes into view.
 */
@Composable
fun SearchMembersScreen(
    model: SearchMembersView.Model,
    onFilterLocation: () -> Unit,
    onChangeLocationFilter: (Int) -> Unit,
    onChangeActiveFilter: (Int) -> Unit,
    onLocationNearby: (Double, Double) -> Unit,
    onClickFilter: () -> Unit,
    onClickRefresh: () -> Unit,
    onClickNextPage: () -> Unit,
    onClickItem: (ItemUIData) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // The location tabs take weight(1f), so they fill whatever width the filter button leaves
        // in the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            FilterTabs(
                titles = listOf(stringResource(R.string.search_location_region), stringResource(R.string.search_location_nearby)),
                selected = model.selectedLocationType,
                enabled = model.isButtonsEnabled,
                onSelect = onChangeLocationFilter,
                modifier = Modifier.weight(1f),
            )
            // The filter button is disabled together with the tabs whenever isButtonsEnabled is
            // false.
            TextButton(onClick = onClickFilter, enabled = model.isButtonsEnabled) {
                Text(stringResource(R.string.search_filter))
            }
        }
        // The titles are listed in index order, so they must stay in step with the 0 (all), 1
        // (recently), 2 (online) meaning of selectedActiveType.
        FilterTabs(
            titles = listOf(
                stringResource(R.string.search_active_all),
                stringResource(R.string.search_active_recently),
                stringResource(R.string.search_active_online),
            ),
            selected = model.selectedActiveType,
            enabled = model.isButtonsEnabled,
            onSelect = onChangeActiveFilter,
        )
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The when is exhaustive over the sealed ContentType, so any new subtype needs a
            // branch here. An empty result offers the filter, and an error offers a retry.
            when (val content = model.content) {
                // Loading is a data object, so it is matched by equality rather than with is.
                SearchMembersView.Model.ContentType.Loading -> CircularProgressIndicator()
                is SearchMembersView.Model.ContentType.NoResult -> Message(content.text, onClickFilter, R.string.search_filter)
                is SearchMembersView.Model.ContentType.Error -> Message(content.text, onClickRefresh, R.string.search_retry)
                is SearchMembersView.Model.ContentType.Members -> SearchMembersResult(
                    contentType = content,
                    onClickItem = onClickItem,
                    onStartPaginate = onClickNextPage,
                )
            }
        }
    }
}

@Composable
private fun FilterTabs(
    titles: List<String>,
    selected: Int,
    enabled: Boolean,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The selected value is expected to be an index into titles; the row itself draws no
    // background.
    TabRow(selectedTabIndex = selected, modifier = modifier, backgroundColor = Color.Transparent) {
        // Tapping the tab that is already selected sends nothing. With selected 1, tapping tab 1
        // is ignored, while tapping tab 0 calls onSelect(0).
        titles.forEachIndexed { index, title ->
            Tab(
                selected = index == selected,
                enabled = enabled,
                onClick = { if (index != selected) onSelect(index) },
                text = { Text(title, maxLines = 1) },
            )
        }
    }
}

@Composable
private fun Message(text: String, onClick: () -> Unit, buttonTextId: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(24.dp)) {
        Text(text)
        // The button label is resolved from a string resource id, so callers pass R.string ids
        // rather than text.
        Button(onClick = onClick, modifier = Modifier.padding(top = 16.dp)) { Text(stringResource(buttonTextId)) }
    }
}
