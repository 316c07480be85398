package com.bratevan.net.data.common.globalnews

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Объект, транслирующий информацию о просмотре новых подарков на другом устройстве
 */
class ReadGiftsNews : GlobalNewsDataSource.GlobalNews
