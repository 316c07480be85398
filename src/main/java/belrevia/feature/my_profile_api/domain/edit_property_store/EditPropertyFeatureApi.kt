/*
 * Contract through which another module obtains the shared edit-property store.
 */
package belrevia.feature.my_profile_api.domain.edit_property_store

import com.bratevan.module_injector.BaseAPI

interface EditPropertyFeatureApi: BaseAPI {
    fun getEditPropertyStore(): EditPropertyStore
}
