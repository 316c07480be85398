/*
 * Keeps the last ad configuration in a BehaviorSubject and, on each subscription to observeAds,
 * loads a new one from the server when none is held or it has expired, and no load is running.
 * Closed promotions are a separate in-memory set replayed to every subscriber. A failed request
 * emits nothing, so subscribers keep the old configuration or wait, and the next subscription
 * tries again.
 */
package belrevia.feature.advertising.impl.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import belrevia.core.network.api.AdApiService
import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdConfigEntity
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdvertisingRepositoryImpl(
    private val context: Context,
    private val adApiService: AdApiService,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
    private val dispatchersProvider: DispatchersProvider,
) : AdvertisingRepository {

    /**
     * Empty until the first successful load; a new subscriber gets the latest value at once.
     */
    private val config = BehaviorSubject.create<AdConfigEntity>()

    private val closedPromos = BehaviorSubject.createDefault(emptySet<PromoTarget>())

    private var loading: Job? = null

    override fun observeAds(): Observable<AdConfigEntity> =
        config.hide().doOnSubscribe { loadIfExpired() }

    override fun observeAdGroups(): Observable<AdGroupEntity> =
        observeAds().map { it.meetingProfileAdGroup }

    override fun observeAdsChanges(): Observable<Set<PromoTarget>> = closedPromos.hide()

    @Synchronized
    override fun closePromo(promoTarget: PromoTarget) {
        // Emits a new set built from the old one plus the target. Closing the same target twice
        // emits an equal set again.
        closedPromos.onNext(closedPromos.value.orEmpty() + promoTarget)
    }

    @Synchronized
    private fun loadIfExpired() {
        val current = config.value
        // For example, expiry 1000 with the clock at 900 returns here, while at 1000 or later a
        // reload starts.
        if (current != null && current.expiry > System.currentTimeMillis()) return
        // Together with @Synchronized, this lets subscribers that arrive during a load share one
        // request instead of each starting their own.
        if (loading?.isActive == true) return
        loading = applicationCoroutineScope.launch(dispatchersProvider.io) {
            val result = adApiService.getCommonAdConfig()
            // Only a success replaces the configuration, and access to location and notifications
            // is read at load time, not when the configuration is observed.
            if (result is ApiResult.Success) {
                // Promotions for an access the member already gave are left out.
                config.onNext(
                    result.data.toAdConfigEntity(
                        accessGeo = ContextCompat.checkSelfPermission(
                            context, Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED,
                        accessPush = NotificationManagerCompat.from(context).areNotificationsEnabled(),
                    )
                )
            }
        }
    }
}
