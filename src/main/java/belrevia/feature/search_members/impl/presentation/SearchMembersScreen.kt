package belrevia.feature.search_members.impl.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import il.co.dateland.R

/**
 * The search members screen: the quick filters (where, how active) over the members found, two
 * to a row, the next page loading as the end of the list comes into view.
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
        Row(verticalAlignment = Alignment.CenterVertically) {
            FilterTabs(
                titles = listOf(stringResource(R.string.search_location_region), stringResource(R.string.search_location_nearby)),
                selected = model.selectedLocationType,
                enabled = model.isButtonsEnabled,
                onSelect = onChangeLocationFilter,
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = onClickFilter, enabled = model.isButtonsEnabled) {
                Text(stringResource(R.string.search_filter))
            }
        }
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
            when (val content = model.content) {
                SearchMembersView.Model.ContentType.Loading -> CircularProgressIndicator()
                is SearchMembersView.Model.ContentType.NoResult -> Message(content.text, onClickFilter, R.string.search_filter)
                is SearchMembersView.Model.ContentType.Error -> Message(content.text, onClickRefresh, R.string.search_retry)
                is SearchMembersView.Model.ContentType.Members -> MemberGrid(content, onClickItem, onClickNextPage)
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
    TabRow(selectedTabIndex = selected, modifier = modifier, backgroundColor = Color.Transparent) {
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
        Button(onClick = onClick, modifier = Modifier.padding(top = 16.dp)) { Text(stringResource(buttonTextId)) }
    }
}

@Composable
private fun MemberGrid(
    content: SearchMembersView.Model.ContentType.Members,
    onClickItem: (ItemUIData) -> Unit,
    onClickNextPage: () -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.fillMaxSize().testTag("search_members_list"),
    ) {
        items(content.items, key = { it.key }, contentType = { it.contentType }) { item ->
            if (item is ItemUIData.Member) MemberItem(item, onClick = { onClickItem(item) })
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            when (content.status) {
                SearchMembersView.Model.ContentType.Members.Status.Loading ->
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                SearchMembersView.Model.ContentType.Members.Status.Error ->
                    TextButton(onClick = onClickNextPage) { Text(stringResource(R.string.search_retry)) }
                SearchMembersView.Model.ContentType.Members.Status.Idle ->
                    // Reaching the end of the list asks for the next page, while there is one.
                    if (!content.isLastPage) LaunchedEffect(content.items.size) { onClickNextPage() }
            }
        }
    }
}

@Composable
private fun MemberItem(member: ItemUIData.Member, onClick: () -> Unit) {
    Column(
        Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0x14000000))
            .clickable(onClick = onClick)
    ) {
        Box(Modifier.fillMaxWidth().aspectRatio(0.8f)) {
            AsyncImage(
                model = member.photoUrls.firstOrNull(),
                contentDescription = member.title,
                placeholder = painterResource(member.placeholderSilhouetteResId),
                error = painterResource(member.placeholderSilhouetteResId),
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
        if (member.distance.isNotEmpty()) {
            Text(member.distance, modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 6.dp))
        }
    }
}
