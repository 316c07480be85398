package com.bratevan.net.data.common.globalnews

import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Объект, транслирующий информацию о произошедшей отправке в сеть подарка
 */
data class SentGiftNews(val userId: Int, val gift: Profile.GiftsData.Gift) : GlobalNewsDataSource.GlobalNews
