/*
 * Handles background network work: fetching and storing the advertising configuration, and sending
 * the push-notification id. Both methods return Singles subscribed on the io scheduler. The
 * advertising request keeps retrying until it succeeds. The push request stops after its retries
 * and reports the failure as a status entity rather than an error.
 */
package com.bratevan.net.business.main

import com.bratevan.net.models.entities.OnlyStatusResultEntity
import com.bratevan.net.models.entities.advertising.Advertising
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.advertising.AdvertisingRepository
import com.bratevan.net.repositories.permissions.PermissionsRepository
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class MainInteractor(private val advertisingRepository: AdvertisingRepository,
                              private val pushNotificationsRepository: PushNotificationsRepository,
                              private val permissionsRepository: PermissionsRepository,
                              private val schedulersProvider: SchedulersProvider){

    /*------------------------------------------------------------------------------*/
    // Пока ничего не делает

    fun replenishProfileAdvertisingDataStore(){

    }
    /*------------------------------------------------------------------------------*/
    // Делаем фоновый запрос на обновление настроечных данных для рекламы
    // При ошибке повторяем запрос через 5 минут


    fun updateAdvertisingConfiguration(): Single<Advertising> {

            // retryWhen has no attempt limit, so this Single emits only once a config arrives, and
            // disposing it is the only way to stop the retries. Because doOnSuccess follows
            // observeOn, putAdvertising runs on the ui scheduler.
            return advertisingRepository.getAdvertisingConfig()
                    .retryWhen { errors ->
                        errors.flatMap { err -> Flowable.timer(5 * 60, TimeUnit.SECONDS) }
                    }
                    .observeOn(schedulersProvider.ui())
                    .doOnSuccess { result -> advertisingRepository.putAdvertising(result) }
                    .subscribeOn(schedulersProvider.io())
        }

    /*------------------------------------------------------------------------------*/
    fun sendPushNotificationId(pushNotificationId: Int): Single<OnlyStatusResultEntity> {

        // Повторяем запрос до 3 раз, затем возвращаем статус ошибки
        return pushNotificationsRepository.sendPushNotificationId(pushNotificationId)
                .retry(3)
                .onErrorReturn { throwable ->
                    OnlyStatusResultEntity().apply {
                        // retry(3) allows at most four requests, the first call plus three
                        // resubscriptions. After that, the last error becomes a status entity
                        // built from the throwable.
                        setSuitableStatusByThrowable(throwable)
                    }
                }
                .subscribeOn(schedulersProvider.io())
    }
}
