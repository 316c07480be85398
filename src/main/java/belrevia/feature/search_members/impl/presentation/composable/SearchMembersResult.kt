/*
 * Shows the member search results as a grid that a pinch gesture switches between two and three
 * columns. Each layout has its own grid scroll state, and both states are kept at this top level.
 * When the column count changes, a one-shot effect moves the scroll position across from the other
 * grid. Paging requests from either grid go through the same isLastPage check before
 * onStartPaginate is called.
 */
package belrevia.feature.search_members.impl.presentation.composable

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import belrevia.feature.search_members.impl.presentation.SearchMembersView.Model.ContentType.Members
import belrevia.feature.search_members.impl.presentation.column_switcher.UiData
import belrevia.feature.search_members.impl.presentation.column_switcher.pinchToZoomColumnSwitcher

@Composable
public fun SearchMembersResult(
    contentType: Members,
    onClickItem: (MemberId) -> Unit,
    onStartPaginate: () -> Unit,
) {
    // Both states are remembered here, above the switcher, so each keeps its position while its
    // own layout is hidden. The branch that is shown can then read the other layout's position
    // when it takes over.
    val twoColumnState = rememberLazyGridState()
    val threeColumnState = rememberLazyGridState()

    pinchToZoomColumnSwitcher { columnCountType ->
        renderColumns(
            twoColumnState = twoColumnState,
            threeColumnState = threeColumnState,
            members = contentType,
            onMemberClicked = onClickItem,
            requestMembersPaging = onStartPaginate,
            columnCountType = columnCountType,
        )
    }
}

@Composable
private fun renderColumns(
    twoColumnState: LazyGridState,
    threeColumnState: LazyGridState,
    members: Members,
    columnCountType: UiData.ColumnCountType,
    onMemberClicked: (MemberId) -> Unit,
    requestMembersPaging: () -> Unit,
) {
    // Only the grid for the current count is composed. Changing the count removes one branch from
    // composition and adds the other, which starts that branch's LaunchedEffect.
    when(columnCountType) {
        UiData.ColumnCountType.Two -> {
            // The Unit key runs the scroll sync once each time this branch enters composition, not
            // on every recomposition. It carries the position from the three-column state into the
            // two-column state.
            LaunchedEffect(Unit) {
                scrollFromThreeColumnPagerToTwoColumn(threeColumnState, twoColumnState)
            }
            // The loading flag is true only while members.status is Loading. The trailing lambda
            // is this grid's paging callback.
            TwoColumnMemberItem(
                twoColumnState,
                members.items,
                members.status is Members.Status.Loading,
                onMemberClicked
            ) {
                requestPaginationTwoColumns(members) {
                    requestMembersPaging()
                }
            }
        }

        UiData.ColumnCountType.Three -> {
            LaunchedEffect(Unit) {
                scrollFromTwoColumnPagerToThreeColumn(twoColumnState, threeColumnState)
            }
            // Mirrors the two-column branch, with the two states swapped in the scroll sync.
            ThreeColumnMemberItem(
                threeColumnState,
                members.items,
                members.status is Members.Status.Loading,
                onMemberClicked
            ) {
                requestPaginationThreeColumns(members) {
                    requestMembersPaging()
                }
            }
        }
    }
}

// Requests the next page unless the last page is already loaded.
private fun requestPaginationTwoColumns(
    members: Members,
    requestMembersPaging: () -> Unit
) {
    if (members.isLastPage.not()) {
        requestMembersPaging()
    }
}

// Requests the next page unless the last page is already loaded.
private fun requestPaginationThreeColumns(
    members: Members,
    requestMembersPaging: () -> Unit
) {
    if (members.isLastPage.not()) {
        requestMembersPaging()
    }
}
