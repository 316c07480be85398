package belrevia.core.utils.presentation.common.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A row of tabs: each is a title with a count of new items shown after it when above 0. Tapping a
 * tab reports its index.
 */
@Composable
fun BelreviaTabs(
    modifier: Modifier = Modifier,
    tabs: List<Pair<String, Int>>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
) {
    TabRow(
        modifier = modifier,
        selectedTabIndex = selectedTab,
        backgroundColor = Color.Transparent,
        contentColor = MaterialTheme.colors.primary,
    ) {
        tabs.forEachIndexed { index, (title, count) ->
            Tab(
                selected = index == selectedTab,
                onClick = { onTabSelected(index) },
                text = { Text(if (count > 0) "$title $count" else title) },
            )
        }
    }
}
