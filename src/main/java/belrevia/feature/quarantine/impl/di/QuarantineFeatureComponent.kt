/*
 * Builds the quarantine feature's objects from the host's dependencies. It creates one
 * QuarantineRepositoryImpl with the component and shares it with every store factory. It builds a
 * new store factory or phone confirmation on each call.
 */
package belrevia.feature.quarantine.impl.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import belrevia.feature.phone_number.impl.data.PhoneNumberConfirmRepositoryImpl
import belrevia.feature.quarantine.api.QuarantineFeatureApi
import belrevia.feature.quarantine.api.domain.QuarantineNavigator
import belrevia.feature.quarantine.api.domain.QuarantineRepository
import belrevia.feature.quarantine.api.domain.QuarantineStoreFactory
import belrevia.feature.quarantine.impl.data.QuarantineRepositoryImpl

/**
 * The quarantine feature built from its host's dependencies; one repository for the feature's life.
 */
class QuarantineFeatureComponent(
    private val dependencies: QuarantinePopupFeatureDependencies,
) : QuarantineFeatureApi {

    /**
     * Created once, so each QuarantineStoreFactory and its Profile read this same repository.
     */
    override val quarantineRepository: QuarantineRepository =
        QuarantineRepositoryImpl(dependencies.myProfileDataSource)

    override val mainActivityClass: Class<*>
        get() = dependencies.mainActivityClass

    /**
     * Each call gets a new DefaultStoreFactory and Profile. Only the repository and dispatchers
     * are shared between calls, and the navigator comes from the calling screen.
     */
    override fun quarantineStoreFactory(navigator: QuarantineNavigator): QuarantineStoreFactory =
        QuarantineStoreFactory(
            storeFactory = DefaultStoreFactory(),
            profile = QuarantineStoreFactory.Profile(dependencies.myProfileDataSource, quarantineRepository),
            profileRepository = quarantineRepository,
            dispatchers = dependencies.dispatchersProvider,
            navigator = navigator,
        )

    /**
     * Builds a new feature and repository on each call and keeps no reference to either.
     */
    override fun phoneNumberConfirmFeature(): PhoneNumberConfirmFeature =
        PhoneNumberConfirmFeature(PhoneNumberConfirmRepositoryImpl(dependencies.phoneNumberConfirmApiService))
}
