/*
 * Sealed set of inputs for the auth business layer: wrappers carry a user wish, global news or
 * server config status, and payload-free singletons trigger step checks or event sends.
 */
package belrevia.feature.auth.impl.domain.business

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource

internal sealed class Action {
    data object Init: Action()
    data class Execute(val wish: LoginFeature.Wish): Action()
    data class ExecuteGlobalNews(val event: GlobalNewsDataSource.GlobalNews): Action()
    data class ChangeAppConfig(val appConfig: ServerDrivenAppConfigDataSource.Status): Action()
    /**
     * Being sealed, the hierarchy lets a `when` over Action be exhaustive without an else branch.
     */
    data object SignInNextStepAllowCheck: Action()
    data object SignUpNextStepAllowCheck: Action()
    data object RecoveryNextStepAllowCheck: Action()
    data object SendSignInEvent: Action()
    data object SendSignUpEvent: Action()
}
