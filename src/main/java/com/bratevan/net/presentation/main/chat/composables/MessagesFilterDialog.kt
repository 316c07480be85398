package com.bratevan.net.presentation.main.chat.composables

/**
 * The dialog of the member's message filter (who may write to them).
 */
sealed class MessagesFilterDialogState {
    data object Idle : MessagesFilterDialogState()
    data object Loading : MessagesFilterDialogState()
    data class Success(val title: String, val items: List<MessagesFilterDialogItem>) : MessagesFilterDialogState()
    data class Error(val message: String) : MessagesFilterDialogState()
}

data class MessagesFilterDialogItem(val typeId: String, val name: String, val isChecked: Boolean)
