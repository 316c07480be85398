package belrevia.core.utils.presentation.common.composables

/**
 * Which subscription button a paid offer shows: the free trial or the paid subscription.
 */
sealed class AbonementButtonType {
    data object Free : AbonementButtonType()
    data object Paid : AbonementButtonType()
}
