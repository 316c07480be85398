/*
 * Draws the wheel-of-fortune screen from a Compose state Model and reports taps as events. On
 * every recomposition ScreenContent reads model to draw the wallet balance and the sectors, or a
 * loader or error, as initStatus says. It also draws the spin button with a free or paid label,
 * the subscription label button and the outcome of the spin. A spin status of Success or Error
 * emits EndWheelSpin once per new status, and an alert dialog appears whenever the model carries
 * one. Messages put into errorMessage show as toasts, and the store component is released only on
 * a permanent destroy.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune

import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.impl.ComposeViewFragment
import belrevia.core.utils.presentation.common.isDestroyedPermanently
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneStoreComponent
import belrevia.feature.daily_reward.impl.presentation.MessagesToast
import belrevia.feature.daily_reward.impl.presentation.RewardScaffold
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.di.WheelFortuneUIInjector
import il.co.dateland.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

/**
 * The wheel of fortune: its sectors, the spin button (free or for coins) and the reward the spin
 * gave.
 */
class WheelFortuneFragment : ComposeViewFragment() {

    @Inject
    lateinit var binder: WheelFortuneBinder

    val model = mutableStateOf(WheelFortuneView.Model())
    /**
     * Replay 0 with one buffered slot, so tryEmit never suspends, and an event is dropped when
     * nothing collects or the slot is still full.
     */
    val events = MutableSharedFlow<WheelFortuneView.Event>(0, 1)
    /**
     * Null means nothing to show; each non-null value becomes one toast.
     */
    val errorMessage = MutableStateFlow<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WheelFortuneUIInjector.buildComponent(this).inject(this)
    }

    /**
     * remember keeps one filtered flow across recompositions, so the LaunchedEffect in
     * MessagesToast keeps its key and does not restart collection.
     */
    @Composable
    override fun ScreenContent() {
        // Each message is shown once, then cleared so that the same message can come again.
        MessagesToast(remember { errorMessage.filterNotNull().onEach { errorMessage.value = null } })
        val model = model.value
        RewardScaffold(stringResource(R.string.wheel_title), { events.tryEmit(WheelFortuneView.Event.ClickNavigationButton) }) {
            Text(stringResource(R.string.wheel_in_wallet, model.inWallet))
            // Only Success lists sectors, and each sector shows its title alone; its amount is not
            // drawn.
            when (val status = model.initStatus) {
                WheelFortuneView.Model.InitStatus.Loading -> CircularProgressIndicator()
                WheelFortuneView.Model.InitStatus.Error -> Text(stringResource(R.string.network_error))
                is WheelFortuneView.Model.InitStatus.Success -> status.rewardItems.forEach { Text(it.title) }
            }
            Spacer(Modifier.height(16.dp))
            Button(
                enabled = model.isSpinButtonEnabled,
                onClick = { events.tryEmit(WheelFortuneView.Event.ClickSpinButton) }
            ) {
                Text(
                    when (val type = model.spinButtonType) {
                        WheelFortuneView.Model.SpinButtonType.Free -> stringResource(R.string.wheel_spin_free, model.freeSpins)
                        is WheelFortuneView.Model.SpinButtonType.Buy -> stringResource(R.string.wheel_spin_buy, type.price)
                    }
                )
            }
            // A null resource hides the subscription button altogether.
            model.abonementExtraLabelRes?.let { label ->
                TextButton(onClick = { events.tryEmit(WheelFortuneView.Event.ClickDoubleRewardButton) }) {
                    Text(stringResource(label))
                }
            }
            when (val spin = model.spinStatus) {
                WheelFortuneView.Model.SpinStatus.Loading -> CircularProgressIndicator()
                // No animation here: the wheel stops at once on what the spin gave.
                WheelFortuneView.Model.SpinStatus.Error -> LaunchedEffect(spin) { events.tryEmit(WheelFortuneView.Event.EndWheelSpin) }
                is WheelFortuneView.Model.SpinStatus.Success -> {
                    // Keyed on the Success value, so EndWheelSpin is emitted once for each
                    // distinct result and not again on recomposition.
                    LaunchedEffect(spin) { events.tryEmit(WheelFortuneView.Event.EndWheelSpin) }
                    Text(spin.reward.title)
                    Button(onClick = { events.tryEmit(WheelFortuneView.Event.ClickGetRewardButton) }) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
                WheelFortuneView.Model.SpinStatus.Idle -> {}
            }
        }
        // Tapping outside or pressing back clears the alert only when it is cancelable; the OK
        // button always clears it.
        model.errorAlertDialogUIData?.let { alert ->
            AlertDialog(
                onDismissRequest = { if (alert.isCancelable) events.tryEmit(WheelFortuneView.Event.ClickClearAlertMessageButton) },
                text = { Text(alert.message) },
                confirmButton = {
                    TextButton(onClick = { events.tryEmit(WheelFortuneView.Event.ClickClearAlertMessageButton) }) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        // Only a permanent destroy releases the store component; any other destroy leaves it in
        // place.
        if (isDestroyedPermanently()) {
            WheelFortuneStoreComponent.release()
        }
        super.onDestroy()
    }
}
