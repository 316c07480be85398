package belrevia.feature.search_criteria.api

import kotlinx.coroutines.flow.Flow

/**
 * The member's search criteria, kept on the device and sent to the server on request.
 */
interface SearchCriteriaDataSource : SearchFilterDataSource {

    fun observeSearchCriteria(): Flow<SearchCriteriaData>

    /**
     * Reads the stored criteria; keys never written give the defaults.
     */
    fun loadSearchCriteria(): SearchCriteriaData

    /**
     * Stores the criteria and, when [sync] is true, sends them to the server as well.
     */
    fun saveSearchCriteria(data: SearchCriteriaData, sync: Boolean = true)
}
