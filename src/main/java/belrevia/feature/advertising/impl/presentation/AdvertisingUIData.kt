package belrevia.feature.advertising.impl.presentation

import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.Placement

/**
 * An ad of a list: the item of the list's ad group picked for that place, and the list it is in.
 */
data class AdvertisingUIData(
    val adGroupItem: AdGroupEntity.Item?,
    val placement: Placement,
)
