/*
 * Runs the application update check for the splash screen and moves its subscription onto the io
 * scheduler.
 */
package com.bratevan.net.business.splashscreen

import com.bratevan.net.models.entities.splashscreen.CheckForUpdateEntity
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.splashscreen.SplashRepository

import io.reactivex.Single

/**
 * Interactor for splash screen
 */
class SplashInteractor(
    private val splashRepository: SplashRepository,
    private val schedulersProvider: SchedulersProvider
) {

    fun checkApplicationForUpdate(): Single<CheckForUpdateEntity> {
        // subscribeOn only sets where the subscription happens; no observeOn is applied here, so
        // the thread that receives the result is left to the subscriber.
        return splashRepository.checkForUpdate().subscribeOn(schedulersProvider.io())
    }
}
