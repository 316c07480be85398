package com.bratevan.net.data.common.globalnews

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Объект, транслирующий информацию о действии пользователя [userId] (он в сети)
 */
class SomeUserAction(val userId: Int) : GlobalNewsDataSource.GlobalNews
