package com.bratevan.net.dialogs

import belrevia.feature.chat.api.domain.models.Message
import com.bratevan.net.features.main.chat.ChatFeature
import com.bratevan.net.features.main.chat.State
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The chat's history: a refresh keeps only the newest page, so the earlier pages can be
 * loaded again after it.
 */
class ChatHistoryPagesTest {

    private fun text(id: Long) = Message(id, id, Message.Direction.Inbox(7), Message.Type.Text("Message $id"))

    @Test
    fun aRefreshAfterTheOldestPageLetsTheEarlierPagesLoadAgain() {
        // Every page was loaded, down to the oldest.
        val allPages = State(7, chatHistory = State.ChatHistory(7, (1L..40L).map(::text), hasPreviousMessages = false))

        val refreshed = ChatFeature.ReducerImpl()(allPages, ChatFeature.Effect.HistoryLoaded(
            (21L..40L).map(::text), State.Restriction.WithNoRestriction, hasPrevious = true, previous = false))

        assertTrue(refreshed.chatHistory.hasPreviousMessages)
    }
}
