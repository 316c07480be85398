/*
 * Draws the dialogs screen from one ViewModel and reports each action the member takes as a
 * UIEvent through onEvent; it keeps no screen state of its own beyond a row's open menu. The
 * column holds the top bar, two filter tab rows whose selection comes from the model's indexes, an
 * optional push prompt, and a box where the list or the placeholder sits under an optional
 * centered spinner. The confirm dialog is drawn after the column. The tab order here must match
 * the filter lists in UIEventTransformer, which turn tab indexes into filters.
 */
package com.bratevan.net.presentation.main.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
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
import com.bratevan.net.presentation.main.chat.composables.ConfirmDialogData
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.ContactItemData
import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData
import il.co.dateland.R

/**
 * The dialogs screen: the two filters, the prompt to turn notifications on, then the list or what
 * stands in for it, and the question being asked.
 */
@Composable
fun DialogsScreen(model: ViewModel, onEvent: (UIEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.contacts_title)) },
            actions = {
                IconButton(onClick = { onEvent(UIEvent.ClickMarkAllAsRead) }) {
                    Icon(Icons.Default.Done, contentDescription = stringResource(R.string.dialogs_titles_mark_all_as_read))
                }
            }
        )
        // The index a tab sends is its position in this list: 0 is All and 1 is NewOnly in the
        // transformer.
        TabRow(selectedTabIndex = model.messageFilterIndex) {
            listOf(R.string.messages_tabs_all, R.string.messages_tabs_new).forEachIndexed { index, title ->
                Tab(
                    selected = index == model.messageFilterIndex,
                    onClick = { onEvent(UIEvent.ChangeMessagesFilter(index)) },
                    text = { Text(stringResource(title)) }
                )
            }
        }
        // A zero edge padding starts the first of the four user filter tabs at the screen's edge.
        ScrollableTabRow(selectedTabIndex = model.usersFilterIndex, edgePadding = 0.dp) {
            USERS_FILTER_TITLES.forEachIndexed { index, title ->
                Tab(
                    selected = index == model.usersFilterIndex,
                    onClick = { onEvent(UIEvent.ChangeUsersFilter(index)) },
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(stringResource(title))
                            // The online filter is a subscriber's: the crown says so.
                            if (index == ONLINE_INDEX && model.isOnlineFilterPremiumOnly) {
                                Image(painterResource(R.drawable.ic_premium_crown), null, Modifier.padding(start = 4.dp).size(14.dp))
                            }
                        }
                    }
                )
            }
        }
        // The prompt takes space only when the model asks for it.
        if (model.turnOnPush.isVisible) {
            TurnOnPush(model.turnOnPush) { onEvent(UIEvent.ClickTurnOnPushNotifications) }
        }
        // When the list is visible, the placeholder is not drawn even if notSuccess is set.
        Box(modifier = Modifier.fillMaxSize()) {
            val notSuccess = model.notSuccess
            if (model.isDialogsListVisible) {
                DialogsList(model, onEvent)
            } else if (notSuccess != null) {
                // Retry sends PullToRefresh, which reloads the same way as a return to the screen.
                Placeholder(notSuccess, Modifier.align(Alignment.Center)) { onEvent(UIEvent.PullToRefresh) }
            }
            // The centered spinner is drawn after the list or the placeholder, so it sits on top
            // of them; the bottom spinner lives inside the list.
            if (model.loadingType == ViewModel.Loading.Centered) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
    // Both kinds of dialog go to ConfirmDialog, whose events carry nothing about which question
    // they answer. None draws nothing.
    when (val dialog = model.modalDialog) {
        is ViewModel.ModalDialog.DeleteDialog -> ConfirmDialog(dialog.data, onEvent)
        is ViewModel.ModalDialog.MarkAllMessagesAsRead -> ConfirmDialog(dialog.data, onEvent)
        ViewModel.ModalDialog.None -> Unit
    }
}

/**
 * Sends ScrolledToEnd as the last visible row comes near the end, and draws the rows with an
 * optional loading row under them.
 */
@Composable
private fun DialogsList(model: ViewModel, onEvent: (UIEvent) -> Unit) {
    val listState = rememberLazyListState()
    // Nearing the end of the list asks for the next page.
    LaunchedEffect(listState, model.dialogs.size) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { last ->
                if (last != null && last >= model.dialogs.size - LOAD_MORE_OFFSET) onEvent(UIEvent.ScrolledToEnd)
            }
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        // Rows are keyed by id, so each row keeps its menu state when the list reorders; ids must
        // be unique, because duplicate keys make LazyColumn throw.
        items(model.dialogs, key = { it.id }) { item ->
            DialogItem(item, onEvent)
        }
        if (model.loadingType == ViewModel.Loading.Bottom) {
            // The loading row is an extra last item, so it also counts in the visible indexes that
            // the effect above reads.
            item {
                Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(24.dp))
                }
            }
        }
    }
}

/**
 * A dialog row: avatar, title with favorite star, last message or typing text, optional bold-page
 * link, counter and menu. Tapping the row opens the dialog.
 */
@Composable
private fun DialogItem(item: ContactItemData, onEvent: (UIEvent) -> Unit) {
    // Each row keeps its own menu flag, which lasts as long as the row's key.
    var menuOpen by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("dialog_${item.id}")
            .clickable { onEvent(UIEvent.ClickDialog(item.id)) }
            .background(if (item.isInBold) MaterialTheme.colors.secondary.copy(alpha = 0.12f) else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Avatar(item.avatarData)
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With fill false the title takes only the width it needs, so the star sits right
                // after a short name, while a long name is cut with an ellipsis.
                Text(item.title, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f, fill = false))
                if (item.isFavorite) {
                    Icon(Icons.Default.Star, null, Modifier.padding(start = 4.dp).size(16.dp), tint = Color(0xFFFFB300))
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                messageIcon(item.iconType)?.let { Icon(it, null, Modifier.padding(end = 4.dp).size(16.dp)) }
                // Typing text, when there is any, replaces the last message and is drawn in the
                // primary colour.
                Text(
                    item.typingString ?: item.message,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = if (item.typingString != null) MaterialTheme.colors.primary else Color.Unspecified
                )
            }
            item.boldPageText?.let { text ->
                Text(
                    text,
                    color = MaterialTheme.colors.secondary,
                    style = MaterialTheme.typography.caption,
                    modifier = Modifier.clickable { onEvent(UIEvent.ClickBoldLabel(item.id)) }
                )
            }
        }
        Counter(item.messageCounter)
        if (item.showMenu) {
            // The Box anchors the dropdown to the menu button.
            Box {
                IconButton(onClick = { menuOpen = true }) { Icon(Icons.Default.MoreVert, null) }
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    DropdownMenuItem(onClick = {
                        menuOpen = false
                        onEvent(UIEvent.ClickFavoriteMenuItem(item.id))
                    }) {
                        // The label follows the current favorite state; the event sent is the same
                        // toggle either way.
                        Text(stringResource(if (item.isFavorite) R.string.context_item_remove_from_favorites else R.string.context_item_add_to_favorites))
                    }
                    DropdownMenuItem(onClick = {
                        menuOpen = false
                        onEvent(UIEvent.ClickDeleteMenuItem(item.id))
                    }) {
                        Text(stringResource(R.string.remove))
                    }
                }
            }
        }
    }
}

/**
 * The placeholder matching the gender shows while loading, on error and when there is no URL. Only
 * the first URL is used.
 */
@Composable
private fun Avatar(data: ContactAvatarData) {
    val placeholder = when (data.placeholderGender) {
        ContactAvatarData.PlaceholderGender.Female -> R.drawable.avatar_placeholder_woman
        ContactAvatarData.PlaceholderGender.Male -> R.drawable.avatar_placeholder_man
    }
    // The online dot and the verified mark share one size: 16dp for big icons and 12dp otherwise.
    val size = if (data.iconsSize == ContactAvatarData.IconsSize.Big) 16.dp else 12.dp
    Box {
        AsyncImage(
            model = data.urls?.firstOrNull(),
            contentDescription = null,
            placeholder = painterResource(placeholder),
            error = painterResource(placeholder),
            fallback = painterResource(placeholder),
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(56.dp).clip(CircleShape)
        )
        if (data.isOnline) {
            // The online dot sits at the bottom-end corner and the verified mark at the top-end
            // corner.
            Box(Modifier.align(Alignment.BottomEnd).size(size).clip(CircleShape).background(ONLINE_GREEN))
        }
        if (data.isVerified) {
            Icon(Icons.Default.Done, null, Modifier.align(Alignment.TopEnd).size(size), tint = MaterialTheme.colors.primary)
        }
    }
}

@Composable
private fun Counter(counter: ContactItemData.CounterType) {
    // New counts are drawn as a filled pill, Just counts as plain gray text, and None draws
    // nothing.
    when (counter) {
        is ContactItemData.CounterType.New -> Text(
            counter.count.toString(),
            color = Color.White,
            modifier = Modifier
                .testTag("counter_new")
                .clip(CircleShape)
                .background(MaterialTheme.colors.primary)
                .padding(horizontal = 8.dp, vertical = 2.dp)
        )
        is ContactItemData.CounterType.Just -> Text(counter.count.toString(), color = Color.Gray)
        ContactItemData.CounterType.None -> Unit
    }
}

/**
 * Null means the row shows no icon. The when covers every type, so a new IconType must be given an
 * entry here.
 */
private fun messageIcon(type: ContactItemData.IconType) = when (type) {
    ContactItemData.IconType.None -> null
    ContactItemData.IconType.Deleted -> Icons.Default.Delete
    ContactItemData.IconType.Image -> Icons.Default.AccountBox
    ContactItemData.IconType.Voice -> Icons.Default.PlayArrow
    ContactItemData.IconType.Sending -> Icons.Default.Refresh
    ContactItemData.IconType.LetterClose -> Icons.Default.Email
    ContactItemData.IconType.LetterOpen -> Icons.Default.MailOutline
}

@Composable
private fun TurnOnPush(data: ViewModel.TurnOnPushNotificationsData, onClick: () -> Unit) {
    // All three texts come from the model as they are.
    Card(modifier = Modifier.fillMaxWidth().padding(8.dp), elevation = 2.dp) {
        Column(Modifier.padding(12.dp)) {
            Text(data.message1, fontWeight = FontWeight.Bold)
            Text(data.message2)
            TextButton(onClick = onClick, modifier = Modifier.align(Alignment.End)) { Text(data.buttonText) }
        }
    }
}

@Composable
private fun Placeholder(data: NotSuccessPlaceholderData, modifier: Modifier, onRetry: () -> Unit) {
    Column(modifier = modifier.padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        // Empty shows the image carried by the type; Error shows a retry button instead.
        when (val type = data.type) {
            is NotSuccessPlaceholderData.Type.Empty -> Image(painterResource(type.icon), null, Modifier.size(96.dp))
            NotSuccessPlaceholderData.Type.Error -> IconButton(onClick = onRetry) { Icon(Icons.Default.Refresh, null) }
        }
        // An empty title is skipped, so only the description shows.
        if (data.title.isNotEmpty()) Text(data.title, fontWeight = FontWeight.Bold)
        Text(data.description)
    }
}

@Composable
private fun ConfirmDialog(data: ConfirmDialogData, onEvent: (UIEvent) -> Unit) {
    // Nothing is composed while needShow is false.
    if (!data.needShow) return
    // A tap outside or Back sends the same ClickDismissButton as the negative button.
    AlertDialog(
        onDismissRequest = { onEvent(UIEvent.ClickDismissButton) },
        text = { Text(data.title) },
        confirmButton = {
            TextButton(onClick = { onEvent(UIEvent.ClickConfirmButton) }) {
                // Empty labels fall back to the default yes and cancel strings.
                Text(data.positiveButton.ifEmpty { stringResource(R.string.yes) })
            }
        },
        dismissButton = {
            TextButton(onClick = { onEvent(UIEvent.ClickDismissButton) }) {
                Text(data.negativeButton.ifEmpty { stringResource(R.string.common_cancel) })
            }
        }
    )
}

/**
 * The order must match USERS_FILTERS in UIEventTransformer, because the index of a tab is the
 * index of its filter.
 */
private val USERS_FILTER_TITLES = listOf(
    R.string.filter_contacts_item_all,
    R.string.filter_contacts_item_active,
    R.string.filter_contacts_item_favorite,
    R.string.filter_contacts_item_online
)
/**
 * This is the position of the online title in USERS_FILTER_TITLES, and of OnlineOnly in the
 * transformer.
 */
private const val ONLINE_INDEX = 3
private val ONLINE_GREEN = Color(0xFF4CAF50)
/**
 * A page is asked for when the last visible row is this many rows or fewer before the end of the
 * dialogs.
 */
private const val LOAD_MORE_OFFSET = 3
