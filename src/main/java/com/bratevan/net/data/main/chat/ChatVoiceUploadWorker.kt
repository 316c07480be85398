/*
 * Uploads a recorded voice file to the chat API as background work and reports its progress and
 * outcome as global news events. It reads the unique id, user id and file path from the input
 * data, builds a placeholder outbox message in Sending state, and streams the file through
 * UploadRequestBody, whose callback publishes progress copies of that placeholder. The response
 * becomes a wrapped SentMessageData, and onErrorReturn turns any error into a wrapped error state,
 * so the final map runs for both outcomes. On success it publishes the sent message and a 100%
 * upload event; otherwise it publishes an errored copy of the placeholder. The file is made
 * read-only on subscription and writable again after the final map or on dispose.
 */
package com.bratevan.net.data.main.chat

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.bratevan.net.data.common.globalnews.SentMessageNews
import com.bratevan.net.data.common.globalnews.UploadMediaMessageNews
import com.bratevan.net.models.entities.main.chat.Message
import com.bratevan.net.models.entities.main.chat.SentMessageData
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import com.bratevan.net.models.mappers.main.chat.mapChatStatus
import com.bratevan.net.models.network.main.chat.SendMessageResultNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import il.co.dateland.R
import io.reactivex.Single
import java.io.File

class ChatVoiceUploadWorker(
    val context: Context,
    workerParams: WorkerParameters,
    private val chatApiService: ChatApiService,
    val portionMessagesMapper: PortionMessagesMapper,
    val globalNewsDataSource: GlobalNewsDataSource
) : RxWorker(context, workerParams) {

    companion object {}

    override fun createWork(): Single<ListenableWorker.Result> {

        try {
            // Promotion to a foreground worker is tried first; if it fails, the error is logged
            // and the upload still proceeds.
            setForegroundAsync(ChatUploadWorkerFactory.createForegroundInfo(context))
        } catch (e: Throwable) {
            e.printStackTrace()}

        // These casts expect each key to be present with exactly this type; a missing or
        // differently typed value throws before the Single is built.
        val uniqueId = inputData.keyValueMap["unique_id"] as Long
        val userId = inputData.keyValueMap["user_id"] as Int
        val path = inputData.keyValueMap["path"] as String

        val voice = Message.Type.Voice(path, 0)
        // Every progress and error event below is published as a copy of this placeholder, with
        // only the voice progress or the outbox status changed.
        val prepareMessage = Message(
            uniqueId,
            0,
            Message.Direction.Outbox(userId, Message.Direction.Outbox.Status.Sending),
            voice,
            uniqueId
        )

        val wrapperHandler = ResponseToWrapperHandler<SendMessageResultNetwork, SentMessageData>()

        return chatApiService.uploadVoiceMessage(
            userId = userId, body = UploadRequestBody(uniqueId.toInt(), path) {
                    id, percent -> globalNewsDataSource.publish(
                UploadMediaMessageNews(userId, uniqueId, percent,
                    prepareMessage.copy(type = voice.copy(uploadingProgress = percent)))
            )
            }
        )
            .map { response ->
                wrapperHandler.handleResponse(
                    response,
                    entityMapper = success@ { _ ->
                        return@success SentMessageData(
                            mapChatStatus(
                                response.chatStatus,
                                response.chatStatusDescription, null, response.unlockWays
                            ),
                            portionMessagesMapper.mapMessage(response.messageNetwork).data
                        )
                    })
            }
            .onErrorReturn {
                // Turning the throwable into a wrapped error keeps the stream going, so the next
                // map handles network failures together with server error states.
                it.printStackTrace()
                wrapperHandler.handleError(it)}
            .map { sendMessageData ->

                if (sendMessageData.state == EntityWrapper.State.Success) {
                    // SentMessageNews is published first, with the full mapped data.
                    globalNewsDataSource
                        .publish(
                            SentMessageNews(
                                userId,
                                sendMessageData.data !!
                            )
                        )

                    // This second event carries the server's message at 100 percent so upload
                    // listeners can replace the placeholder; it is skipped when the mapped data
                    // has no message.
                    sendMessageData.data?.message?.let { message ->
                        globalNewsDataSource
                            .publish(UploadMediaMessageNews(userId, uniqueId, 100, message))
                    }
                } else {

                    // A UserError state shows its own message, or an empty one if that is null;
                    // any other non-success state, including errors from onErrorReturn, shows the
                    // generic network text from resources.
                    val newStatus =
                        if (sendMessageData.state is EntityWrapper.State.UserError) {
                            Message.Direction.Outbox.Status.Error(
                                Message.Direction.Outbox.Status.Error.Type.User,
                                sendMessageData.state.message ?: ""
                            )
                        } else {
                            Message.Direction.Outbox.Status.Error(
                                Message.Direction.Outbox.Status.Error.Type.Network,
                                context.getString(R.string.service_temporarily_error_network)
                            )
                        }

                    // Progress is reset to 0 so the failed message does not appear partly
                    // uploaded.
                    val errorMessage = prepareMessage.copy(
                        direction = Message.Direction.Outbox(userId, newStatus),
                        type = voice.copy(uploadingProgress = 0)
                    )

                     globalNewsDataSource.publish(
                            UploadMediaMessageNews(
                                userId, uniqueId,
                                0, errorMessage
                            )
                        )
                }

                // This restores the write permission removed in doOnSubscribe, after both the
                // success and the error path.
                try {
                    File(path).setWritable(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The result is success whatever the outcome, so WorkManager does not retry; a
                // failure shows only through the published error event.
                ListenableWorker.Result.success()
            }
            .doOnSubscribe {
                try {
                    // The file is read-only from subscription until the map above finishes or the
                    // work is disposed.
                    File(path).setWritable(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .doOnDispose {
                // Disposal, such as cancelled work, skips the map above, so the write permission
                // is restored here instead.
                try {
                    File(path).setWritable(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

    }
}
