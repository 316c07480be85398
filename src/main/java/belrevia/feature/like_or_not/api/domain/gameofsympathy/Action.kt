/*
 * Inputs accepted by the game-of-sympathy logic. They cover running a wish, loading the next
 * portion and refreshing, continuing after a commercial break, handling global news, updating ad
 * frequency, showing a given member, and changing the gender being looked at.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

sealed class Action {
    data class Execute(
        val wish: Wish
    ) : Action()

    data object GetNextPortion : Action()

    data object Refresh : Action()

    data object CommercialBreakContinue : Action()

    data class ExecuteGlobalNews(val news: GlobalNewsDataSource.GlobalNews) : Action()

    data class UpdateAdvertisingConfig(val type: AdGroupEntity.DisplayType.ByFrequency) : Action()

    data class ShowUserIfNeed(
        val user: GameOfSympathyMember
    ) : Action()

    /**
     * Because the gender is private, code outside this class cannot read it back, but the data
     * class equality still compares it.
     */
    data class ChangeLookGender(
        private val gender: Gender
    ) : Action()
}
