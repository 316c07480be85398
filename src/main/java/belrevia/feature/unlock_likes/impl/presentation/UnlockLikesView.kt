/*
 * Groups the dialog's render model, which starts at Loading, and the three click events the screen
 * emits.
 */
package belrevia.feature.unlock_likes.impl.presentation

class UnlockLikesView {
    data class Model(
        val unlockLikesUiData: UnlockLikesUiData = UnlockLikesUiData.Loading
    )
    sealed class Event{
        object ClickCloseButton: Event()
        object ClickGetAbonementButton: Event()
        object ClickGetLikesButton: Event()
    }
}
