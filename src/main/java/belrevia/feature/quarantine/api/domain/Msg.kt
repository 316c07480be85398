package belrevia.feature.quarantine.api.domain

/**
 * What the quarantine store's executor tells its reducer.
 */
internal sealed class Msg {
    data class UpdateQuarantineType(val type: QuarantineStore.State.QuarantineType) : Msg()
    data object OutOfQuarantine : Msg()
}
