package belrevia.core.utils.domain.models.profile

/**
 * Whether a member is online, with the text shown for it ("online", "was here 2 hours ago").
 */
data class OnlineStatus(
    val status: Status = Status.Offline,
    val text: String = "",
) {
    sealed class Status {
        data object Online : Status()
        data object Offline : Status()
    }
}
