package com.bratevan.net.data.common.globalnews

import com.bratevan.net.models.entities.main.chat.SentMessageData

/**
 * Объект, транслирующий информацию о произошедшей отправке в сеть сообщения
 */
class SentMessageNews(val userId: Int, val sentMessageData: SentMessageData) : belrevia.feature.app_events.api.news.SentMessageNews()
