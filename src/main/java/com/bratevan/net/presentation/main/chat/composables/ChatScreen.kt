/*
 * Draws the chat from one ViewModel and reports every tap as a UIEvent through onEvent, so the
 * screen keeps no chat state of its own. ChatScreen lays out the top bar, a middle area chosen by
 * the chat state, the writing bar and then the dialogs. Messages shows the grouped history
 * newest-first in a reversed list, asks for earlier pages when the top is reached, and follows new
 * messages only when the reader is near the bottom. Bubble, Notice and Closed draw single parts,
 * and Dialogs draws the menu, the confirmation and the error dialogs.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.bratevan.net.presentation.main.chat.UIEvent
import com.bratevan.net.presentation.main.chat.ViewModel
import com.bratevan.net.presentation.main.chat.composables.messages.MessageStatus
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import il.co.dateland.R

/**
 * The chat screen: the top bar, the chat or what closes it, the writing bar and the dialogs over it.
 */
@Composable
fun ChatScreen(model: ViewModel, onEvent: (UIEvent) -> Unit) {
    val details = model.uiDetails
    // The column fills the screen; the middle Box takes its weight(1f) share, so the top bar and
    // the writing bar keep their natural heights.
    Column(modifier = Modifier.fillMaxSize()) {
        // Back sends ClickBackButton, which the transformer turns into Wish.Exit; the menu icon
        // asks the feature to show the context menu.
        TopAppBar(
            navigationIcon = { IconButton(onClick = { onEvent(UIEvent.ClickBackButton) }) { Icon(Icons.Default.ArrowBack, null) } },
            title = {
                Column {
                    Text(details.topBar.title, maxLines = 1)
                    // The second line is left out when the online text is empty, so the title then
                    // sits alone.
                    if (details.topBar.onlineText.isNotEmpty()) Text(details.topBar.onlineText, fontSize = 12.sp)
                }
            },
            actions = {
                IconButton(onClick = { onEvent(UIEvent.ClickContextMenuButton) }) {
                    Icon(Icons.Default.MoreVert, contentDescription = "menu")
                }
            }
        )
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // Only one branch draws at a time; Initialization shows just a centered spinner.
            when (val chat = model.chatState) {
                ChatState.Initialization -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                is ChatState.FullAccess -> Messages(chat.messagesData, onEvent)
                is ChatState.ReadOnly -> Column {
                    // Read-only: the notice (nothing if empty) above the history, with no buy
                    // button.
                    Notice(chat.message)
                    Messages(chat.messagesData, onEvent)
                }
                is ChatState.ReadOnlyWithBuySubscription -> Column {
                    // The list gets the remaining height, so the buy button always stays visible
                    // under it.
                    Box(Modifier.weight(1f)) { Messages(chat.messagesData, onEvent) }
                    // The event comes from the state itself, not a fixed UIEvent.
                    Button(onClick = { onEvent(chat.clickBuySubscription) }, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                        Text(stringResource(R.string.common_buttons_buy_subscription))
                    }
                }
                is ChatState.ClosedDefault -> Closed(
                    icon = chat.data.iconId,
                    title = stringResource(chat.data.restrictionTitle),
                    text = chat.data.recommendationText,
                    button = stringResource(chat.data.actionButtonTitle)
                ) { onEvent(chat.data.action) }
                is ChatState.ClosedRequiredSubscription -> Closed(null, chat.message, "", stringResource(R.string.common_buttons_buy_subscription)) {
                    onEvent(UIEvent.ClickBuySubscriptionButton)
                }
                is ChatState.ClosedRequiredSubscriptionOrCoins -> Closed(
                    null,
                    chat.data.message,
                    stringResource(R.string.chat_titles_coins_price, chat.data.coinsPrice, chat.data.memberCoinBalance),
                    stringResource(R.string.common_buttons_buy_subscription)
                ) { onEvent(UIEvent.ClickBuySubscriptionButton) }
                is ChatState.ClosedAvailableOnlySuggestSend -> Column(Modifier.padding(16.dp)) {
                    // Each pickup line is a button that sends its text as a message at once, via
                    // ClickPickupLine and Wish.SendText.
                    Text(chat.data.message)
                    chat.data.pickupLines.forEach { line ->
                        TextButton(onClick = { onEvent(UIEvent.ClickPickupLine(line)) }) { Text(line) }
                    }
                }
                is ChatState.ClosedFilterAbilitySendGift -> Closed(null, chat.nickName, chat.message, stringResource(R.string.messages_send_gift_button_title)) {
                    // The gift button sends the same event as the menu's gift entry, which the
                    // transformer maps to Wish.ViewProfile.
                    onEvent(UIEvent.ClickContextSendGiftButton)
                }
            }
        }
        // Without write access there is no input field or attach or send button at all.
        if (details.messageBarData.canWriteMessages) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(4.dp)) {
                // A controlled field: the typed text is sent as ChangeMessageText and shows only
                // when the next view model carries it back.
                TextField(
                    value = details.messageInputValue,
                    onValueChange = { onEvent(UIEvent.ChangeMessageText(it)) },
                    placeholder = { Text(stringResource(R.string.chat_titles_write_message)) },
                    modifier = Modifier.weight(1f).testTag("message_input")
                )
                IconButton(onClick = { onEvent(UIEvent.ClickAttachPhotoButton) }) {
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.choose_from_gallery))
                }
                IconButton(onClick = { onEvent(UIEvent.ClickSendMessageButton) }) {
                    Icon(Icons.Default.Send, contentDescription = stringResource(R.string.chat_send))
                }
            }
        }
    }
    // Drawn after the column; each dialog appears only when its own flag is set.
    Dialogs(details, onEvent)
}

@Composable
private fun Messages(data: MessagesData, onEvent: (UIEvent) -> Unit) {
    // The scroll position kept across recompositions; both effects below read it.
    val listState = rememberLazyListState()
    // Total messages over all date groups. Example: groups of 3 and 2 give 5.
    val count = data.messages.values.sumOf { it.size }
    // The list runs from the newest message at the bottom; scrolling up to its top loads earlier ones.
    LaunchedEffect(listState, count) {
        // With reverseLayout the highest index is at the top. Example: 5 messages and 2 labels
        // make 7 items (0..6), and index 6 in view sends LoadPreviousMessages. Keying the effect
        // on count restarts the collector after each page, so it checks again.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { last -> if (last != null && last >= listState.layoutInfo.totalItemsCount - 1) onEvent(UIEvent.LoadPreviousMessages) }
    }
    // A new message at the bottom is scrolled to while the member is reading the newest ones (the
    // list keeps its place on the item shown when one comes before it).
    val newest = data.messages.values.firstOrNull()?.firstOrNull()?.id
    LaunchedEffect(newest) {
        // Example: a reader at index 0 or 1 jumps back to the bottom; one at index 5 stays where
        // they are.
        if (newest != null && listState.firstVisibleItemIndex <= 1) listState.scrollToItem(0)
    }
    // Returning here skips the list; the effects above are already started.
    if (count == 0 && !data.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.chat_titles_no_messages), color = Color.Gray) }
        return
    }
    // Index 0 is the bottom item, so the newest message sits at the bottom.
    LazyColumn(state = listState, reverseLayout = true, modifier = Modifier.fillMaxSize()) {
        // Each group adds its messages and then its date label, so the label ends up above them on
        // screen. Message ids must be unique across the whole list, and so must labels, because
        // LazyColumn rejects duplicate keys.
        data.messages.forEach { (label, messages) ->
            items(messages, key = { it.id }) { Bubble(it, onEvent) }
            item(key = "date_$label") {
                Text(label, color = Color.Gray, textAlign = TextAlign.Center, fontSize = 12.sp, modifier = Modifier.fillMaxWidth().padding(4.dp))
            }
        }
        // Added last, so the spinner shows at the top while earlier messages load.
        if (data.isLoading) item { Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator(Modifier.size(24.dp)) } }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Bubble(message: MessageType, onEvent: (UIEvent) -> Unit) {
    // The four Out types are drawn on the right; every other type is drawn on the left.
    val outgoing = message is MessageType.TextMessageOut || message is MessageType.ImageMessageOut ||
        message is MessageType.VoiceMessageOut || message is MessageType.DeletedMessageOut
    // Only sent text, image and voice messages carry a delivery status; deleted ones show none.
    val status = when (message) {
        is MessageType.TextMessageOut -> message.status
        is MessageType.ImageMessageOut -> message.status
        is MessageType.VoiceMessageOut -> message.status
        else -> null
    }
    Row(
        horizontalArrangement = if (outgoing) Arrangement.End else Arrangement.Start,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 2.dp)
    ) {
        Column(
            horizontalAlignment = if (outgoing) Alignment.End else Alignment.Start,
            modifier = Modifier
                .widthIn(max = 280.dp)
                .testTag("message_${message.id}")
                .background(if (outgoing) MaterialTheme.colors.primary.copy(alpha = 0.15f) else Color(0xFFEEEEEE), RoundedCornerShape(12.dp))
                .combinedClickable(onClick = {}, onLongClick = { onEvent(UIEvent.LongClickMessage(message.id)) })
                .padding(8.dp)
        ) {
            when (message) {
                is MessageType.TextMessageIn -> Text(message.message.text, fontSize = if (message.message.isEmoji) 32.sp else 16.sp)
                is MessageType.TextMessageOut -> Text(message.message.text, fontSize = if (message.message.isEmoji) 32.sp else 16.sp)
                is MessageType.ImageMessageIn -> AsyncImage(message.message.photoUrl, null, Modifier.size(200.dp))
                is MessageType.ImageMessageOut -> AsyncImage(message.message.photoUrl, null, Modifier.size(200.dp))
                is MessageType.VoiceMessageIn, is MessageType.VoiceMessageOut -> Text(stringResource(R.string.messages_titles_voice_message_snippet))
                is MessageType.DeletedMessageIn, is MessageType.DeletedMessageOut ->
                    Text(stringResource(R.string.messages_removed_item_title), color = Color.Gray)
            }
            // Shows the status as a small mark under the bubble, red for Error and gray otherwise;
            // the test tag names it by message id.
            status?.let {
                val mark = when (it) {
                    MessageStatus.Sending -> "…"
                    MessageStatus.Sent -> "✓"
                    MessageStatus.Read -> "✓✓"
                    MessageStatus.Error -> "!"
                }
                Text(mark, fontSize = 10.sp, color = if (it == MessageStatus.Error) Color.Red else Color.Gray, modifier = Modifier.testTag("status_${message.id}"))
            }
        }
    }
}

@Composable
private fun Notice(text: String) {
    // An empty text draws nothing.
    if (text.isNotEmpty()) Text(text, modifier = Modifier.fillMaxWidth().background(Color(0xFFFFF8E1)).padding(8.dp))
}

@Composable
private fun Closed(icon: Int?, title: String, text: String, button: String, onClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxSize().padding(24.dp)
    ) {
        icon?.let { Image(painterResource(it), null, Modifier.size(64.dp)) }
        if (title.isNotEmpty()) Text(title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        if (text.isNotEmpty()) Text(text, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
        Button(onClick = onClick, modifier = Modifier.padding(top = 16.dp)) { Text(button) }
    }
}

@Composable
private fun Dialogs(details: ViewModel.UiDetails, onEvent: (UIEvent) -> Unit) {
    // Each of the three dialogs checks its own flag, so they can show together.
    val menu = details.contextMenuData
    if (menu.visible) {
        // Dismissing sends ClickContextMenuDismissButton, which ends in Wish.CloseDialog; there
        // are no dialog buttons, only the entries.
        AlertDialog(
            onDismissRequest = { onEvent(UIEvent.ClickContextMenuDismissButton) },
            text = {
                Column {
                    // Default entries send their own event, Like entries show only the name and
                    // cannot be tapped, and Gift entries send ClickContextSendGiftButton.
                    menu.availableContextMenuItems.forEach { item ->
                        when (item) {
                            is ChatContextMenuItem.Default -> TextButton(onClick = { onEvent(item.action) }) { Text(item.text) }
                            is ChatContextMenuItem.Like -> Text(item.nickName)
                            is ChatContextMenuItem.Gift -> TextButton(onClick = { onEvent(UIEvent.ClickContextSendGiftButton) }) {
                                Text(stringResource(R.string.messages_send_gift_button_title))
                            }
                        }
                    }
                }
            },
            buttons = {}
        )
    }
    val confirm = details.needConfirmBlockUserDialogData
    // Any null action makes its button or the dismissal do nothing.
    if (confirm.needShow) {
        AlertDialog(
            onDismissRequest = { confirm.close?.let(onEvent) },
            text = { Text(confirm.title) },
            confirmButton = {
                TextButton(onClick = { confirm.positiveAction?.let(onEvent) }) { Text(confirm.positiveButton.ifEmpty { stringResource(R.string.yes) }) }
            },
            dismissButton = {
                TextButton(onClick = { (confirm.negativeAction ?: confirm.close)?.let(onEvent) }) {
                    Text(confirm.negativeButton.ifEmpty { stringResource(R.string.common_cancel) })
                }
            }
        )
    }
    val error = details.needShowErrorDialog
    // Dismissing and pressing OK both send the same error.action.
    if (error.needShow) {
        AlertDialog(
            onDismissRequest = { onEvent(error.action) },
            text = { Text(error.text) },
            confirmButton = { TextButton(onClick = { onEvent(error.action) }) { Text(stringResource(R.string.ok)) } }
        )
    }
}
