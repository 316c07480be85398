/*
 * UI state for a profile ad slot, which defaults to no ad and not closeable.
 */
package belrevia.feature.advertising.impl.presentation

import belrevia.feature.advertising.api.domain.models.AdGroupEntity

data class ProfileAdvertisingUIData(
    val adItem: AdGroupEntity.Item? = null,
    val closeable: Boolean = false
)
