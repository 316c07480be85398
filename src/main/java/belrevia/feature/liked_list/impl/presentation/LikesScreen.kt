/*
 * Draws the likes feature from the store's state: a tab row for the three LikesType values, and
 * under it one body chosen by priority. Every action goes up through the callbacks, so the screen
 * keeps no state of its own. Paging is driven from the list itself, which asks for the next page
 * as its last rows are composed. MemberRow, Message and NeedAbonement draw the pieces of the
 * bodies.
 */
package belrevia.feature.liked_list.impl.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import belrevia.feature.liked_list.api.domain.LikesStore
import belrevia.feature.liked_list.api.domain.models.LikedMember
import belrevia.feature.liked_list.api.domain.models.LikesType
import coil.compose.AsyncImage
import il.co.dateland.R

/**
 * The tabs of the three lists over the chosen list: its members, why it is empty, the paywall's
 * offer when it is for subscribers only, or the error with a retry.
 */
@Composable
fun LikesScreen(
    state: LikesStore.State,
    onSelectType: (LikesType) -> Unit,
    onClickMember: (Int) -> Unit,
    onNextPage: () -> Unit,
    onRefresh: () -> Unit,
    onGetAbonement: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The tab index is the enum's ordinal, which matches the order in which values() lays out
        // the tabs below.
        TabRow(selectedTabIndex = state.type.ordinal) {
            LikesType.values().forEach { type ->
                Tab(
                    selected = type == state.type,
                    onClick = { onSelectType(type) },
                    text = { Text(text = stringResource(type.titleRes())) }
                )
            }
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            val needAbonement = state.needAbonement
            val empty = state.empty
            val error = state.error
            // The first matching case wins. The paywall comes first, then the empty message. An
            // error shows only while no members are shown, so an error on a later page leaves the
            // loaded list in place. A spinner shows only while the list is empty and loading.
            // Otherwise the list is drawn, and it is also reached empty when nothing is loading.
            when {
                needAbonement != null -> NeedAbonement(needAbonement.message, needAbonement.photos, onGetAbonement)
                empty != null -> Message(empty.title, empty.message)
                error != null && state.members.isEmpty() -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = when (error) {
                            LikesStore.State.Error.NetworkError -> stringResource(R.string.network_error)
                            is LikesStore.State.Error.ServiceError -> error.text
                        }
                    )
                    Button(onClick = onRefresh) { Text(text = stringResource(R.string.retry)) }
                }
                state.members.isEmpty() && state.isLoading -> CircularProgressIndicator()
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Member ids are the keys, and Compose rejects duplicate keys, so each id may
                    // appear once across all loaded pages. While hasNextPage holds, the last three
                    // rows ask for more: with 12 members, the rows at index 9, 10 and 11 call
                    // onNextPage.
                    itemsIndexed(state.members, key = { _, member -> member.id }) { index, member ->
                        if (index >= state.members.size - 3 && state.hasNextPage) onNextPage()
                        MemberRow(member) { onClickMember(member.id) }
                    }
                }
            }
        }
    }
}

/**
 * The when is exhaustive, so a new LikesType will not compile until it gets a tab title here.
 */
private fun LikesType.titleRes(): Int = when (this) {
    LikesType.LikedMe -> R.string.likes_tab_liked_me
    LikesType.ILike -> R.string.likes_tab_i_like
    LikesType.CommonLikes -> R.string.likes_tab_common_likes
}

@Composable
private fun MemberRow(member: LikedMember, onClick: () -> Unit) {
    // Each row shows a round photo, the name with the age, the city when known and the new-like
    // mark. The whole row is clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = member.photoUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(Color.LightGray)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // A weight of 1 takes the width left after the photo and the spacer, which pushes the new
        // mark to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            // The age is printed as stored, so a member whose age was missing shows 0.
            Text(text = "${member.name}, ${member.age}", fontWeight = FontWeight.Bold)
            if (member.city.isNotEmpty()) Text(text = member.city)
        }
        if (member.isNew) {
            Text(text = stringResource(R.string.likes_new), color = Color(0xFFE91E63))
        }
    }
}

@Composable
private fun Message(title: String, message: String) {
    Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = message)
    }
}

/**
 * Who liked the member, hidden behind the paywall: their photos blurred and the offer.
 */
@Composable
private fun NeedAbonement(message: String, photos: List<String>, onGetAbonement: () -> Unit) {
    Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Negative spacing overlaps neighbouring photos by 12 dp.
        Row(horizontalArrangement = Arrangement.spacedBy((-12).dp)) {
            // At most MAX_PHOTOS photos are shown: of eight photos, only the first five.
            photos.take(MAX_PHOTOS).forEach { photo ->
                AsyncImage(
                    model = photo,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .blur(8.dp)
                        .background(Color.LightGray)
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = message)
        Spacer(modifier = Modifier.height(16.dp))
        Button(onClick = onGetAbonement) { Text(text = stringResource(R.string.likes_see_who_liked_you)) }
    }
}

private const val MAX_PHOTOS = 5
