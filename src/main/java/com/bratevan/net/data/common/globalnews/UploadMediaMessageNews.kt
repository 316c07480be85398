package com.bratevan.net.data.common.globalnews

import com.bratevan.net.models.entities.main.chat.Message
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Изменение состояния загрузки файла
 */
class UploadMediaMessageNews(val userId: Int,
                             val localId: Long,
                             val uploadingProgress: Int,
                             val message: Message) : GlobalNewsDataSource.GlobalNews
