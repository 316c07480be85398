/*
 * Runs one chat photo upload under WorkManager. createWork reads the ids and file paths from the
 * input data, builds a placeholder outbox message, and streams the file through UploadRequestBody,
 * which publishes an UploadMediaMessageNews at each progress percentage. ResponseToWrapperHandler
 * turns the server response, or any error, into an EntityWrapper. The wrapper's state decides the
 * final news: on success, a SentMessageNews and then a 100% upload event; otherwise, the
 * placeholder marked with a User or Network error at 0%. Before the upload starts, the worker
 * tries to run in the foreground with the notification built by ChatUploadWorkerFactory.
 */
package com.bratevan.net.data.main.chat

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.bratevan.net.data.common.globalnews.SentMessageNews
import com.bratevan.net.data.common.globalnews.UploadMediaMessageNews
import com.bratevan.net.models.entities.main.chat.Message
import com.bratevan.net.models.entities.main.chat.SentMessageData
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import com.bratevan.net.models.network.main.chat.SendMessageResultNetwork
import com.bratevan.net.models.mappers.main.chat.mapChatStatus
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.EntityWrapper.State
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import il.co.dateland.R
import io.reactivex.Single

/**
 * Uploads one chat image and reports progress and outcome only through GlobalNews events. Every
 * branch returns the same Result.success(), so callers learn about failures from the posted events, not
 * from the work result.
 */
class ChatImageUploadWorker(private val context: Context,
                            workerParams: WorkerParameters,
                            private val chatApiService: ChatApiService,
                            private val portionMessagesMapper: PortionMessagesMapper,
                            private val globalNewsDataSource: GlobalNewsDataSource) : RxWorker(context, workerParams) {

    companion object {}


    /**
     * Reading the input and building the placeholder happen as soon as this is called; the network
     * request runs only when WorkManager subscribes to the returned Single.
     */
    override fun createWork(): Single<Result> {
        // If the worker cannot be moved to the foreground, the exception is only printed and the
        // upload still goes ahead.
        try {
            // Старт сервиса
            setForegroundAsync(ChatUploadWorkerFactory.createForegroundInfo(context))
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Получение параметров передаваемого сообщения
        val localId = inputData.keyValueMap["unique_id"] as Long
        // Each key must be present with exactly its cast type (unique_id Long, user_id Int, both
        // paths String); a missing key or another type makes the cast throw before any Single is
        // returned.
        val userId = inputData.keyValueMap["user_id"] as Int
        val absoluteUri = inputData.keyValueMap["absolute_path"] as String
        // absolute_path names the file that is read and sent, while path is only placed into both
        // URI fields of the placeholder photo.
        val userUri = inputData.keyValueMap["path"] as String
        // Фабрикация объекта сообщения
        val type = Message.Type.Photo(Message.PhotoParams(
                false, userUri, userUri, "", false, 200, 200, 200, 200, null))

        // Фабрикация объекта сообщения для генерации событий отправки
        val message = Message(
            localId = localId,
            id = 0,
            date = 0,
            direction = Message.Direction.Outbox(companionUserId = userId, status = Message.Direction.Outbox.Status.Sending),
            type = type
        )

        // Brings the success and error paths to one EntityWrapper type, so the final map handles
        // both.
        val responseHandler = ResponseToWrapperHandler<SendMessageResultNetwork, SentMessageData>()
        // localId is narrowed to Int for the request body, so an id beyond the Int range wraps,
        // while the events keep the full Long. Each callback republishes the placeholder with the
        // new value; a callback with 40 gives uploadingProgress 40 in both the news and the
        // message type.
        val requestBody = UploadRequestBody(localId.toInt(), absoluteUri) { _, percentage ->
            // Генерация события о повышении процента загрузки файла
            globalNewsDataSource.publish(UploadMediaMessageNews(
                userId = userId,
                localId = localId,
                uploadingProgress = percentage,
                message = message.copy(type = type.copy(uploadingProgress = percentage))))
        }

        // Вызов отправки на сервер данных
        return chatApiService.sendMediaMessage(memberId = userId, mediaFile = requestBody)
                .map { response ->
                    responseHandler.handleResponse(response = response, entityMapper = {
                        SentMessageData(
                            mapChatStatus(response.chatStatus, response.chatStatusDescription, null, response.unlockWays),
                            portionMessagesMapper.mapMessage(response.messageNetwork).data)
                    })
                }.onErrorReturn {
                    it.printStackTrace()
                    // Any upstream error, including one thrown inside the entity mapper, becomes a
                    // non-success wrapper, so the chain always ends in the when below instead of
                    // failing.
                    responseHandler.handleError(it)
                }.map {
                    when {
                        // Success is compared by equality, while UserError is matched by type.
                        // data is asserted non-null here. The SentMessageNews goes out before the
                        // 100% event, and that event carries the server's message rather than the
                        // placeholder.
                        it.state == State.Success -> {
                            // При успешном вызове генерируем событие отправки сообщения
                            globalNewsDataSource.publish(SentMessageNews(userId = userId, sentMessageData = it.data!!))
                            // Генерируем событие загрузки файла
                            val newMessage = it.data?.message
                            newMessage?.let { globalNewsDataSource.publish(UploadMediaMessageNews(userId, localId, 100, newMessage)) }
                            Result.success()
                        }
                        it.state is State.UserError -> {
                            // При неудачном статусе вызова генерируем пользовательское событие отправки сообщения
                            val errorString = it.state.message ?: ""
                            // A user error keeps the server's text, or an empty string when none
                            // is given, and resets progress to 0.
                            val status = Message.Direction.Outbox.Status.Error(Message.Direction.Outbox.Status.Error.Type.User, errorString)
                            val messageError = message.copy(
                                direction = Message.Direction.Outbox(companionUserId = userId, status = status),
                                type = type.copy(uploadingProgress = 0)
                            )
                            globalNewsDataSource.publish(UploadMediaMessageNews(userId, localId, 0, messageError))
                            Result.success()
                        }
                        else -> {
                            // При неудачном статусе вызова генерируем NetworkError событие отправки сообщения
                            val errorString = context.getString(R.string.service_temporarily_error_network)
                            // Every other state is reported as a network failure with a fixed
                            // localized text, whatever caused it.
                            val status = Message.Direction.Outbox.Status.Error(Message.Direction.Outbox.Status.Error.Type.Network, errorString)
                            val messageError = message.copy(
                                direction = Message.Direction.Outbox(companionUserId = userId, status = status),
                                type = type.copy(uploadingProgress = 0)
                            )
                            globalNewsDataSource.publish(UploadMediaMessageNews(userId, localId, 0, messageError))
                            // Returning success means WorkManager does not retry the upload in any
                            // of the three branches.
                            Result.success()
                        }
                    }
                }
    }
}
