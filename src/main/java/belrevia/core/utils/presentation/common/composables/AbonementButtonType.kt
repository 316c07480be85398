package belrevia.core.utils.presentation.common.composables

/**
 * The subscription button's offer: the free trial or the paid subscription.
 */
sealed class AbonementButtonType {
    data object Free : AbonementButtonType()
    data object Paid : AbonementButtonType()
}
