/*
 * Describes what the unlock screen shows: a loading state, or an offer with likes, price, wallet
 * balance and whether coins suffice, with NeedAbonement also carrying the abonement button type.
 */
package belrevia.feature.unlock_likes.impl.presentation

import belrevia.core.utils.presentation.common.composables.AbonementButtonType

sealed class UnlockLikesUiData {
    object Loading: UnlockLikesUiData()

    data class NeedAbonement(
        val abonementButtonType: AbonementButtonType,
        val likes: Int,
        val price: Int,
        val enoughCoins: Boolean,
        val inWallet: Int
    ): UnlockLikesUiData()

    data class NotNeedAbonement(
        val likes: Int,
        val price: Int,
        val enoughCoins: Boolean,
        val inWallet: Int
    ): UnlockLikesUiData()
}
