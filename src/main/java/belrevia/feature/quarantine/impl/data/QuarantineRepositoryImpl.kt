/*
 * Reads the quarantine type from MyProfileDataSource. The current value comes straight from the
 * loaded profile. The stream skips null profiles and emits only when the type changes. refresh
 * asks the data source to reload, and the reload reaches observers through the stream.
 */
package belrevia.feature.quarantine.impl.data

import belrevia.feature.app_events.api.news.QuarantineNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.quarantine.api.domain.QuarantineRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The quarantine comes with the member's profile; asking again reloads the profile.
 */
class QuarantineRepositoryImpl(
    private val myProfileDataSource: MyProfileDataSource,
) : QuarantineRepository {

    override fun currentQuarantineType(): QuarantineNews.Type =
        myProfileDataSource.getMyProfile().quarantineType

    /**
     * distinctUntilChanged drops profile updates that keep the same type. A type that goes Phone,
     * Phone, None emits Phone, then None.
     */
    override fun observeQuarantineType(): Flow<QuarantineNews.Type> =
        myProfileDataSource.observeMyProfile()
            .filterNotNull()
            .map { it.quarantineType }
            .distinctUntilChanged()

    override fun refresh() {
        myProfileDataSource.refreshProfile()
    }
}
