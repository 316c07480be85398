/*
 * Compose screen of the daily reward. It draws modelState and sends user events into intents, and
 * each event is emitted with tryEmit. Store labels arrive through labelEvents, and only error
 * labels become toast messages. Injection happens in onCreate. The store component is released in
 * onDestroy only when the destruction is permanent, so recreation keeps the store.
 */
package belrevia.feature.daily_reward.impl.presentation

import android.os.Bundle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.impl.ComposeViewFragment
import belrevia.core.utils.presentation.common.isDestroyedPermanently
import belrevia.feature.daily_reward.api.domain.DailyRewardStore
import belrevia.feature.daily_reward.impl.di.DailyRewardStoreComponent
import belrevia.feature.daily_reward.impl.presentation.di.DailyRewardUIInjector
import il.co.dateland.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The daily reward: the days of the ladder, today's coins to take, and the subscription's extra
 * coins.
 */
class DailyRewardFragment : ComposeViewFragment() {

    /**
     * Set by the injector in onCreate, before any composition runs.
     */
    @Inject
    lateinit var binder: DailyRewardBinder

    /**
     * Compose state: assigning a new Model makes ScreenContent draw again.
     */
    val modelState = mutableStateOf(DailyRewardView.Model())
    /**
     * No replay and a buffer of one. tryEmit drops an event when no one collects, and fails while
     * an earlier event is still buffered, so fast repeated taps can be lost.
     */
    val intents = MutableSharedFlow<DailyRewardView.Event>(0, 1)
    /**
     * Same buffering as intents; only error labels are shown here.
     */
    val labelEvents = MutableSharedFlow<DailyRewardStore.Label>(0, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the binder is set before the screen content is composed.
        DailyRewardUIInjector.createComponent(this).inject(this)
    }

    @Composable
    override fun ScreenContent() {
        // Resolved in composition, because the flow's lambda below runs outside it and cannot call
        // stringResource.
        val networkError = stringResource(R.string.network_error)
        // remember keeps one mapped flow across recompositions, so the toast does not subscribe
        // again on each redraw.
        MessagesToast(remember {
            labelEvents.mapNotNull {
                // ServiceError shows its own message, NetworkError shows the shared network text,
                // and other labels map to null and are dropped.
                when (it) {
                    is DailyRewardStore.Label.ServiceError -> it.message
                    DailyRewardStore.Label.NetworkError -> networkError
                    else -> null
                }
            }
        })
        val model = modelState.value
        RewardScaffold(stringResource(R.string.drawer_daily_rewards_item), { intents.tryEmit(DailyRewardView.Event.ClickNavigationButton) }) {
            // Loading shows a spinner, Error shows the network error text, and Success shows the
            // ladder.
            when (val status = model.initialStatus) {
                DailyRewardView.Model.InitialStatus.Loading -> CircularProgressIndicator()
                DailyRewardView.Model.InitialStatus.Error -> Text(networkError)
                is DailyRewardView.Model.InitialStatus.Success -> {
                    Text(status.description)
                    Spacer(Modifier.height(16.dp))
                    status.items.forEach { item ->
                        Row(Modifier.padding(4.dp)) {
                            // Each day's status chooses one of three texts: today, taken or later.
                            val state = when (item.status) {
                                RewardItemUIData.Status.Current -> R.string.daily_reward_today
                                RewardItemUIData.Status.Taken -> R.string.daily_reward_taken
                                RewardItemUIData.Status.Disabled -> R.string.daily_reward_later
                            }
                            // Format arguments in order: day number, coin count, status text.
                            Text(stringResource(R.string.daily_reward_day, item.day, item.coinsCount, stringResource(state)))
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    Button(onClick = { intents.tryEmit(DailyRewardView.Event.ClickGetRewardButton) }) {
                        Text(stringResource(R.string.daily_reward_get))
                    }
                    // None draws nothing, Need is a clickable link that sends
                    // ClickExtraCoinsLabel, and Already is plain text.
                    when (val extra = status.extraCoinsBonus) {
                        ExtraCoinsBonus.None -> {}
                        is ExtraCoinsBonus.Need -> TextButton(onClick = { intents.tryEmit(DailyRewardView.Event.ClickExtraCoinsLabel) }) {
                            Text(extra.text)
                        }
                        is ExtraCoinsBonus.Already -> Text(extra.text)
                    }
                }
            }
            // Drawn below any status while the sheet data is non-null; OK sends CloseBottomSheet
            // to hide it.
            model.rewardBottomSheetContentUi?.let { sheet ->
                Spacer(Modifier.height(24.dp))
                Text(sheet.title)
                Text(sheet.description)
                Text(sheet.coinsCount)
                Button(onClick = { intents.tryEmit(DailyRewardView.Event.CloseBottomSheet) }) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }

    override fun onDestroy() {
        // The store component is released only when isDestroyedPermanently() is true, so a
        // destruction where it returns false keeps the store for the next instance.
        if (isDestroyedPermanently()) {
            DailyRewardStoreComponent.release()
        }
        super.onDestroy()
    }
}
