package belrevia.feature.unlock_likes.api.domain

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LogoutEvent
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

/**
 * Unlocking more likes for today with coins, once the day's free ones are used up: the offer the
 * server made (so many likes for a price), the player's coins, and the subscription the offer may
 * ask for.
 */
interface UnlockLikesStore : Store<UnlockLikesStore.Intent, UnlockLikesStore.State, UnlockLikesStore.Label> {

    sealed class Intent {
        data object PayLikes : Intent()
        data object GetAbonement : Intent()
        data object Exit : Intent()
    }

    data class State(
        val likes: Int = 0,
        val price: Int = 0,
        val needAbonement: Boolean = false,
        val inWallet: Int = 0,
        val enoughCoins: Boolean = false,
        val loading: Boolean = false,
    )

    sealed class Label {
        data object NavigationBack : Label()
        data object NavigationGetAbonement : Label()
        data object NavigationGetCoins : Label()
        data class ServiceError(val message: String) : Label()
        data object NetworkError : Label()
    }

    sealed class Action {
        data object Init : Action()
        data class ChangeCoinsValue(val coins: Int) : Action()
        data object Close : Action()
    }

    /**
     * Reads the offer first, then follows the player's coins as the profile reloads; signing out
     * closes the screen.
     */
    class UnlockLikesBootstrapper(
        private val myProfileDataSource: MyProfileDataSource,
        private val globalNewsDataSource: GlobalNewsDataSource,
        private val dispatchersProvider: DispatchersProvider,
    ) : CoroutineBootstrapper<Action>(dispatchersProvider.main) {

        override fun invoke() {
            dispatch(Action.Init)
            scope.launch {
                globalNewsDataSource.observeNews().asFlow().collect { news ->
                    withContext(dispatchersProvider.main) {
                        when (news) {
                            is UpdatedMyProfileDataNews -> dispatch(Action.ChangeCoinsValue(myProfileDataSource.getMyProfile().coins))
                            is LogoutEvent -> dispatch(Action.Close)
                        }
                    }
                }
            }
        }
    }
}
