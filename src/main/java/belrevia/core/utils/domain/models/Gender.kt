package belrevia.core.utils.domain.models

/**
 * A member's gender as the domain layer sees it.
 */
sealed class Gender {
    data object Male : Gender()
    data object Female : Gender()
}
