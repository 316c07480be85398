@file:JvmName("CoreNetworkApiExt")

package belrevia.core.network.api

import belrevia.core.utils.domain.models.Gender

/**
 * The gender id the API takes in its gender fields: 1 for male, 2 for female.
 */
fun Gender.toEntityValue(): Int = when (this) {
    Gender.Male -> 1
    Gender.Female -> 2
}
