/*
 * Serves gift prices either from an in-memory copy or, failing that, from the API service, whose
 * items are mapped one by one into GiftPrice and wrapped by the response handler. After a
 * successful fetch, it queues the image URLs for caching. It also records the list together with
 * the profile's member id and paid-subscription flag, which the next call compares against the
 * current profile. Errors from the network stream become an error wrapper instead of reaching the
 * subscriber.
 */
package com.bratevan.net.data.main.gifts

import com.bratevan.net.models.entities.main.gifts.GiftPrice
import com.bratevan.net.models.mappers.main.gifts.GiftPriceMapper
import com.bratevan.net.models.network.main.gifts.GetGiftPricesNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import io.reactivex.Observable

class GiftDataSourceImpl(
    private val giftApiService: GiftApiService,
    private val giftPriceMapper: GiftPriceMapper,
    private val imagesCacheRepository: ImagesCacheRepository,
    private val myProfileDataSource: MyProfileDataSource,
) : GiftDataSource {

    /**
     * Null until the first successful response; an empty list is treated the same as having no
     * cache.
     */
    private var cachedGifts: List<GiftPrice>? = null
    private var lastKnownUserId: Int? = null
    private var lastKnownStatus: Boolean? = null

    override fun getGiftPrices(): Observable<EntityWrapper<List<GiftPrice>>> {
        // The cached prices are served only while the profile's user id and status are unchanged
        val cached = cachedGifts
        // An empty cached list, or any change in member id or paid status, falls through to a
        // fresh request.
        if (cached != null && cached.isNotEmpty()
            && lastKnownStatus == (myProfileDataSource.getMyProfile().subscriptionsOption is SubscriptionsOption.Paid)
            && lastKnownUserId == myProfileDataSource.getMyProfile().memberId) {

            return Observable.just(EntityWrapper.success(data = cached))
        }

        val responseToWrapperHandler = ResponseToWrapperHandler<GetGiftPricesNetwork, List<GiftPrice>>()
        return giftApiService.getGiftPrices()
            .map {
                // A null giftPrices field yields null here, and that null is what the handler
                // receives as the data.
                val gifts = it.giftPrices?.map(giftPriceMapper::invoke)
                responseToWrapperHandler.handle(it, gifts).also {
                    when (it.state) {
                        EntityWrapper.State.Success -> {
                            if (it.data != null) {
                                imagesCacheRepository.cacheImages(it.data?.map(GiftPrice::imageUrl) ?: emptyList())
                            }
                            cachedGifts = it.data
                            lastKnownUserId = myProfileDataSource.getMyProfile().memberId
                            lastKnownStatus = (myProfileDataSource.getMyProfile().subscriptionsOption is SubscriptionsOption.Paid)
                        }
                        else -> {}
                    }
                }
            }
            .onErrorReturn {
                it.printStackTrace()
                responseToWrapperHandler.handleError(it)
            }
    }
}
