/*
 * Runs the in-app notification poll and turns its events into app-wide news. observeNotifications
 * makes one request per subscription, confirms the last event id to the server and only then emits
 * the entity. The message methods publish NeedUpdateCounters, and ReadAllNewMessagesNews where it
 * applies, on GlobalNewsDataSource for other parts of the app to act on. onNewMessage also writes
 * the counters to the application's counters command. The current member id, the chat image URL
 * factory and remote error logging are handed to the code that maps the events.
 */
package com.bratevan.net.business.innernotifications;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;
import com.bratevan.net.models.entities.innernotifications.InnerNotificationsEntity;
import com.bratevan.net.mvp.models.counters.Counters;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;
import com.bratevan.net.repositories.innernotifications.InnerNotificationsRepository;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.NeedUpdateCounters;
import belrevia.feature.app_events.api.news.ReadAllNewMessagesNews;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * The in-app notifications: one long poll at a time, whose events are confirmed to the server
 * before they are handed on; banners are asked for only while no screen holds them back
 * (PrivateApplicationSettingsRepository.isAllowedInnerNotification).
 */
public class InnerNotificationsInteractor {

    private final MyProfileDataSource myProfileDataSource;
    private final InnerNotificationsRepository repository;
    private final PrivateApplicationSettingsRepository applicationSettingsRepository;
    private final GlobalNewsDataSource globalNewsDataSource;
    private final RemoteDebugDataSource remoteDebugDataSource;
    /**
     * Only observeNotifications and logError use it, and both run their calls on its io scheduler.
     */
    private final SchedulersProvider schedulersProvider;
    private final ChatImageUrlFactory chatImageUrlFactory;

    public InnerNotificationsInteractor(MyProfileDataSource myProfileDataSource,
                                        InnerNotificationsRepository repository,
                                        PrivateApplicationSettingsRepository applicationSettingsRepository,
                                        GlobalNewsDataSource globalNewsDataSource,
                                        RemoteDebugDataSource remoteDebugDataSource,
                                        SchedulersProvider schedulersProvider,
                                        ChatImageUrlFactory chatImageUrlFactory) {
        this.myProfileDataSource = myProfileDataSource;
        this.repository = repository;
        this.applicationSettingsRepository = applicationSettingsRepository;
        this.globalNewsDataSource = globalNewsDataSource;
        this.remoteDebugDataSource = remoteDebugDataSource;
        this.schedulersProvider = schedulersProvider;
        this.chatImageUrlFactory = chatImageUrlFactory;
    }

    /**
     * One poll: its answer once confirmed, then completes (the service subscribes again).
     */
    public Observable<InnerNotificationsEntity> observeNotifications() {
        // Because of defer, the banner permission is read when the stream is subscribed to, not
        // when it is built, so each new poll sends the current value. A last event id of 0 or less
        // means there is nothing to confirm. With id 57, for example, confirm(57) must complete
        // before the entity is emitted; if confirm fails, the entity is dropped and the error ends
        // the stream.
        return Single.defer(() -> repository.getNotifications(applicationSettingsRepository.isAllowedInnerNotification()))
                .flatMap(entity -> entity.getLastEventId() > 0
                        ? repository.confirm(entity.getLastEventId()).andThen(Single.just(entity))
                        : Single.just(entity))
                .subscribeOn(schedulersProvider.io())
                .toObservable();
    }

    /**
     * New messages read on another device of the member: the counters change.
     */
    public void markMessagesViewed(List<Integer> messageIds) {
        // A null or empty id list changes no counter, so no news is sent.
        if (messageIds != null && !messageIds.isEmpty()) {
            globalNewsDataSource.publish(new NeedUpdateCounters());
        }
    }

    public void markAllMessagesViewed() {
        // Published before the counter refresh. Both go out on every call, whether or not any
        // message was unread.
        globalNewsDataSource.publish(ReadAllNewMessagesNews.INSTANCE);
        globalNewsDataSource.publish(new NeedUpdateCounters());
    }

    /**
     * A message came: the counters it brings become the app's counters.
     */
    public void onNewMessage(int senderId, Counters counters) {
        // When the event carries no counters, the stored counters stay and only the refresh news
        // below goes out.
        if (counters != null) {
            BrateVanApplication.getCountersCommand().setCounters(counters);
        }
        globalNewsDataSource.publish(new NeedUpdateCounters());
    }

    public int getMyUserId() {
        // The id is read from the profile held at the time of each call, never cached here.
        return myProfileDataSource.getMyProfile().getMemberId();
    }

    /**
     * Where the chat's images are, for mapping the messages of the events.
     */
    public ChatImageUrlFactory getChatConfig() {
        return chatImageUrlFactory;
    }

    public void logError(String text) {
        // Runs on the io scheduler without blocking, and any logging error is swallowed, so a
        // failed report never reaches the caller. The subscription is not kept, so it cannot be
        // cancelled.
        remoteDebugDataSource.logError(text)
                .subscribeOn(schedulersProvider.io())
                .subscribe(() -> {
                }, throwable -> {
                });
    }
}
