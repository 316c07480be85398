/*
 * Maps each view click event to the store intent it triggers.
 */
package belrevia.feature.unlock_likes.impl.presentation

import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore

/**
 * A when used as a value must cover every event, so a new event type needs a branch here before
 * the code compiles.
 */
val eventToIntent: (UnlockLikesView.Event) -> UnlockLikesStore.Intent = { event ->
    when (event) {
        UnlockLikesView.Event.ClickGetLikesButton -> UnlockLikesStore.Intent.PayLikes
        UnlockLikesView.Event.ClickCloseButton -> UnlockLikesStore.Intent.Exit
        UnlockLikesView.Event.ClickGetAbonementButton -> UnlockLikesStore.Intent.GetAbonement
    }
}
