package com.bratevan.net.repositories.innernotifications

import com.bratevan.net.data.innernotification.ConfirmLongPollingApiService
import com.bratevan.net.data.innernotification.LongPollingApiService
import com.bratevan.net.models.entities.innernotifications.InnerNotificationsEntity
import com.bratevan.net.models.mappers.innernotifications.InnerNotificationsMapper
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The member's events from the long poll, and the confirmation of those that reached the device.
 */
class InnerNotificationsRepository(
    private val longPollingApiService: LongPollingApiService,
    private val confirmLongPollingApiService: ConfirmLongPollingApiService,
    private val mapper: InnerNotificationsMapper,
) {

    fun getNotifications(showBanners: Boolean): Single<InnerNotificationsEntity> =
        longPollingApiService.getEvents(SERVICE, TASK_POLL).map { mapper.map(it, showBanners) }

    /**
     * The events up to [lastEventId] are not sent again.
     */
    fun confirm(lastEventId: Int): Completable =
        confirmLongPollingApiService.confirm(SERVICE, TASK_CONFIRM, lastEventId).ignoreElement()

    private companion object {
        const val SERVICE = "User"
        const val TASK_POLL = "Longpoll"
        const val TASK_CONFIRM = "ConfirmLongpoll"
    }
}
