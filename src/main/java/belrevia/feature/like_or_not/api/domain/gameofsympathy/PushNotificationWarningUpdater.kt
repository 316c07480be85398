/*
 * Sets the push-notification warning to notify while keeping its existing wasShown flag.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class PushNotificationWarningUpdater(
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, *, *>,
) {

    /**
     * Dispatches on the calling thread with no dispatcher switch, unlike the flow observers.
     */
    fun run() {
        scope.dispatch(
            Msg.ChangeTurnOnPushNotifyWarningVisibility(
                pushNotificationWarning = GameOfSympathyStore.State.PushNotificationWarningData(
                    wasShown = scope.state().pushNotificationWarning.wasShown,
                    shouldNotify = true
                )
            )
        )
    }
}
