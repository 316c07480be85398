package belrevia.feature.social_networks.api.domain.models

/**
 * The outcome of the Google sign-in: its server auth code, a failure, or the member's cancel.
 */
sealed class GoogleAuthResult {
    data class Success(val authCode: String) : GoogleAuthResult()
    data class Error(val message: String) : GoogleAuthResult()
    data object Cancelled : GoogleAuthResult()
}
