package belrevia.core.routing.api.domain

/**
 * A screen of the main host that the app's logic can ask for, without knowing how it is shown.
 * GlobalRouting turns a list of them into the chain of screens.
 */
sealed class RouteScreen {
    data object Search : RouteScreen()
    data object GameSympathies : RouteScreen()
    data object Permissions : RouteScreen()
    data object Welcome : RouteScreen()
    data object AddAvatar : RouteScreen()
    data object MatchSympathies : RouteScreen()
    data object Sympathies : RouteScreen()
    data object Messages : RouteScreen()
    data object Guests : RouteScreen()
    data object Gifts : RouteScreen()
    data object Polls : RouteScreen()
    data object Settings : RouteScreen()
    data object MyProfile : RouteScreen()
    data object MyPhotos : RouteScreen()
    data object SearchCriteria : RouteScreen()
    data object ConfirmEmail : RouteScreen()
    data object GetAbonement : RouteScreen()
    data object Balance : RouteScreen()
    data object DailyRewards : RouteScreen()
    data object Help : RouteScreen()

    data class Profile(val username: String, val userId: Int = 0) : RouteScreen()
    data class Chat(val memberId: Int, val username: String) : RouteScreen()
}
