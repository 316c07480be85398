/*
 * Runs image-message uploads as a foreground service. Each start intent carries a parceled
 * MessageEntity, which is queued under its recipient id and uploaded through the injected
 * interactor. Results are reported on EventBus as a ChatUploadImageEvent, plus a SendMessageEvent
 * on success. Two maps are shared state: pending entities grouped by recipient, read by
 * GIVE_CURRENT_UPLOADS, and live subscriptions keyed by message id, used by CANCEL_UPLOAD. When an
 * upload ends or is disposed, its entries are dropped, and the service stops itself once no
 * subscription remains.
 */
package com.bratevan.net.presentation.chat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.bratevan.net.R
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.business.chat.uploadimage.ChatUploadImageServiceInteractor
import com.bratevan.net.models.entities.chat.MessageEntity
import com.bratevan.net.mvp.events.SendMessageEvent
import com.bratevan.net.presentation.chat.events.ChatUploadImageEvent
import com.bratevan.net.presentation.chat.events.ChatUploadImageRequestEvent
import com.bratevan.net.presentation.chat.events.ListUploadImagesEvent
import com.bratevan.net.presentation.chat.uploadimage.ChatUploadImageRequestBody
import com.bratevan.net.presentation.common.SchedulersProvider

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.parceler.Parcels

class ChatUploadImageService: Service() {

    /**
     * Both injected fields are filled in onCreate, so nothing may use them before onCreate has
     * run.
     */
    @Inject
    lateinit var chatUploadImageServiceInteractor: ChatUploadImageServiceInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * The same id names the channel created in createNotificationChannel and the notification
     * built in onCreate.
     */
    private val channelId = "ForegroundServiceChannel"

    /**
     * Pending entities grouped by recipientUserId; doFinally removes a key as soon as its list
     * becomes empty, so a present key has at least one entity.
     */
    private val entitiesHolderMap = mutableMapOf<Int, ArrayList<MessageEntity>>()
    /**
     * Live upload subscriptions keyed by MessageEntity.id; whether this map is empty decides if
     * the service stops.
     */
    private val disposablesHolderMap = mutableMapOf<Long, Disposable>()

    override fun onCreate() {
        super.onCreate()
        // The upload component must already exist in the components manager, or the !! throws;
        // onDestroy clears it again.
        BrateVanApplication_.getComponentsManager()
            .chatUploadImageServiceComponent!!
            .inject(this)
        // The channel is created first because on API 26 and later the foreground notification
        // must refer to an existing channel.
        createNotificationChannel()
        val notificationIntent = Intent(this, ChatActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this,
            0, notificationIntent, 0)
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(R.string.service_chat_image_title_notification_uploading))
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentIntent(pendingIntent)
            .setProgress(10, 10, true)
            .build()
        // Notification id 1 is used for the foreground notification that accompanies in-flight
        // uploads.
        startForeground(1, notification)
        // Registration lets handleRequestService receive request events until onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        Log.e(LOG_TAG, "onCreate")
    }

    override fun onBind(intent: Intent?): IBinder? {
        Log.e(LOG_TAG, "onBind")
        // Binding is not supported, so clients can only start the service.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e(LOG_TAG, "onStartCommand")
        // A null intent queues nothing.
        intent?.run {
            // A missing extra or a null unwrapped entity skips both queueing and uploading.
            val messageEntity =  Parcels.unwrap<MessageEntity>(getParcelableExtra("messageEntity"))
            messageEntity?.let {
                // For example, two images sent to recipient 7 share one list under key 7, and the
                // second start appends to it.
                if (entitiesHolderMap.containsKey(messageEntity.recipientUserId)) {
                    entitiesHolderMap[messageEntity.recipientUserId]?.add(messageEntity)
                }
                else {
                    val arrayEntities = arrayListOf<MessageEntity>()
                    arrayEntities.add(messageEntity)
                    entitiesHolderMap[messageEntity.recipientUserId] = arrayEntities
                }
                // Every queued entity gets its own upload, so several may run at once.
                sendImageMessage(messageEntity)
            }
        }
        // The system does not restart the service after it is killed unless start intents are still
        // pending.
        return START_NOT_STICKY
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26; NotificationCompat ignores the channel id on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                channelId, "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(serviceChannel)
        }
    }

    private fun sendImageMessage(messageEntity: MessageEntity) {
        // The request body carries a progress callback bound to this entity.
        val requestFile = ChatUploadImageRequestBody(messageEntity.templateImageAbsolutePath,
            ChatUploadImageProgressCallbacks(messageEntity))
        // The hash is taken from the file at templateImageAbsolutePath; if it is null, the !!
        // throws before anything is subscribed or stored.
        val hashFile = ChatUploadImageServiceOld.fileToMD5(messageEntity.templateImageAbsolutePath)
        val recipientUserId = messageEntity.recipientUserId
        // Results are observed on the UI scheduler, so the event posting and the map changes in
        // doFinally run on that thread.
        val disposable = chatUploadImageServiceInteractor.sendImageMessage(recipientUserId, hashFile!!, requestFile)
            .observeOn(schedulersProvider.ui())
            .doOnDispose(ChatUploadImageDisposeAction(messageEntity))
            .map { wrapper ->
                if (wrapper.isSuccess) {
                    val receivedMessageEntity = wrapper.data!!.messageEntity
                    val chatUploadImageEvent = ChatUploadImageEvent(ChatUploadImageEvent.UploadStatus.SUCCESS)
                    // The returned entity keeps the local id so subscribers can match it to the
                    // message already shown.
                    receivedMessageEntity.id = messageEntity.id
                    chatUploadImageEvent.companionUserId = receivedMessageEntity.recipientUserId
                    chatUploadImageEvent.messageEntity = receivedMessageEntity
                    EventBus.getDefault().post(chatUploadImageEvent)
                    EventBus.getDefault().post(SendMessageEvent(receivedMessageEntity))
                } else {
                    val chatUploadImageEvent = ChatUploadImageEvent(ChatUploadImageEvent.UploadStatus.ERROR)
                    chatUploadImageEvent.companionUserId = messageEntity.recipientUserId
                    messageEntity.messageStatus = MessageEntity.MessageStatus.STATUS_SENT_ERROR
                    // Network and timeout failures are marked retryable, while user errors are
                    // final and put the alert on the event. Any other failure leaves
                    // templateStatus and retry unchanged.
                    if (wrapper.isNetworkError || wrapper.isTimeoutError) {
                        messageEntity.templateStatus = MessageEntity.TemplateStatus.ERROR_WITH_RETRY
                        chatUploadImageEvent.retry = true
                    } else if (wrapper.isUserError) {
                        messageEntity.templateStatus = MessageEntity.TemplateStatus.ERROR
                        chatUploadImageEvent.retry = false
                        chatUploadImageEvent.errorMessage = wrapper.alertMessage
                    }
                    // The alert message is stored on the entity for every failure kind.
                    messageEntity.errorMessage = wrapper.alertMessage
                    chatUploadImageEvent.messageEntity = messageEntity
                    EventBus.getDefault().post(chatUploadImageEvent)
                }
                return@map wrapper
            }
            .doFinally {
                // Drop the finished upload from the holders and stop the service once nothing is left
                Log.e(LOG_TAG, "sendImageMessage doAfterTerminate")
                // doFinally runs after success, error or dispose, so cancelled uploads are cleaned
                // up here too. For example, list [a, b] under key 7 becomes [b] when a finishes,
                // and key 7 is removed once b finishes.
                entitiesHolderMap[messageEntity.recipientUserId]!!.let { list ->
                    list.remove(messageEntity)
                    if (list.isEmpty()) {
                        entitiesHolderMap.remove(messageEntity.recipientUserId)
                    }
                }
                disposablesHolderMap.remove(messageEntity.id)
                stopOrContinue()
            }
            .subscribe()
        // The subscription is stored under the message id so that CANCEL_UPLOAD can find it.
        disposablesHolderMap[messageEntity.id] = disposable
    }

    private fun stopOrContinue() {
        // Only live subscriptions keep the service alive; queued entities alone do not.
        if (disposablesHolderMap.isEmpty())
            stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the component means the next onCreate needs it to have been set up again.
        BrateVanApplication_.getComponentsManager().clearChatUploadImageServiceComponent()
        EventBus.getDefault().unregister(this)
        Log.e(LOG_TAG, "onDestroy")
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        Log.e(LOG_TAG, "onRebind")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.e(LOG_TAG, "onUnbind")
        return super.onUnbind(intent)
    }

    @Subscribe
    fun handleRequestService(chatUploadImageRequestEvent: ChatUploadImageRequestEvent) {
        when(chatUploadImageRequestEvent.command) {
            ChatUploadImageRequestEvent.Command.GIVE_CURRENT_UPLOADS -> {
                // The recipient's live list itself is posted, not a copy. Nothing is posted when
                // the recipient has no entry.
                if (entitiesHolderMap.containsKey(chatUploadImageRequestEvent.companionId)) {
                    entitiesHolderMap[chatUploadImageRequestEvent.companionId]?.let {
                        if (it.size > 0) {
                            EventBus.getDefault().post(ListUploadImagesEvent(chatUploadImageRequestEvent.companionId, it))
                        }
                    }
                }
            }
            ChatUploadImageRequestEvent.Command.CANCEL_UPLOAD -> {
                if (disposablesHolderMap.containsKey(chatUploadImageRequestEvent.cancelUploadById)) {
                    // Disposing triggers doOnDispose and then doFinally, which removes the entries
                    // and may stop the service. An unknown id is ignored.
                    disposablesHolderMap[chatUploadImageRequestEvent.cancelUploadById]!!.dispose()
                }
            }
        }
    }

    companion object {
        /**
         * Tag for this service's Log calls, taken from the class's simple name.
         */
        private val LOG_TAG: String = ChatUploadImageService::class.java.simpleName
    }

}
