/*
 * Draws the search results as a grid of two or three fixed columns. Both public entries call one
 * private MemberColumns and differ only in the column count. The grid asks for the next page
 * through onReachEnd once the last visible item is within two rows of the end, and it shows a
 * full-width spinner row while loading. The two scroll helpers move the other layout's state to
 * the same first visible item when the column count changes. Members are drawn as cards; items of
 * any other kind take a grid cell but draw nothing.
 */
package belrevia.feature.search_members.impl.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import belrevia.feature.search_members.impl.presentation.ItemUIData

/**
 * What a tap on the list hands on: the tapped item, a member or a promo.
 */
typealias MemberId = ItemUIData

/**
 * The two-column layout shows each member's distance under the name.
 */
@Composable
fun TwoColumnMemberItem(
    state: LazyGridState,
    items: List<ItemUIData>,
    isLoading: Boolean,
    onMemberClicked: (MemberId) -> Unit,
    onReachEnd: () -> Unit,
) = MemberColumns(2, state, items, isLoading, onMemberClicked, onReachEnd)

/**
 * The three-column layout shows the name only.
 */
@Composable
fun ThreeColumnMemberItem(
    state: LazyGridState,
    items: List<ItemUIData>,
    isLoading: Boolean,
    onMemberClicked: (MemberId) -> Unit,
    onReachEnd: () -> Unit,
) = MemberColumns(3, state, items, isLoading, onMemberClicked, onReachEnd)

/**
 * The two layouts keep their own scroll state; a switch shows the same first item in the new one.
 */
suspend fun scrollFromThreeColumnPagerToTwoColumn(three: LazyGridState, two: LazyGridState) {
    // Only the item index carries over, not the pixel offset into that item. The grid scrolls to
    // the line that holds the index, so that item's row comes to the top.
    two.scrollToItem(three.firstVisibleItemIndex)
}

suspend fun scrollFromTwoColumnPagerToThreeColumn(two: LazyGridState, three: LazyGridState) {
    three.scrollToItem(two.firstVisibleItemIndex)
}

@Composable
private fun MemberColumns(
    columns: Int,
    state: LazyGridState,
    items: List<ItemUIData>,
    isLoading: Boolean,
    onMemberClicked: (MemberId) -> Unit,
    onReachEnd: () -> Unit,
) {
    // The end is near once the last few items are on screen; each new length of the list asks
    // once while the end stays in view, so a page that fails is not asked for again at once.
    val nearEnd by remember(state, items.size) {
        // derivedStateOf reads layoutInfo on every scroll, but readers are notified only when the
        // boolean flips, not on every frame.
        derivedStateOf {
            val last = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // For example, with 40 items and 2 columns the end is near once index 36 is visible;
            // with 3 columns, once index 34 is. An empty list is never near its end, so no page is
            // asked for before the first one arrives.
            items.isNotEmpty() && last >= items.size - columns * 2
        }
    }
    if (nearEnd) {
        // The effect runs once for each list length while the end stays in view. If a load is
        // running at that moment, nothing is asked for again until the length changes or the end
        // leaves view and comes back.
        LaunchedEffect(items.size) { if (!isLoading) onReachEnd() }
    }
    LazyVerticalGrid(
        state = state,
        columns = GridCells.Fixed(columns),
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.fillMaxSize().testTag("search_members_list"),
    ) {
        // Stable keys keep each item's state across new pages, and contentType lets cells of the
        // same kind be reused.
        items(items, key = { it.key }, contentType = { it.contentType }) { item ->
            if (item is ItemUIData.Member) MemberCard(item, showDetails = columns == 2) { onMemberClicked(item) }
        }
        // The spinner is added as one more grid item that spans the whole line.
        if (isLoading) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

@Composable
private fun MemberCard(member: ItemUIData.Member, showDetails: Boolean, onClick: () -> Unit) {
    // Clipping comes before the background and clickable modifiers, so both the background and the
    // ripple follow the rounded corners.
    Column(
        Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0x14000000))
            .clickable(onClick = onClick)
    ) {
        // An aspect ratio of 0.8 is width to height. A card 160 dp wide gets a photo area 200 dp
        // tall.
        Box(Modifier.fillMaxWidth().aspectRatio(0.8f)) {
            // Only the first photo is shown. With no photos the model is null and the fallback is
            // drawn; all three placeholders use the same silhouette.
            AsyncImage(
                model = member.photoUrls.firstOrNull(),
                contentDescription = member.title,
                placeholder = painterResource(member.placeholderSilhouetteResId),
                error = painterResource(member.placeholderSilhouetteResId),
                fallback = painterResource(member.placeholderSilhouetteResId),
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
            if (member.isOnline) {
                Box(
                    Modifier.align(Alignment.TopEnd).padding(8.dp).size(10.dp)
                        .clip(CircleShape).background(Color(0xFF43A047))
                )
            }
        }
        Text(
            text = member.title,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        )
        // The distance line appears only in the two-column layout, and only when the text is not
        // empty.
        if (showDetails && member.distance.isNotEmpty()) {
            Text(member.distance, modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 6.dp))
        }
    }
}
