/*
 * Checks StateToModel under Robolectric, which supplies the real resources it needs. A
 * DailyRewards payway with all seven days taken must map to a Success model whose coinsBonus is
 * 70. That is the seventh day's bonus, not the 280 sum of all days.
 */
package belrevia.feature.daily_reward

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.feature.daily_reward.api.domain.DailyRewardStore
import belrevia.feature.daily_reward.impl.presentation.DailyRewardView
import belrevia.feature.daily_reward.impl.presentation.StateToModel
import belrevia.feature.inapp_billing.api.domain.models.free_coins.DailyRewardItem
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The daily reward's ladder renders once every day of it is taken (the seventh day taken today).
 */
@RunWith(RobolectricTestRunner::class)
class DailyRewardStateToModelTest {

    @Test
    fun aLadderWithEveryDayTakenRenders() {
        // Day n gets a bonus of n × 10 and is marked taken, so day 1 has 10, day 7 has 70, and no
        // day is left to take.
        val days = (1..7).map { DailyRewardItem(day = it, coinsBonus = it * 10, isTaken = true) }
        val state = DailyRewardStore.State(
            dailyRewardState = DailyRewardStore.State.DailyRewardState.Success(
                FreeCoinsPayway.DailyRewards("Daily reward", days, 0), 0
            )
        )

        // StateToModel is built from resources and then invoked as a function on the state.
        val model = StateToModel(ApplicationProvider.getApplicationContext<Context>().resources)(state)

        assertEquals(70, (model.initialStatus as DailyRewardView.Model.InitialStatus.Success).coinsBonus)
    }
}
