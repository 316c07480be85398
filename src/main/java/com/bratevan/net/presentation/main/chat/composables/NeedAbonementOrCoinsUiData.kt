package com.bratevan.net.presentation.main.chat.composables

import belrevia.core.utils.presentation.common.composables.AbonementButtonType

/**
 * The chat opens with a subscription or for coins: [coinsPrice] is the price,
 * [memberCoinBalance] what the member has; [message] is the server's text.
 */
data class NeedAbonementOrCoinsUiData(
    val message: String,
    val abonementButtonType: AbonementButtonType,
    val coinsPrice: Int,
    val memberCoinBalance: Int,
    val canSpendCoins: Boolean,
)
