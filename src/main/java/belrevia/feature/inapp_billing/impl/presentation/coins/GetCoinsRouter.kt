/*
 * Navigation actions GetCoinsBinder calls when the store emits navigation labels.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

interface GetCoinsRouter {
    fun navigateBack()
    fun openWheelOfFortune()
    fun openDailyRewards()
    fun openInviteFriends()
}
