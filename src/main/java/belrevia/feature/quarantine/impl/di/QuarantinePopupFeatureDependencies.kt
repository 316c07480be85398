/*
 * Lists the four values QuarantineFeatureComponent reads from its host: the profile source behind
 * the repository, the dispatchers for store factories, the phone confirmation API and the main
 * activity class.
 */
package belrevia.feature.quarantine.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * What the host app supplies to the quarantine feature.
 */
interface QuarantinePopupFeatureDependencies : BaseDependencies {
    val myProfileDataSource: MyProfileDataSource
    val dispatchersProvider: DispatchersProvider
    val phoneNumberConfirmApiService: PhoneNumberConfirmApiService
    /**
     * The component's mainActivityClass returns this unchanged on each read.
     */
    val mainActivityClass: Class<*>
}
