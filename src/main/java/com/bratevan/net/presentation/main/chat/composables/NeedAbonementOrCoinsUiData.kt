package com.bratevan.net.presentation.main.chat.composables

import belrevia.core.utils.presentation.common.composables.AbonementButtonType

/**
 * The chat opens with a subscription or for coins: [yourCoinBalance] is the price,
 * [memberCoinBalance] what the member has; [hasUnreadMessages] is the server's text.
 */
data class NeedAbonementOrCoinsUiData(
    val hasUnreadMessages: String,
    val abonementButtonType: AbonementButtonType,
    val yourCoinBalance: Int,
    val memberCoinBalance: Int,
    val canSpendCoins: Boolean,
)
