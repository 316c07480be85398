package belrevia.core.utils.domain.models

/**
 * What a mapper made ([result], null when it could make nothing) and what it found wrong on the
 * way ([errors], for the logs).
 */
data class MapperResult<out T : Any>(
    val result: T?,
    val errors: List<String>?
)
