/*
 * Completes a paid go-back by showing the previous member with the come-back button in place of
 * the go-back button and keeping the current frequency index. It then hides the not-allowed
 * warning and dispatches success.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

class PayGoBackSuccessAction(
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, Nothing, GameOfSympathyStore.Label>,
    private val members: List<GameOfSympathyMember>,
    private val index: Int
) {
    fun run() {
        // index must be at least 1, because the member at index - 1 is shown.
        scope.dispatch(
            Msg.ShowUser(
                user = members[index - 1],
                showGoBackButton = false,
                showComeBackButton = true,
                frequencyIndex = scope.state().frequencyIndex
            )
        )
        scope.dispatch(Msg.HideGoBackNotAllowedWarning)
        scope.dispatch(Msg.PayGoBackSuccess)
    }
}
