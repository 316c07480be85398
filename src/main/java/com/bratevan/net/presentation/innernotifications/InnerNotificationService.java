/*
 * Bound service that listens to a stream of inner notifications while bound. It turns each one
 * into app-wide news, EventBus posts, interactor calls and, when allowed, a banner popup over the
 * current screen. onCreate fills its dependencies; onBind and onRebind subscribe to
 * interactor.observeNotifications on the UI scheduler, and onUnbind disposes the subscription.
 * processEntity sends each notification of a received entity through dispatchNotification, which
 * picks a handler by event type, then may show a banner, and finally updates the launcher badge.
 * Many handlers use isOtherUser to skip work for events that came from this same device, and
 * popupWindow holds the single banner, null when none is showing.
 */
package com.bratevan.net.presentation.innernotifications;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.innernotifications.InnerNotificationsInteractor;
import com.bratevan.net.data.common.globalnews.NewGuestNews;
import com.bratevan.net.data.common.globalnews.ReadGiftsNews;
import com.bratevan.net.data.common.globalnews.ReceivedMessageNews;
import com.bratevan.net.data.common.globalnews.SomeUserAction;
import com.bratevan.net.impl.presentation.AppActivity;
import com.bratevan.net.models.entities.innernotifications.InnerNotification;
import com.bratevan.net.models.entities.innernotifications.InnerNotificationType;
import com.bratevan.net.models.entities.innernotifications.InnerNotificationsEntity;
import com.bratevan.net.models.entities.innernotifications.LikeData;
import com.bratevan.net.models.entities.innernotifications.MessageData;
import com.bratevan.net.models.entities.innernotifications.MessagesViewedData;
import com.bratevan.net.models.entities.innernotifications.NotificationData;
import com.bratevan.net.models.mappers.main.chat.OldMessageMapper;
import com.bratevan.net.mvp.events.GiftEvent;
import com.bratevan.net.mvp.events.MessagesReadEvent;
import com.bratevan.net.mvp.events.NotifyMessageEvent;
import com.bratevan.net.mvp.events.TypingMessageEvent;
import com.bratevan.net.mvp.events.VisitEvent;
import com.bratevan.net.mvp.models.messages.Message;
import com.bratevan.net.presentation.common.listeners.OnSwipeTouchListener;
import com.bratevan.net.presentation.main.chat.ChatFragment;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.NotificationPermissionManager;
import belrevia.core.utils.domain.models.MapperResult;
import com.bratevan.net.models.entities.innernotifications.ReviewData;
import com.bratevan.net.utils.helpers.DeviceInfoHelper;
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.ChangeCountersNews;
import belrevia.feature.app_events.api.news.NeedUpdateCounters;
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews;
import belrevia.feature.app_events.api.news.ReceivedGiftNews;
import belrevia.feature.app_events.api.news.ReceivedLikeNews;
import belrevia.feature.app_events.api.news.ShowInAppReviewNews;
import belrevia.feature.app_events.api.news.UserReadMessagesNews;
import belrevia.feature.app_events.api.news.UserTypingMessageNews;
import belrevia.feature.popups.impl.PopupsService;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase;

import il.co.dateland.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.androidannotations.annotations.EIntentService;
import org.androidannotations.api.support.app.AbstractIntentService;
import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;
import org.parceler.Parcels;

@SuppressLint("Registered")
@EIntentService
public class InnerNotificationService extends AbstractIntentService implements InnerNotificationView {

    /**
     * Filled by the inject call in onCreate. onBind runs after onCreate, so these are set before
     * the stream is subscribed.
     */
    InnerNotificationsInteractor interactor;
    GlobalNewsDataSource newsDataSource;
    SchedulersProvider schedulers;
    ActivityLifecycleProcessing activityLifecycle;

    /**
     * Taken from Koin in onCreate; its permission state decides whether banners may show.
     */
    private NotificationPermissionManager permissionManager;
    /**
     * The live stream subscription while bound, set back to null on unbind.
     */
    private Disposable subscription;
    private PopupWindow popupWindow;

    public InnerNotificationService() {
        super(InnerNotificationService.class.getSimpleName());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A plain Binder carries no interface, so binding only keeps the service alive and starts
        // the subscription.
        subscribeToNotifications();
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        permissionManager = (NotificationPermissionManager) KoinJavaComponent.get(NotificationPermissionManager.class);
        BrateVanApplication.getComponentsManager().getInnerNotificationsComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        // Because onUnbind returns true, later binds arrive here instead of at onBind, so the
        // stream is resubscribed here too.
        subscribeToNotifications();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = null;
        // Returning true asks the system to call onRebind on the next bind.
        return true;
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        // Also stops the stream when this service unbinds from a connection of its own.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = null;
        super.unbindService(conn);
    }

    /**
     * Maps a notification type to the avatar badge. LIKE and LIKE_MATCH share the like icon. Any
     * type without a case returns null, and the avatar view draws no icon for null.
     */
    private InnerNotificationAvatarImageView.Type toAvatarType(InnerNotificationType type) {
        switch (type) {
            case LIKE:
            case LIKE_MATCH:
                return InnerNotificationAvatarImageView.Type.LIKE;

            case GIFT:
                return InnerNotificationAvatarImageView.Type.GIFT;

            case MESSAGE:
                return InnerNotificationAvatarImageView.Type.MESSAGE;

            case VISIT:
                return InnerNotificationAvatarImageView.Type.VISIT;

            case PHOTOS_ACCEPTED:
                return InnerNotificationAvatarImageView.Type.PHOTO_ACCEPTED;

            case PHOTOS_DECLINED:
                return InnerNotificationAvatarImageView.Type.PHOTO_DECLINED;
        }
        return null;
    }

    private void refreshPopups() {
        // Asks PopupsService to refresh through an "action" extra set to "action_refresh".
        Intent intent = new Intent(this, PopupsService.class);
        intent.putExtra("action", "action_refresh");
        startService(intent);
    }

    private void refreshPopupsOnTouch() {
        // Sends the same refresh request as refreshPopups.
        Intent intent = new Intent(this, PopupsService.class);
        intent.putExtra("action", "action_refresh");
        startService(intent);
    }

    private void handleGift(NotificationData notification) {
        notification.getGiftData();
        GlobalNewsDataSource dataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        // SomeUserAction for the sender is published even when the gift came from this device.
        // Only the received-gift news and the GiftEvent are limited to other devices.
        dataSource.publish(new SomeUserAction(notification.getUserId()));
        if (isOtherUser(notification.getDeviceId())) {
            dataSource.publish(new ReceivedGiftNews());
            EventBus.getDefault().post(new GiftEvent(GiftEvent.TypeEvent.TYPE_NEW, notification.getUserId()));
        }
    }

    private void handleLike(NotificationData notification) {
        LikeData likeData = notification.getLikeData();
        GlobalNewsDataSource dataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        dataSource.publish(new SomeUserAction(notification.getUserId()));
        if (isOtherUser(notification.getDeviceId())) {
            // The like news carries the sender id and the like info.
            dataSource.publish(new ReceivedLikeNews(notification.getUserId(), likeData.getLikeInfo()));
        }
    }

    /**
     * Read receipts go to both the news source and EventBus, with no device check.
     */
    private void handleMessagesRead(int userId) {
        GlobalNewsDataSource dataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        dataSource.publish(new UserReadMessagesNews(userId));
        EventBus.getDefault().post(new MessagesReadEvent(userId));
        dataSource.publish(new SomeUserAction(userId));
    }

    private void updateCounters() {
        // Published through the injected newsDataSource, unlike the handlers that fetch a data
        // source from the application.
        newsDataSource.publish(new NeedUpdateCounters());
    }

    private void handleStartTyping(int userId) {
        GlobalNewsDataSource dataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        dataSource.publish(new UserTypingMessageNews(userId, UserTypingMessageNews.Action.Start.INSTANCE));
        EventBus.getDefault().post(new TypingMessageEvent(userId, TypingMessageEvent.State.START_TYPING));
        dataSource.publish(new SomeUserAction(userId));
    }

    private void handleStopTyping(int userId) {
        GlobalNewsDataSource dataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        dataSource.publish(new UserTypingMessageNews(userId, UserTypingMessageNews.Action.Stop.INSTANCE));
        // Unlike starting to type, stopping publishes no SomeUserAction.
        EventBus.getDefault().post(new TypingMessageEvent(userId, TypingMessageEvent.State.STOP_TYPING));
    }

    private void handleVisit(NotificationData notification) {
        // Every step of a visit is skipped when it came from this device.
        if (isOtherUser(notification.getDeviceId())) {
            GlobalNewsDataSource dataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
            dataSource.publish(new NewGuestNews());
            EventBus.getDefault().post(new VisitEvent(notification.getUserId()));
            dataSource.publish(new SomeUserAction(notification.getUserId()));
        }
    }

    private void showReviewAlert(ReviewData data) {
        newsDataSource.publish(new ShowInAppReviewNews(data));
    }

    private void handleProfileChanged(String uid) {
        // uid is the notification's device id. A change from another device asks for a profile
        // update with false, plus a counters refresh. A change from this device uses the
        // no-argument form.
        if (isOtherUser(uid)) {
            newsDataSource.publish(new NeedUpdateMyProfileDataNews(false));
            newsDataSource.publish(new NeedUpdateCounters());
        } else {
            newsDataSource.publish(new NeedUpdateMyProfileDataNews());
        }
    }

    private void handleVisitsViewed(NotificationData notification) {
        if (isOtherUser(notification.getDeviceId())) {
            GlobalNewsDataSource dataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
            // Sets the visits counter to 0.
            dataSource.publish(new ChangeCountersNews(new ChangeCountersNews.TypeCounter.Visits(0)));
        }
    }

    private void handleGiftsViewed(NotificationData notification) {
        if (isOtherUser(notification.getDeviceId())) {
            GlobalNewsDataSource dataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
            dataSource.publish(new ReadGiftsNews());
            EventBus.getDefault().post(new GiftEvent(GiftEvent.TypeEvent.TYPE_READ, notification.getUserId()));
        }
    }

    private void handleLikesViewed(NotificationData notification) {
        isOtherUser(notification.getDeviceId());
    }

    private void handleMessagesViewed(NotificationData notification) {
        if (isOtherUser(notification.getDeviceId())) {
            MessagesViewedData messagesViewedData = notification.getMessagesViewedData();
            // Hands the viewed message ids to the interactor.
            interactor.markMessagesViewed(messagesViewedData.getMessageIds());
        }
    }

    private void handleAllMessagesViewed(NotificationData notification) {
        if (isOtherUser(notification.getDeviceId())) {
            interactor.markAllMessagesViewed();
        }
    }

    private void handleImageMessagesStatus(NotificationData notification) {
        if (isOtherUser(notification.getDeviceId())) {
            notification.getImageMessagesAllowingStatusData();
        }
    }

    private void handleMessage(NotificationData notification) {
        if (isOtherUser(notification.getDeviceId())) {
            MessageData messageData = notification.getMessageData();
            Message serverMessage = messageData.getMessage();

            // The interactor learns of the sender and counters before mapping, so this call
            // happens even if mapping fails.
            interactor.onNewMessage(serverMessage.getSenderId(), messageData.getCounters());
            // Converts the server message into the chat feature's message model using this user's
            // id and chat config. The result may be null, and any errors come back in the same
            // MapperResult.
            OldMessageMapper mapper = new OldMessageMapper(interactor.getMyUserId(), interactor.getChatConfig());
            MapperResult mapperResult = mapper.invoke(messageData.getMessage());
            belrevia.feature.chat.api.domain.models.Message mapped =
                    (belrevia.feature.chat.api.domain.models.Message) mapperResult.getResult();

            if (mapped != null) {
                GlobalNewsDataSource dataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();

                int addresserIdSpecial;

                // The news is keyed by the other side of the conversation. With my id 10, a
                // message from 10 to 42 (sent from another of my devices) and one from 42 to 10
                // both give 42.
                if (serverMessage.getSenderId() == interactor.getMyUserId()) {
                    Integer recipientId = serverMessage.getRecipientId();
                    addresserIdSpecial = recipientId;
                } else {
                    int senderId = serverMessage.getSenderId();
                    addresserIdSpecial = senderId;
                }

                dataSource.publish(new ReceivedMessageNews(addresserIdSpecial, mapped, messageData.getMember(), messageData.getCounters()));
                // The older chat screen (ChatPresenter) takes the message in its own model.
                if (messageData.getMessageEntity() != null) {
                    EventBus.getDefault().post(new NotifyMessageEvent(addresserIdSpecial, messageData.getMessageEntity()));
                }
                // This names the sender, which for a message of my own is me, not
                // addresserIdSpecial.
                dataSource.publish(new SomeUserAction(serverMessage.getSenderId()));
            }

            // Errors are logged even when mapping produced a message.
            if (mapperResult.getErrors() != null && !mapperResult.getErrors().isEmpty()) {
                // No separator follows the id, so id 7 with errors a and b logs
                // "handleMessage|msgId=7a|b|". Without a mapped message the prefix is left out.
                StringBuilder errorString = new StringBuilder();
                if (mapped != null) {
                    errorString.append("handleMessage|msgId=");
                    errorString.append(mapped.getId());
                }

                for (String s : (List<String>) mapperResult.getErrors()) {
                    errorString.append(s).append("|");
                }
                interactor.logError(errorString.toString());
            }
        }
    }

    private void updateBadge() {
        // Sets the launcher icon badge to the global counter, but only where ShortcutBadger
        // reports support.
        if (ShortcutBadger.isBadgeCounterSupported(getApplicationContext())) {
            int globalCounter = BrateVanApplication.getCountersCommand().getCounters().getGlobalCounter();
            ShortcutBadger.applyCount(getApplicationContext(), globalCounter);
        }
    }

    void reset() {
    }

    private void dispatchNotification(NotificationData notification) {
        // Event types without a case here are ignored.
        switch (notification.getEventType()) {
            case START_TYPING:
                handleStartTyping(notification.getTypingData().getUserId());
                break;

            case STOP_TYPING:
                handleStopTyping(notification.getTypingData().getUserId());
                break;

            case MESSAGE:
                handleMessage(notification);
                break;

            case MESSAGES_READ:
                handleMessagesRead(notification.getUserId());
                break;

            case NEW_MESSAGES_VIEWED:
                handleMessagesViewed(notification);
                break;

            case ALL_NEW_MESSAGES_VIEWED:
                handleAllMessagesViewed(notification);
                break;

            case GIFT:
                handleGift(notification);
                break;

            case NEW_GIFTS_VIEWED:
                handleGiftsViewed(notification);
                break;

            case VISIT:
                handleVisit(notification);
                break;

            case NEW_VISIT_VIEWED:
                handleVisitsViewed(notification);
                break;

            case LIKE:
                handleLike(notification);
                break;

            case NEW_LIKES_VIEWED:
                handleLikesViewed(notification);
                break;

            case PROFILE_CHANGED:
                handleProfileChanged(notification.getDeviceId());
                break;

            case COUNTERS:
                updateCounters();
                break;

            case SHOW_REVIEW_ALERT:
                ReviewData data = notification.getReviewData();
                showReviewAlert(data);
                break;

            case IMAGE_MESSAGES_ALLOWING_STATUS_CHANGED:
                handleImageMessagesStatus(notification);
                break;
            case DEBUG_TRIAL_TARIFF:
                refreshPopups();
                break;
            case DEBUG_TRIAL_TARIFF_FIRST_TOUCH:
                refreshPopupsOnTouch();
                break;
        }
    }

    private InnerNotificationsEntity processEntity(InnerNotificationsEntity entity) {
        List<NotificationData> notifications = entity.getNotifications();
        // Every notification is dispatched even when banners are off for the entity. A banner is
        // shown only if both the entity and the notification allow it.
        for (NotificationData notification : notifications) {

            dispatchNotification(notification);

            // Обработка событий, не предназначенных для показа баннеров
            if (!entity.isShowBanners()) {
                continue;
            }

            if (notification.isShowInnerNotification()) {
                showInnerNotification(notification.getInnerNotification());
            }
        }
        // Runs once per entity, after the loop, even for an empty list.
        updateBadge();

        // Returned unchanged; map uses processEntity only for its side effects.
        return entity;
    }

    private void subscribeToNotifications() {

        // observeOn moves processing to the UI scheduler, which the popup code needs. repeatWhen
        // resubscribes at once each time the source completes. retryWhen waits 5 seconds after any
        // error, including one thrown by processEntity inside map, then resubscribes. The stream
        // therefore runs until it is disposed, and the subscribe callbacks do nothing.
        subscription = interactor.observeNotifications()
                .observeOn(schedulers.ui())
                .repeatWhen(objectObservable -> objectObservable.repeat())
                .map(this::processEntity)
                .retryWhen(throwableObservable -> throwableObservable
                    .flatMap(throwable -> Observable.timer(5, TimeUnit.SECONDS))
                )
                .subscribe(entity -> {
                }, throwable -> {
                });
    }

    /**
     * True when the event has no id or an id that differs from this device's. With device id X and
     * event id X it returns false, and the handler skips its other-device work.
     */
    private boolean isOtherUser(String userId) {
        if (userId == null) {
            return true;
        } else if (!DeviceInfoHelper.getDeviceId(getApplicationContext()).equals(userId)) {
            return true;
        }
        return false;
    }

    void hidePopupIfNeeded(AppCompatActivity activity) {
        hidePopup(activity);
    }

    private void hidePopup(AppCompatActivity activity) {
        // Dismisses only while the activity is still alive. popupWindow is cleared either way so a
        // new banner can be shown.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        popupWindow = null;
    }

    private void showInnerNotification(final InnerNotification notification) {
        // A banner shows only when the app is in the foreground, no banner is already up and
        // notification permission is granted. Otherwise it is dropped, not queued.
        boolean permissionState = permissionManager.getPermissionState().getValue();
        if (!activityLifecycle.isAppInBackground() && popupWindow == null && permissionState) {
            final AppCompatActivity activity = (AppCompatActivity) activityLifecycle.getCurrentActivity();
            // No banner over the trial tariff popup screen.
            if (activity instanceof TrialTariffPopupActivityBase) {
                return;
            }
            if (activity instanceof AppActivity) {
                AppActivity appActivity = (AppActivity) activity;
                Reference<Fragment> fragmentReference = appActivity.getCurrentFragmentReference();
                if (fragmentReference != null && fragmentReference.get() instanceof ChatFragment) {
                    //noinspection ConstantConditions
                    ChatFragment fragment = (ChatFragment) fragmentReference.get();
                    int partnerId = fragment.getPartnerId();
                    // Skips a message banner from the member whose chat is already open.
                    if (notification.getType() == InnerNotificationType.MESSAGE && notification.getMemberId() == partnerId) {
                        return;
                    }
                }
            }

            // create inflates and binds the banner before its text and avatar are set.
            InnerNotificationItemView innerNotificationItemView = InnerNotificationItemView_.create(activity);
            innerNotificationItemView.setNotificationText(notification.getText());
            innerNotificationItemView.setAvatar(notification.getPictureUrl(), toAvatarType(notification.getType()), notification.getGenderType());

            // Full width and content height. The false argument makes the popup non-focusable, so
            // input stays with the activity.
            popupWindow = new PopupWindow(innerNotificationItemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setAnimationStyle(R.style.inner_notification_animation_style);
            // Anchored to the activity's decor view at the top, 10 pixels down.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 10);

            // Captured so the timer below can tell whether this banner is still the current one.
            final PopupWindow shownPopup = popupWindow;
            innerNotificationItemView.postDelayed(() -> {
                // After 4000 ms, hide only if no other banner has replaced this one. If it was
                // swiped away and a newer banner shown, the newer one stays.
                if (popupWindow == shownPopup) {
                    hidePopupIfNeeded(activity);
                }
            }, 4000);

            innerNotificationItemView.setOnTouchListener(new OnSwipeTouchListener(activity) {
                @Override
                public void onClick() {
                    // Logs the type's ordinal, or -1 when there is no type.
                    int type = notification.getType() != null ? notification.getType().ordinal() : -1;
                    FirebaseCrashlytics.getInstance().log("innerNotification click " + type);
                    hidePopup(activity);

                    Intent intent = new Intent(InnerNotificationService.this.getApplicationContext(), AppActivity.class);
                    intent.putExtra("innerNotification", Parcels.wrap(notification));
                    // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP
                    // removes the activities above an existing AppActivity in its task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

                @Override
                public void onSwipeTop() {
                    // Any swipe direction just hides the banner.
                    hidePopup(activity);
                }

                @Override
                public void onSwipeRight() {
                    hidePopup(activity);
                }

                @Override
                public void onSwipeLeft() {
                    hidePopup(activity);
                }

                @Override
                public void onSwipeBottom() {
                    hidePopup(activity);
                }
            });
        }
    }
}
