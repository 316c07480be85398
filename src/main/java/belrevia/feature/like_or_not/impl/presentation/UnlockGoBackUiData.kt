package belrevia.feature.like_or_not.impl.presentation

import belrevia.core.utils.presentation.common.composables.AbonementButtonType

/**
 * The offer to go back to the member voted on last: its cost in coins against the player's coins,
 * and whether it needs a subscription too.
 */
data class UnlockGoBackUiData(
    val type: Type,
    val isLookMale: Boolean,
) {
    sealed class Type {
        abstract val cost: Int
        abstract val isEnoughPoints: Boolean
        abstract val currentPoints: Int

        data class NeedAbonement(
            val typeAbonement: AbonementButtonType,
            override val cost: Int,
            override val isEnoughPoints: Boolean,
            override val currentPoints: Int,
        ) : Type()

        data class NotNeedAbonement(
            override val cost: Int,
            override val isEnoughPoints: Boolean,
            override val currentPoints: Int,
        ) : Type()
    }
}
