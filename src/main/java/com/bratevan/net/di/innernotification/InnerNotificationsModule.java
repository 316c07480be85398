package com.bratevan.net.di.innernotification;

import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.chat.ChatImageUrlFactoryImpl;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponentHolder;

import dagger.Module;
import dagger.Provides;

/**
 * The module of the in-app notifications service (InnerNotificationsComponent): the chat images'
 * addresses on the current host and the new-events counters the banners update. The service's
 * long-poll chain (interactor, repository, long-poll API) is not in the tree.
 */
@Module
public class InnerNotificationsModule {

    @Provides
    public ChatImageUrlFactory provideChatImageUrlFactory(NetworkHostDataStore hostDataStore) {
        return new ChatImageUrlFactoryImpl(hostDataStore);
    }

    /**
     * The counters feature the application's graph set up (NewEventsCounterFeatureModule).
     */
    @Provides
    public NewEventsCounterFeatureApi provideNewEventsCounterFeatureApi() {
        return NewEventsCounterFeatureComponentHolder.INSTANCE.get();
    }
}
