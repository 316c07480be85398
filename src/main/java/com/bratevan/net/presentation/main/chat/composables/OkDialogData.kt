package com.bratevan.net.presentation.main.chat.composables

import com.bratevan.net.presentation.main.chat.UIEvent

/**
 * A message with one button; nothing is shown by default.
 */
data class OkDialogData(val needShow: Boolean = false, val text: String = "", val action: UIEvent)
