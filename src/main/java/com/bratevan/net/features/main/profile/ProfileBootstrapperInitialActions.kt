/*
 * Supplies the profile feature's startup actions as one Observable; the Boolean argument is
 * ignored.
 */
package com.bratevan.net.features.main.profile

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ProfileBootstrapperInitialActions : (Boolean) -> ObservableSource<*> {
    override fun invoke(it: Boolean): ObservableSource<*> {
        // Emits these five actions in this order, then completes; each call builds a fresh
        // Observable.
        return Observable.just(
                ProfileFeature.Action.GetProfile,
                ProfileFeature.Action.GetUnreadMessage,
                ProfileFeature.Action.GetSimilarUsers,
                ProfileFeature.Action.GetUserVotedPolls,
                ProfileFeature.Action.GetRandomGiftPrice
        )
    }
}
