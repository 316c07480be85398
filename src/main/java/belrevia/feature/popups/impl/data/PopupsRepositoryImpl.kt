/*
 * Implements PopupsRepository over the popups API and PopupDataStore. getPopup runs on the IO
 * dispatcher and stores the server's refresh timeout in milliseconds. It then maps the network
 * popup to the domain Popup. For a delayed trial-tariff popup it also hands the popup to the store
 * as the paywall popup and starts caching its video. Delivery reports are launched on the
 * application scope without waiting, and a logout event clears the store.
 */
package belrevia.feature.popups.impl.data

import android.content.Context
import android.content.Intent
import belrevia.core.network.api.PopupsApiService
import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LogoutEvent
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository
import belrevia.feature.popups.api.domain.models.Popup
import belrevia.feature.popups.impl.ExoplayerPreLoadingService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PopupsRepositoryImpl(
    private val context: Context,
    globalNewsDataSource: GlobalNewsDataSource,
    private val popupsApiService: PopupsApiService,
    private val popupDataStore: PopupDataStore,
    private val dispatchersProvider: DispatchersProvider,
    private val coroutineScope: ApplicationCoroutineScope,
) : PopupsRepository {

    /**
     * Subscribes once, when the repository is built. Only the LogoutEvent object, matched by
     * identity, clears the store.
     */
    init {
        // Popups belong to the member who was signed in.
        globalNewsDataSource.observeNews()
            .filter { it === LogoutEvent }
            .subscribe { popupDataStore.clear() }
    }

    /**
     * Service and network errors pass through unchanged and leave the stored timeout and paywall
     * popup as they were. Loading is returned as Loading.
     */
    override suspend fun getPopup(): ApiResult<Popup?> = withContext(dispatchersProvider.io) {
        when (val result = popupsApiService.getPopup()) {
            is ApiResult.Success -> {
                val data = result.data
                // refreshTimeout is in seconds and a missing one is stored as 0. For example, 240
                // becomes 240000 ms, which PopupsService then raises to at least its 180000 ms
                // floor.
                popupDataStore.setTimeToShowPopup((data.refreshTimeout ?: 0) * 1000L)
                // A success without a popup becomes Success(null), which PopupsService treats as
                // nothing to show.
                val popup = data.popup?.let { network ->
                    Popup(
                        id = network.id.toLong(),
                        designId = network.designId,
                        type = when (network.type) {
                            // Type strings not listed here map to Other, which
                            // PopupStarterImpl.open never opens.
                            TYPE_TRIAL_TARIFF_DELAYED -> Popup.Type.TrialTariffDelayed
                            TYPE_CONFIRM_PHONE -> Popup.Type.ConfirmPhoneNumber
                            TYPE_CONFIRM_EMAIL -> Popup.Type.ConfirmEmail
                            else -> Popup.Type.Other
                        },
                        isModal = network.modal == 1,
                        extra = network.extra?.let { extra ->
                            Popup.Extra(
                                title = extra.title,
                                text = extra.text,
                                imageUrl = extra.imageUrl,
                                videoUrl = extra.videoUrl,
                                photos = extra.photos.orEmpty(),
                                reviews = extra.reviews.orEmpty().map {
                                    // A missing review text or name becomes an empty string. The
                                    // rating and photo address pass through as they are.
                                    Popup.Review(it.rating, it.text.orEmpty(), it.name.orEmpty(), it.photoUrl)
                                },
                                liveCount = extra.liveCount,
                                finishTs = extra.finishTs,
                            )
                        } ?: Popup.Extra(),
                    )
                }
                // Only the delayed trial-tariff type reaches setPaywallPopup, which
                // PopupStarterImpl.show reads back. Other types leave the stored paywall popup
                // untouched.
                if (popup?.type == Popup.Type.TrialTariffDelayed) {
                    popupDataStore.setPaywallPopup(popup)
                    // The download is queued before the result returns, so it can run while the
                    // popup's screen is being opened.
                    preCacheVideo(popup.extra.videoUrl)
                }
                ApiResult.Success(popup)
            }
            is ApiResult.ServiceError -> result
            is ApiResult.NetworkError -> result
            ApiResult.Loading -> ApiResult.Loading
        }
    }

    /**
     * Returns at once. The call runs on the application scope, so it outlives the caller, and its
     * ApiResult is not looked at.
     */
    override fun markPopupAsDelivered(popupId: Long, designId: Int) {
        coroutineScope.launch(dispatchersProvider.io) {
            popupsApiService.popupDelivered(popupId = popupId, designId = designId)
        }
    }

    /**
     * Milliseconds, as written by the last successful getPopup.
     */
    override fun getTimeToShowPopup(): Long = popupDataStore.getTimeToShowPopup()

    /**
     * Downloads the video of a paywall popup ahead of time, so its screen plays it from the cache.
     */
    private fun preCacheVideo(videoUrl: String?) {
        // A null or empty address starts no service.
        if (videoUrl.isNullOrEmpty()) return
        // Each call queues one intent on ExoplayerPreLoadingService's worker thread, even when the
        // address was queued before.
        context.startService(
            Intent(context, ExoplayerPreLoadingService::class.java)
                .putExtra(ExoplayerPreLoadingService.VIDEO_URL, videoUrl)
        )
    }

    private companion object {
        /**
         * The wire values of the network popup's type field.
         */
        const val TYPE_TRIAL_TARIFF_DELAYED = "trial_tariff_delayed"
        const val TYPE_CONFIRM_PHONE = "confirm_phone"
        const val TYPE_CONFIRM_EMAIL = "confirm_email"
    }
}
