/*
 * Models one chat message as immutable data: its two ids and date, whether it came in or went out,
 * and what it carries. Direction, outbox status, error kind and content type are sealed
 * hierarchies, so a when over any of them can be exhaustive without an else branch, and a change
 * is made with copy().
 */
package com.bratevan.net.models.entities.main.chat

data class Message(
    ////╓────────────────────────────────────────────────────────────────────────────╖
    ////║                                   PARAMS                                   ║
    ////╙────────────────────────────────────────────────────────────────────────────╜
    val localId: Long,
    val id: Int,
    val direction: Direction,
    val type: Type,
    val date: Long
) {
    ////╓────────────────────────────────────────────────────────────────────────────╖
    ////║                                   DIRECTION                                ║
    ////╙────────────────────────────────────────────────────────────────────────────╜
    sealed class Direction {
        /**
         * Incoming message; only the companion's id is kept, with no delivery status.
         */
        data class Inbox(val companionUserId: Int) : Direction()

        /**
         * Outgoing message with its send state; editableEndDate is nullable and defaults to null,
         * so it may be absent.
         */
        data class Outbox(
            val companionUserId: Int,
            val status: Status,
            val editableEndDate: Long? = null
        ) : Direction() {
            ////╓────────────────────────────────────────────────────────────────────────────╖
            ////║                                   STATUS                                   ║
            ////╙────────────────────────────────────────────────────────────────────────────╜
            sealed class Status {
                /**
                 * Sending, Sent and Read are payload-free singleton objects, so a when can match
                 * them directly.
                 */
                object Sending : Status()
                object Sent : Status()
                object Read : Status()

                /**
                 * As a data class, two errors with the same type and message compare equal.
                 */
                data class Error(val type: Type, val message: String) : Status() {
                    ////╓────────────────────────────────────────────────────────────────────────────╖
                    ////║                                   TYPE                                     ║
                    ////╙────────────────────────────────────────────────────────────────────────────╜
                    sealed class Type {
                        /**
                         * Sealed with exactly two error kinds: User and Network.
                         */
                        object User : Type()
                        object Network : Type()
                    }
                }
            }
        }
    }

    ////╓────────────────────────────────────────────────────────────────────────────╖
    ////║                                   TYPE                                     ║
    ////╙────────────────────────────────────────────────────────────────────────────╜
    sealed class Type {
        data class Text(
            val text: String,
            val isEdited: Boolean = false
        ) : Type()

        /**
         * Voice and Photo both set uploadingProgress to 0 when it is not passed.
         */
        data class Voice(
            val url: String,
            val uploadingProgress: Int = 0
        ) : Type()

        data class Photo(
            val photoParams: PhotoParams,
            val uploadingProgress: Int = 0
        ) : Type()

        /**
         * Deleted holds no content, so nothing from the message's earlier type is kept in it.
         */
        object Deleted : Type()
    }

    ////╓────────────────────────────────────────────────────────────────────────────╖
    ////║                                   PhotoParams                              ║
    ////╙────────────────────────────────────────────────────────────────────────────╜
    data class PhotoParams(
        val isBlur: Boolean = false,
        val url: String,
        val thumbUrl: String,
        val thumbUrlBlur: String = "",
        val useCache: Boolean,
        val width: Int,
        val height: Int,
        val thumbWidth: Int,
        val thumbHeight: Int,
        val uploadUrl: String? = null
    )
}
