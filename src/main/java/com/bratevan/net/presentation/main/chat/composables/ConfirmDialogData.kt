package com.bratevan.net.presentation.main.chat.composables

import com.bratevan.net.presentation.main.chat.UIEvent

/**
 * A question with two buttons. By default nothing is shown; a button left without its title shows
 * the usual one (yes / cancel). The actions are the chat's events; a screen that reacts to the
 * buttons itself (the dialogs list) leaves them null.
 */
data class ConfirmDialogData(
    val needShow: Boolean = false,
    val title: String = "",
    val positiveButton: String = "",
    val negativeButton: String = "",
    val close: UIEvent? = null,
    val positiveAction: UIEvent? = null,
    val negativeAction: UIEvent? = null,
)
