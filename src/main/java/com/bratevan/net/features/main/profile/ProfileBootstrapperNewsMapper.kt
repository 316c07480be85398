/*
 * Turns app-wide news events into profile feature actions, one Observable per event. Each
 * recognised news type maps to a single action, and any other news yields an empty Observable, so
 * unrelated events produce nothing.
 */
package com.bratevan.net.features.main.profile

import com.bratevan.net.data.common.globalnews.SentGiftNews
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LikeUserNews
import belrevia.feature.app_events.api.news.ReadAllNewMessagesNews
import belrevia.feature.app_events.api.news.ReadNewMessagesFromUserNews
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UnreadUserMessagesNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import io.reactivex.Observable
import io.reactivex.ObservableSource

/*
 * Maps global news to actions.
 * */
internal object ProfileBootstrapperNewsMapper : (GlobalNewsDataSource.GlobalNews) -> ObservableSource<*> {
    /**
     * Emits at most one action per news item and then completes.
     */
    override fun invoke(it: GlobalNewsDataSource.GlobalNews): ObservableSource<*> {
        // Both read-news types reset the unread counter to 0, while UnreadUserMessagesNews passes
        // its own unreadMessageCount; the favourite flag and sent gift are copied into their
        // actions.
        return when (it) {
            is LikeUserNews -> Observable.just(ProfileFeature.Action.UpdateLikeStatus)
            is SwitchUserFavoriteStatusNews -> Observable.just(ProfileFeature.Action.SwitchFavoriteStatus(it.isFavorite))
            is SentGiftNews -> Observable.just(ProfileFeature.Action.AddGift(it.gift))
            is ReadAllNewMessagesNews, is ReadNewMessagesFromUserNews ->
                Observable.just(ProfileFeature.Action.UpdateUnreadMessageCounter(0))
            is UnreadUserMessagesNews -> Observable.just(ProfileFeature.Action.UpdateUnreadMessageCounter(it.unreadMessageCount))
            is UpdatedMyProfileDataNews -> Observable.just(ProfileFeature.Action.ApplyIsNotFairTransformer)
            else -> Observable.empty<Any>()
        }
    }
}
