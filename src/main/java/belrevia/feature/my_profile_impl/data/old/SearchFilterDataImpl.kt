package belrevia.feature.my_profile_impl.data.old

import android.content.Context
import belrevia.feature.my_profile_api.domain.old.SearchFilterData

/**
 * Writes through the app's own com.bratevan.net.data.myprofile.SearchFilterDataImpl.
 */
class SearchFilterDataImpl(context: Context) :
    SearchFilterData,
    com.bratevan.net.data.myprofile.SearchFilterData by com.bratevan.net.data.myprofile.SearchFilterDataImpl(context)
