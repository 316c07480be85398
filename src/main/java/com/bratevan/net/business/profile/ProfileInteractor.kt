/*
 * Exposes the profile screen's top and bottom banners. Each property read goes straight to the
 * advertising repository, so every access asks it again for a wrapper and nothing is cached here.
 */
package com.bratevan.net.business.profile

import com.bratevan.net.models.entities.advertising.AdWrapper
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.advertising.AdvertisingRepository
import com.bratevan.net.repositories.profile.ProfileRepository

/**
 * Interactor for profile
 */
class ProfileInteractor(
    private var profileRepository: ProfileRepository,
    private val advertisingRepository: AdvertisingRepository,
    private val schedulersProvider: SchedulersProvider
) {

    val profileBannerTop: AdWrapper
        get() = advertisingRepository.getProfileBannerTop()

    val profileBannerBottom: AdWrapper
        get() = advertisingRepository.getProfileBannerBottom()
}
