/*
 * Declares the navigation actions the unlock-likes feature can request.
 */
package belrevia.feature.unlock_likes.api.domain

interface UnlockLikesRouter {

    fun closeScreen()

    fun openPaywall()
}
