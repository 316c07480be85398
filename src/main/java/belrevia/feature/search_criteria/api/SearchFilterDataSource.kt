package belrevia.feature.search_criteria.api

/**
 * Resets the search filter, for a link that opens the search as it is for a new member.
 */
interface SearchFilterDataSource {

    fun resetFilter()
}
