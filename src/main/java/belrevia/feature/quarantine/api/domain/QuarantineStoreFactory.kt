package belrevia.feature.quarantine.api.domain

import com.arkivanov.mvikotlin.core.store.StoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.news.QuarantineNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import kotlinx.coroutines.Job

/**
 * What QuarantineStoreImpl is built from. quarantineJob is the screen's wait for the server to lift
 * the quarantine (a selfie under review); the store cancels it when the member is sent elsewhere.
 */
class QuarantineStoreFactory(
    val storeFactory: StoreFactory,
    val profile: Profile,
    val profileRepository: QuarantineRepository,
    val dispatchers: DispatchersProvider,
    val navigator: QuarantineNavigator,
) {
    var quarantineJob: Job? = null

    fun create(): QuarantineStore = QuarantineStoreImpl(this)

    /**
     * The member's profile as the store reads it: the quarantine and the screen the app opens on.
     */
    class Profile(
        private val myProfileDataSource: MyProfileDataSource,
        private val repository: QuarantineRepository,
    ) {
        val state: State
            get() = State(
                quarantineType = repository.currentQuarantineType().toStateType(),
                appDefaultScreen = myProfileDataSource.getMyProfile().appDefaultScreen,
            )

        data class State(
            val quarantineType: QuarantineStore.State.QuarantineType,
            val appDefaultScreen: MyProfile.AppDefaultScreen,
        )
    }
}

fun QuarantineNews.Type.toStateType(): QuarantineStore.State.QuarantineType = when (this) {
    QuarantineNews.Type.None -> QuarantineStore.State.QuarantineType.None
    QuarantineNews.Type.Phone -> QuarantineStore.State.QuarantineType.Phone
    QuarantineNews.Type.Selfie -> QuarantineStore.State.QuarantineType.Selfie
}
