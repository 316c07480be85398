/*
 * Declares what the my-profile feature exposes to other modules: its profile data source and
 * search filter data.
 */
package belrevia.feature.my_profile_api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.old.SearchFilterData

interface MyProfileFeatureApi: BaseAPI {
    val myProfileDataSource: MyProfileDataSource
    val searchFilterData: SearchFilterData
}
