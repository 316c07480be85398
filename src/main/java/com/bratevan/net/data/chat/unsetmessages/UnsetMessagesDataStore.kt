package com.bratevan.net.data.chat.unsetmessages

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Keeps what a member typed in a chat but did not send, one text per companion.
 */
interface UnsetMessagesDataStore {

    /** Completes empty when nothing is kept for this companion. */
    fun getUnsetMessageTextByUserId(userId: Int): Maybe<String>

    fun saveUnsetMessageText(userId: Int, messageText: String): Completable
}
