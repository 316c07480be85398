package com.bratevan.net.data.common.globalnews

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Объект, транслирующий информацию о новом посетителе профиля
 */
class NewGuestNews : GlobalNewsDataSource.GlobalNews
