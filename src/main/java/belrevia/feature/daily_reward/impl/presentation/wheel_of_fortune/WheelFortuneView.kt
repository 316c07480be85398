/*
 * Defines the wheel screen's state and inputs. Model is the immutable snapshot the fragment draws,
 * with nested sealed types for the spin button, the loading of the sectors and the state of a
 * spin. Event lists every tap, and the end of a spin, that the fragment reports.
 * WheelFortuneUiItem is one sector, holding either coins or spins.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune

import androidx.annotation.StringRes
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem

/**
 * Screen contract of the wheel: Model is what it shows, Event what the member does.
 */
class WheelFortuneView {

    /**
     * The defaults describe a fresh screen: sectors loading, no spin under way, an enabled free
     * spin button and no alert.
     */
    data class Model(
        val freeSpins: Int = 0,
        val servicePrice: Int = 0,
        val spinButtonType: SpinButtonType = SpinButtonType.Free,
        val abonementExtraLabelType: ExtraLabel? = null,
        @StringRes val abonementExtraLabelRes: Int? = null,
        @StringRes val doubleRewardTitleRes: Int? = null,
        val inWallet: Int = 0,
        val freeSpinDate: Long = 0L,
        val hasAbonement: Boolean = false,
        val initStatus: InitStatus = InitStatus.Loading,
        val spinStatus: SpinStatus = SpinStatus.Idle,
        val isSpinButtonEnabled: Boolean = true,
        val abonementOption: Pair<String, String>? = null,
        val discountPercentage: Int = 0,
        val errorAlertDialogUIData: AlertDialogUIData? = null,
    ) {
        sealed class SpinButtonType {
            data object Free : SpinButtonType()
            data class Buy(val price: Int) : SpinButtonType()
        }

        sealed class InitStatus {
            data object Loading : InitStatus()
            data object Error : InitStatus()
            data class Success(val rewardItems: List<WheelFortuneUiItem>) : InitStatus()
        }

        /**
         * Idle holds before any spin. The fragment shows a loader on Loading and answers Error or
         * Success with EndWheelSpin; only Success carries the reward to show.
         */
        sealed class SpinStatus {
            data object Idle : SpinStatus()
            data object Loading : SpinStatus()
            data object Error : SpinStatus()
            data class Success(val reward: WheelFortuneRewardItem) : SpinStatus()
        }
    }

    /** The label about the subscription: its extras open (Positive) or still closed (Negative). */
    enum class ExtraLabel { Positive, Negative }

    sealed class Event {
        data object ClickNavigationButton : Event()
        data object ClickSpinButton : Event()
        data object EndWheelSpin : Event()
        data object ClickDoubleRewardButton : Event()
        data object ClickGetRewardButton : Event()
        data object ClickClearAlertMessageButton : Event()
    }
}

/**
 * A sector of the wheel as the screen shows it.
 */
sealed class WheelFortuneUiItem {
    /**
     * Both kinds share amount and title, so code can read them without checking the kind.
     */
    abstract val amount: Int
    abstract val title: String

    data class Coins(override val amount: Int, override val title: String) : WheelFortuneUiItem()
    data class Spins(override val amount: Int, override val title: String) : WheelFortuneUiItem()
}
