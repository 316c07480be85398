package belrevia.feature.search_criteria.api

import belrevia.core.utils.domain.models.Gender

data class SearchCriteriaData(
    val ageFrom: Int,
    val ageTo: Int,
    val gender: Gender,
    val geoId: Int,
    val lookGeoLocation:String,
    val lookGeoLocationShort: String,
    val withPhoto: Boolean?,
    val withEducation: Boolean,
    val withoutChildren: Boolean,
    val distance: Int,
    val lookTargetIds: Set<String>,
    val lookTargetTitles: Set<String>,
    val gLookTargetIds: Set<String>?,
    val gLookTargetTitles: Set<String>?,
    val searchLocationType: SearchLocationType,
    val activeType: ActiveType
) {

    /**
     * Differences in behavior during search.
     *
     * @property [All] No activity filter
     * @property [Recently] Recently
     * @property [OnlineOnly] Online
     */
    sealed class ActiveType {
        data object All: ActiveType()
        data object Recently: ActiveType()
        data object OnlineOnly: ActiveType()
    }

    /**
     * Region selection type for search.
     *
     * @property [Region] Search by region
     * @property [Nearby] Search nearby
     */
    sealed class SearchLocationType {
        data object Region : SearchLocationType()
        data object Nearby : SearchLocationType()
    }



    /**
     * A null set gives an empty string; a set of "a" and "b" gives "a, b".
     */
    val gLookTargetTitlesText: String
        get() = gLookTargetTitles?.joinToString(", ") ?: ""



    /**
     * An empty set gives an empty string.
     */
    val lookTargetTitlesText: String
        get() = lookTargetTitles.joinToString(", ")
}
