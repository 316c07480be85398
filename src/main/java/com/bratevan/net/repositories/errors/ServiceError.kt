package com.bratevan.net.repositories.errors

/**
 * A failure the server or a store reported for a request, with the text to show for it (msg); the
 * subclasses name what failed.
 */
open class ServiceError(open val msg: String? = null) : Exception() {

    override val message: String?
        get() = msg
}
