package belrevia.feature.quarantine.api.domain

/**
 * Where the quarantine screen leads: to the confirmation the server asks for, or out of
 * quarantine to the member's default screen.
 */
interface QuarantineNavigator {
    fun openPhone()
    fun openSelfie()
    fun openSearch()
    fun openGameSympathies()
}
