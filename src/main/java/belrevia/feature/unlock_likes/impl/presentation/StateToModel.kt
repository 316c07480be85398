/*
 * Turns store state into the view model. It picks the abonement or no-abonement UI variant from
 * needAbonement and copies likes, price and wallet balance into the chosen variant.
 */
package belrevia.feature.unlock_likes.impl.presentation

import android.content.res.Resources
import android.util.Log
import belrevia.core.utils.presentation.common.composables.AbonementButtonType
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore

class StateToModel(
    private val resources: Resources,
) : (UnlockLikesStore.State) -> UnlockLikesView.Model {

    override fun invoke(state: UnlockLikesStore.State): UnlockLikesView.Model {
        Log.e("StateToModel", "invoke state $state")

        // Only the abonement variant carries a button type, and it is always Paid here.
        val uiData: UnlockLikesUiData = if (state.needAbonement) {
            // enoughCoins is true when the wallet covers the price exactly or with coins to spare.
            // For example, inWallet 50 with price 50 gives true, and 49 gives false.
            UnlockLikesUiData.NeedAbonement(
                abonementButtonType = AbonementButtonType.Paid,
                likes = state.likes,
                price = state.price,
                enoughCoins = state.inWallet >= state.price,
                inWallet = state.inWallet,
            )
        } else {
            UnlockLikesUiData.NotNeedAbonement(
                likes = state.likes,
                price = state.price,
                enoughCoins = state.inWallet >= state.price,
                inWallet = state.inWallet,
            )
        }

        return UnlockLikesView.Model(
            unlockLikesUiData = uiData
        )
    }
}
