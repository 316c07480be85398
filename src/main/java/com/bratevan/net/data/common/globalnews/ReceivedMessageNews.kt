package com.bratevan.net.data.common.globalnews

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.chat.api.domain.models.Message
import com.bratevan.net.mvp.models.counters.Counters
import com.bratevan.net.mvp.models.user.User

/**
 * Объект, транслирующий информацию о полученном (или отправленном с другого устройства) сообщении
 * в чате с [userId]
 */
class ReceivedMessageNews(
    val userId: Int,
    val message: Message,
    val member: User?,
    val counters: Counters?
) : GlobalNewsDataSource.GlobalNews
