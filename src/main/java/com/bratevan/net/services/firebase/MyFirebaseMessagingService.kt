/*
 * Receives Firebase push data messages, filters them, and posts system notifications; it also
 * reports refreshed push tokens. onMessageReceived turns the string map into a
 * NotificationDataModel and drops some pushes: ones for which isOwn() is false, message pushes
 * from the partner whose chat is open, and test pushes that do not match. Surviving pushes pass
 * through loadBigPicture, then buildNotification, then displayNotification, and each hop happens
 * inside a Coil listener callback. Images are handed between these stages through two maps keyed
 * by pushId, and every entry is removed once it is used. Dependencies are injected in onCreate,
 * and the component is reset in onDestroy.
 */
package com.bratevan.net.services.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.business.pushnotifications.PushNotificationsInteractor
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.models.entities.pushnotifications.SendPushNotificationsTokenEntity
import com.bratevan.net.presentation.main.chat.ChatFragment
import belrevia.core.utils.domain.models.NotificationDataModel
import belrevia.core.utils.helpers.RxUtils
import belrevia.core.utils.rest.MessageServerModel
import belrevia.core.utils.rest.RestService
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import il.co.dateland.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.leolin.shortcutbadger.ShortcutBadger
import org.parceler.Parcels
import rx.schedulers.Schedulers

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Sent together with every new token in onNewToken.
     */
    private val provider = "firebase"

    //hashMaps with pushId as key
    private val largeIconCache = HashMap<Int?, Drawable>()
    /**
     * Both maps carry loaded drawables from one image callback to the next stage: bigPictureCache
     * from loadBigPicture to buildNotification, and largeIconCache from the icon request to
     * displayNotification. A push without a pushId never gets an entry, so it always falls back to
     * the plain style and has no large icon.
     */
    private val bigPictureCache = HashMap<Int?, Drawable>()

    /**
     * Filled only by the injection in onCreate, and onNewToken depends on it.
     */
    @Inject
    lateinit var pushNotificationsInteractor: PushNotificationsInteractor

    /**
     * Used to check whether the app is in the foreground, to find the top activity and to decide
     * whether notifications may be shown.
     */
    @Inject
    lateinit var activityLifecycleProcessing: ActivityLifecycleProcessing

    override fun onCreate() {
        super.onCreate()

        // The component may also be null, and in that case no injection happens.
        if (BrateVanApplication.getComponentsManager() != null) {
            val component = BrateVanApplication.getComponentsManager().getPushNotificationsComponent()
            component?.inject(this)
        }
    }

    override fun onDestroy() {
        // Mirrors onCreate with the same null guard, so the component is reset every time the
        // service ends.
        if (BrateVanApplication.getComponentsManager() != null) BrateVanApplication.getComponentsManager().resetPushNotificationsComponent()


        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val messageMap = remoteMessage.data
        // A message with an empty data map, such as a notification-only payload, is ignored
        // entirely.
        if(messageMap.isNotEmpty()) {
            val data = parseNotificationData(messageMap)

            if (data.isOwn()) {
                val isMessage = data.pushType == "message"
                if (isMessage) {
                    val activities = activityLifecycleProcessing.activityStack()
                    // The top activity is only inspected while the app is neither paused nor
                    // stopped and the stack holds at least one activity; the last element of the
                    // stack is treated as the top.
                    if (!activityLifecycleProcessing.isAppPaused() && !activityLifecycleProcessing.isAppStopped() && activities != null && activities.size > 0) {
                        val currentActivity = activities[activities.size - 1]
                        if (currentActivity is AppActivity) {
                            if (currentActivity.chatFragmentRef() != null && currentActivity.chatFragmentRef()!!.get() is ChatFragment) {
                                val fragment = currentActivity.chatFragmentRef()?.get() as ChatFragment?
                                if (fragment != null) {
                                    val partnerId = fragment.partnerId()
                                    // A message push is dropped when it comes from the partner
                                    // shown in the open ChatFragment. A null initMemberId never
                                    // matches, so such pushes always continue.
                                    if (data.initMemberId != null && partnerId == data.initMemberId) {
                                        return
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A non-message push carrying testRndString goes on only if that string
                    // contains the locally stored one. For example, a stored "ab" lets "xaby" pass
                    // but rejects "ba".
                    if (data.testRndString != null) {
                        if (!data.testRndString!!.contains(BrateVanApplication.getPersistentDataPreferences().testRndString().get())) {
                            return
                        }
                    }
                }
                // Test pushes skip the canShowNotifications check.
                if (activityLifecycleProcessing.canShowNotifications() || data.testRndString != null) {
                    loadBigPicture(data)
                }
            }
        }
    }

    /**
     * Runs as fire-and-forget on the io scheduler. retry(5) resubscribes after each failure,
     * giving up to six attempts, and a final error is only printed.
     */
    private fun confirmPushDelivery(pushId: Int?) {
        if (pushId != null) {
            RxUtils.wrapRequest<MessageServerModel>(
                    applicationContext,
                    RestService.getInstance(applicationContext).confirmPush(pushId))
                    .subscribeOn(Schedulers.io())
                    .retry(5)
                    .subscribe({
                        ignoreServerModel(it)
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    /**
     * No-op success handler, so the subscription's result is deliberately unused.
     */
    private fun ignoreServerModel(serverModel: MessageServerModel) {
    }

    /**
     * Called from both the success and the error callback of the big picture request, so a
     * notification is built whether or not that picture loaded.
     */
    private fun buildNotification(data: NotificationDataModel) {
        val notificationSound: String
        if (BrateVanApplication.getPersistentDataPreferences().soundEnabled().get()) {
            notificationSound = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.arfa
        } else {
            notificationSound = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.silence
        }

        // Maps the push type to a channel id. Unknown or null types fall back to the service
        // reminders channel, which "demo" and "service_reminder" also use, and all four photo
        // review types share one channel.
        val channelId = when (data.pushType) {
            "message" -> "1000_NEW_MESSAGES"
            "unread_messages" -> "1001_UNREAD_MESSAGES"
            "like" -> "1002_NEW_LIKES"
            "like_match" -> "1003_MUTUAL_LIKES"
            "gift" -> "1005_NEW_GIFTS"
            "birthday_gift" -> "1006_BIRTHDAY_GIFTS"
            "favorites_update" -> "1007_FAVORITE_USERS"
            "chatted_once" -> "1008_RECENT_CHATS"
            "possible_matches" -> "1010_POSSIBLE_MATCHES"
            "match_agent" -> "1009_NEW_PROFILES"
            "visit" -> "1004_NEW_VISITS"
            "service_reminder" -> "1013_SERVICE_REMINDERS"
            "demo" -> "1013_SERVICE_REMINDERS"
            "photos_declined" -> "1012_PHOTO_REVIEW"
            "photos_accepted" -> "1012_PHOTO_REVIEW"
            "photo_declined" -> "1012_PHOTO_REVIEW"
            "photo_accepted" -> "1012_PHOTO_REVIEW"
            "finish_registration" -> "1014_REGISTRATION_REMINDERS"
            "promo_offer" -> "1015_PROMO_OFFERS"
            "ad_offer" -> "1016_ADS"
            else -> "1013_SERVICE_REMINDERS"
        }

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        // BigPictureStyle is used only when loadBigPicture cached a picture for this pushId.
        // remove() uses up the entry, so the map does not keep it.
        if (bigPictureCache[data.pushId] != null) {
            Log.e("MyFirebaseMessageService", "buildNotification BigPictureStyle")
            val largeIconDrawable = bigPictureCache.remove(data.pushId)!!

            val largeIconBitmap = largeIconDrawable.toBitmap()

            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle()
                    .bigPicture(largeIconBitmap)
                    .setSummaryText(data.body)
                    .setBigContentTitle(data.title))
        } else {
            Log.e("MyFirebaseMessageService", "buildNotification BigTextStyle")
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle()
                    .bigText(data.body)
                    .setBigContentTitle(data.title))
        }
        notificationBuilder.setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(data.title)
                .setContentText(data.body)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                .setSound(Uri.parse(notificationSound))
                .setColor(ContextCompat.getColor(this, R.color.notification_icon_color))
                .setPriority(if (BrateVanApplication.getPersistentDataPreferences().priorityEnabled().get()) NotificationCompat.PRIORITY_MAX else NotificationCompat.PRIORITY_DEFAULT)

        if (data.testRndString == null) {
            // Keeps the low 28 bits of the clock so the Int is never negative and changes every
            // millisecond. For example, 0x18F3A2B4C5D becomes 0xA2B4C5D, giving each notification
            // its own PendingIntent request code.
            val requestID = (System.currentTimeMillis() and 0xfffffff).toInt()

            // Without a pushType, no content intent is attached.
            if (data.pushType != null) {
                val pushId = data.pushId
                val pushType = data.pushType
                if (pushType == "finish_registration") {
                    // The pushId is stored first, and then the delivery confirmation is sent for
                    // finish_registration pushes only.
                    BrateVanApplication.getPersistentDataPreferences().finishRegistationPushId().put(pushId)
                }
                if (pushType == "finish_registration") {
                    confirmPushDelivery(pushId)
                }

                val intent = Intent(applicationContext, AppActivity::class.java)
                // AppActivity receives the whole model under "notification_data", wrapped with
                // Parceler.
                intent.putExtra("notification_data", Parcels.wrap(data))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // The unique request code keeps earlier notifications' intents from being
                // replaced, and FLAG_ONE_SHOT lets each intent fire only once.
                val pendingIntent = PendingIntent.getActivity(
                        this,
                        requestID,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

                notificationBuilder.setContentIntent(pendingIntent)
            }
        } else {
            val intent = Intent(applicationContext, AppActivity::class.java)
            intent.putExtra("notification_data", Parcels.wrap(data))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // All test pushes share request code 0 with FLAG_UPDATE_CURRENT, so the newest test
            // push's extras replace those held by earlier test notifications.
            val pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            notificationBuilder!!.setContentIntent(pendingIntent)
        }

        if (BrateVanApplication.getPersistentDataPreferences().vibrateEnabled().get()) {
            // The pattern means wait 0 ms, then vibrate 500 ms; when vibration is off, a
            // zero-length pattern is set explicitly.
            notificationBuilder.setVibrate(longArrayOf(0, 500))
        } else {
            val vibrate = longArrayOf(0, 0)
            notificationBuilder.setVibrate(vibrate)
        }


        Log.e("MyFirebaseMessageService", "buildNotification icon request")

        // Loads data.icon as the large icon. Both success and error lead to displayNotification,
        // so a failed load only costs the icon.
        val request = ImageRequest.Builder(applicationContext)
                .data(data.icon)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        super.onStart(request)
                    }

                    override fun onCancel(request: ImageRequest) {
                        super.onCancel(request)
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        super.onError(request, result)
                        Log.e("MyFirebaseMessageService", "buildNotification icon onError")
                        displayNotification(notificationBuilder, data)
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        super.onSuccess(request, result)
                        Log.e("MyFirebaseMessageService", "buildNotification icon onSuccess")
                        if (data.pushId != null) largeIconCache[data.pushId] = result.drawable
                        displayNotification(notificationBuilder, data)
                    }
                }
                )
                .build()

        Coil.imageLoader(applicationContext).enqueue(request)
    }

    /**
     * Finishes the builder with the cached icon, scaled to the platform's large icon size, then
     * posts the notification and updates the launcher badge.
     */
    private fun displayNotification(notificationBuilder: NotificationCompat.Builder, data: NotificationDataModel) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        val largeIconHeight = resources.getDimension(android.R.dimen.notification_large_icon_height)
        val largeIconWidth = resources.getDimension(android.R.dimen.notification_large_icon_width)

        Log.e("MyFirebaseMessageService", "displayNotification")
        if (data.pushId != null && largeIconCache[data.pushId] != null) {
            val largeIconDrawable = largeIconCache.remove(data.pushId)!!
            val largeIconBitmap = largeIconDrawable.toBitmap(largeIconWidth.toInt(), largeIconHeight.toInt())
            Log.e("MyFirebaseMessageService", "displayNotification setLargeIcon")
            notificationBuilder.setLargeIcon(largeIconBitmap)
        }

        // pushId doubles as the notification id, so a later push with the same id replaces the
        // shown notification. Without a pushId nothing is posted, but the badge step below still
        // runs.
        if (notificationManager != null && data.pushId != null) {
            notificationManager.notify(data.pushId!!, notificationBuilder.build())
        }

        val memberId = BrateVanApplication.getUserCommand().getMemberId()

        // The badge changes only when the push is addressed to the member currently signed in.
        if (data.memberId != null && memberId == data.memberId && data.badge != null) {
            val count = data.badge!!
            ShortcutBadger.applyCount(this, count)
        }
    }

    /**
     * Each value is first parsed as JSON so that nested objects and numbers keep their types, and
     * any value that fails to parse is stored as a plain string. For example, "3" becomes the
     * number 3 and {"a":1} becomes an object, before Gson maps the whole object onto the model.
     */
    private fun parseNotificationData(data: Map<String, String>): NotificationDataModel {
        val rawObject = JsonObject()
        val jsonParser = JsonParser()

        for ((key, value) in data) {
            try {
                rawObject.add(key, jsonParser.parse(value))
            } catch (e: Exception) {
                rawObject.addProperty(key, value)
            }

        }

        return Gson().fromJson(rawObject, NotificationDataModel::class.java)
    }

    /**
     * The token is sent with provider "firebase" and retried up to five times. The successful
     * result arrives 30 seconds late and is ignored, and the same token also goes to AppsFlyer for
     * uninstall tracking.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        pushNotificationsInteractor.sendPushToken(token, provider)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(5)
                .delay(30, TimeUnit.SECONDS)
                .subscribe({
                    ignoreTokenEntity(it)
                }, {
                    it.printStackTrace()
                })

        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    /**
     * No-op success handler; the returned entity is not used.
     */
    private fun ignoreTokenEntity(entity: SendPushNotificationsTokenEntity) {

    }

    /**
     * Entry point for showing a push: it fetches notificationDataModel.bigPicture and continues
     * into buildNotification on success or on any error.
     */
    fun loadBigPicture(notificationDataModel: NotificationDataModel) {

        Log.e("MyFirebaseMessageService", "setDataSubscriber")

        val request = ImageRequest.Builder(applicationContext)
                .data(notificationDataModel.bigPicture)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        super.onStart(request)
                    }

                    override fun onCancel(request: ImageRequest) {
                        super.onCancel(request)
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        super.onError(request, result)
                        Log.e("MyFirebaseMessageService", "onError")
                        buildNotification(notificationDataModel)
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        super.onSuccess(request, result)
                        Log.e("MyFirebaseMessageService", "onSuccess")
                        // Cached only under a non-null pushId, which matches the lookup in
                        // buildNotification.
                        if (notificationDataModel.pushId != null) bigPictureCache[notificationDataModel.pushId] = result.drawable
                        buildNotification(notificationDataModel)
                    }
                })
                .build()

        Coil.imageLoader(applicationContext).enqueue(request)
    }
}
