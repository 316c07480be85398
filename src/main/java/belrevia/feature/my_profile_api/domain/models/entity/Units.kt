package belrevia.feature.my_profile_api.domain.models.entity

/**
 * How the member wants heights and weights shown.
 */
sealed class Units {
    data object Metric : Units()
    data object British : Units()
    data object Mixed : Units()
}
