package com.bratevan.net.presentation.main.chat.composables.messages

/**
 * An image message: the address to show, whether it is blurred, and its size (width, height).
 */
data class ImageMessageData(val photoUrl: String?, val isBlur: Boolean, val size: Pair<Int, Int>)
