/*
 * Decides what follows the current member of a portion. At the end of the list it either ends the
 * game or requests a new portion; otherwise it preloads photos, shows an ad or the next member,
 * and prefetches when few members remain.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.advertising.api.domain.models.AdConfigSpot
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.isFrequencyIndex
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ResultFlowNextMemberHandler(
    private val members: List<GameOfSympathyMember>,
    private val member: GameOfSympathyMember,
    private val factory: GameOfSympathyStoreFactory,
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, GameOfSympathyStore.Action, Nothing>,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<Unit>>) {
        // This is the position of the next member. If the member is absent, indexOf gives -1 and
        // the index becomes 0; with duplicates, the first match counts.
        val index = members.indexOf(member) + 1

        // Example: with three members and the current one at 2, the index is 3, so no member is
        // left.
        if (index >= members.size) {
            withContext(factory.provider.main) {
                if (scope.state().isEndReached) {
                    scope.dispatch(Msg.GameOver())
                } else {
                    scope.dispatch(Msg.ExplicitWaitingNextPortion)
                    scope.forward(GameOfSympathyStore.Action.GetNextPortion)
                }
            }
            return
        }

        // This preloads the member after the one about to be shown; for example, it shows index 1
        // and preloads index 2.
        if (index + 1 < members.size) {
            val nextMember = members[index + 1].photos
            val ads = nextMember?.map { it.url }
            factory.repository.preloadPhotos(ads)
        }

        val currentConfig = scope.state().adFrequency
        var ad: AdGroupEntity.Item? = null
        // An ad is considered only when ads are enabled, a frequency config exists and the shown
        // count fits its interval and offset.
        if (
            !scope.state().isAdsDisabled && currentConfig != null && isFrequencyIndex(
                scope.state().shownCount,
                currentConfig.interval,
                currentConfig.offset
            )
        ) {
            val member = factory.advertising.getAdItem(AdConfigSpot.LikeOrNot)

            // Only regular or external items are used; any other type, or no item, falls back to
            // showing a member.
            if (member != null && (member.type is AdGroupEntity.Type.Regular || member.type is AdGroupEntity.Type.External)) {
                ad = member
            }
        }

        withContext(factory.provider.main) {
            if (ad != null) {
                scope.dispatch(Msg.ShowAdvertising(adContent = ad))
            } else {
                val member = members[index]
                // Example: a shownCount of 4 gives 5, but stays 4 when ads are disabled or an ad
                // is shown; without a config the value is 0.
                val grayscale = if (currentConfig != null) {
                    val freqBase =
                        if (scope.state().isAdsDisabled || scope.state().isAdvertisingShown) {
                            scope.state().shownCount
                        } else {
                            scope.state().shownCount + 1
                        }
                    freqBase
                } else {
                    0
                }

                scope.dispatch(Msg.ShowUser(member, true, grayscale = grayscale))

                if (scope.state().needUpdateAdItem) {
                    scope.dispatch(Msg.UpdateAdItem)
                }
            }
        }

        // Request the next portion in advance when only a few members are left
        if (!scope.state().isEndReached && members.size - index < 5) {
            // Example: ten members and index 6 leave 4, so a portion is requested silently; this
            // step also runs after an ad is shown.
            withContext(factory.provider.main) {
                scope.dispatch(Msg.SilentWaitingNextPortion)
                scope.forward(GameOfSympathyStore.Action.GetNextPortion)
            }
        }
    }
}
