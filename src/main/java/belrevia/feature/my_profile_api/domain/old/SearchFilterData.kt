package belrevia.feature.my_profile_api.domain.old

/**
 * The older search-filter setters, shared with com.bratevan.net.data.myprofile.
 */
interface SearchFilterData : com.bratevan.net.data.myprofile.SearchFilterData
