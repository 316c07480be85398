package belrevia.feature.quarantine.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import belrevia.feature.quarantine.api.domain.QuarantineNavigator
import belrevia.feature.quarantine.api.domain.QuarantineRepository
import belrevia.feature.quarantine.api.domain.QuarantineStoreFactory

/**
 * What the quarantine feature gives the screen that hosts it.
 */
interface QuarantineFeatureApi : BaseAPI {

    val quarantineRepository: QuarantineRepository

    /** The screen the member goes back to once out of quarantine. */
    val mainActivityClass: Class<*>

    /** A new store's ingredients for a quarantine screen that navigates with [navigator]. */
    fun quarantineStoreFactory(navigator: QuarantineNavigator): QuarantineStoreFactory

    /** A new phone confirmation for the screen, which disposes of it with its view. */
    fun phoneNumberConfirmFeature(): PhoneNumberConfirmFeature
}
