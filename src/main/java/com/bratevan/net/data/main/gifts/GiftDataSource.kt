/*
 * Declares a source that supplies gift prices as a stream of wrapped results.
 */
package com.bratevan.net.data.main.gifts

import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import com.bratevan.net.models.entities.main.gifts.GiftPrice

interface GiftDataSource {
    fun getGiftPrices(): Observable<EntityWrapper<List<GiftPrice>>>
}
