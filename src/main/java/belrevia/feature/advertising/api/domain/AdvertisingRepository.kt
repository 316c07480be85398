package belrevia.feature.advertising.api.domain

import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdConfigEntity
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import io.reactivex.Observable

/**
 * The server's ad configuration. It is loaded on first observation and again once it expires.
 */
interface AdvertisingRepository {

    /**
     * The configuration now and every later one.
     */
    fun observeAds(): Observable<AdConfigEntity>

    /**
     * The ad group shown between the profiles of the sympathy game.
     */
    fun observeAdGroups(): Observable<AdGroupEntity>

    /**
     * The set of promotions the member closed, now and after every change.
     */
    fun observeAdsChanges(): Observable<Set<PromoTarget>>

    /**
     * Stops showing promotions of [promoTarget] for the rest of the session.
     */
    fun closePromo(promoTarget: PromoTarget)
}
