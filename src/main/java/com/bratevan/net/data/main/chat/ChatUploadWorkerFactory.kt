/*
 * Creates the chat upload workers for WorkManager and passes each one the shared API service,
 * message mapper and news source. It also builds the ongoing notification that these workers show
 * while they run in the foreground, and it makes sure the notification channel exists before that
 * notification is built.
 */
package com.bratevan.net.data.main.chat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import il.co.dateland.R

class ChatUploadWorkerFactory(private val chatApiService: ChatApiService,
                              private val globalNewsDataSource: GlobalNewsDataSource,
                              private val portionMessagesMapper: PortionMessagesMapper) : androidx.work.WorkerFactory() {

    companion object {
        /**
         * Создание уведомления
         * @param context контекст приложения
         * @return Информация об уведомлении
         */
        fun createForegroundInfo(context: Context): ForegroundInfo {
            // Channels exist only from API 26, and there a notification posted to an unregistered
            // channel is not shown, so the channel is registered first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel(context)

            // The channel id must match the one registered in createNotificationChannel. The
            // progress bar is indeterminate, so its max and progress values have no effect.
            val notification = NotificationCompat.Builder(context, "ForegroundServiceChannel")
                .setContentTitle(context.getString(R.string.service_chat_image_title_notification_uploading))
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setOngoing(true)
                .setProgress(10, 10, true)
                .build()

            // The string resource id doubles as the notification id, so every upload reuses the
            // same notification.
            return ForegroundInfo(R.string.service_chat_image_title_notification_uploading, notification)
        }

        // Создание канала уведомлений
        private fun createNotificationChannel(context: Context) {
            // Registering an existing channel id again does not create a duplicate, so this can
            // run on every call.
            val serviceChannel = NotificationChannel("ForegroundServiceChannel", "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT)
            val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            // If the manager is unavailable, no channel is created and nothing is reported.
            manager?.createNotificationChannel(serviceChannel)
        }
    }

    /**
     * Workers are matched by fully qualified class name. For any other name, returning null lets
     * WorkManager fall back to its default reflective creation.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        when {
            workerClassName == ChatImageUploadWorker::class.java.name ->
                ChatImageUploadWorker(appContext, workerParameters, chatApiService, portionMessagesMapper, globalNewsDataSource)
            workerClassName == ChatVoiceUploadWorker::class.java.name ->
                ChatVoiceUploadWorker(appContext, workerParameters, chatApiService, portionMessagesMapper, globalNewsDataSource)
            else -> null
        }
}
