package belrevia.feature.search_criteria.api

import com.bratevan.module_injector.BaseAPI

/**
 * Search Criteria Feature API
 */
interface SearchCriteriaFeatureApi : BaseAPI{

    /**
     * Search Criteria Data Source
     */
    val dataSource: SearchCriteriaDataSource
}
