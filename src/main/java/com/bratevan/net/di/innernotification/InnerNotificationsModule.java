/*
 * Builds the in-app notification chain on request. LongPollingApiService,
 * ConfirmLongPollingApiService and InnerNotificationsMapper form the repository. The repository,
 * with the profile, settings, news, remote-debug and scheduler sources, forms the interactor. No
 * method here carries a scope, so each injection of the interactor builds a fresh repository,
 * mappers and image URL factory.
 */
package com.bratevan.net.di.innernotification;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.innernotifications.InnerNotificationsInteractor;
import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.chat.ChatImageUrlFactoryImpl;
import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;
import com.bratevan.net.data.innernotification.ConfirmLongPollingApiService;
import com.bratevan.net.data.innernotification.LongPollingApiService;
import com.bratevan.net.data.myprofile.AboutMyProfileDataImpl;
import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.innernotifications.InnerNotificationsMapper;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;
import com.bratevan.net.repositories.innernotifications.InnerNotificationsRepository;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponentHolder;

import dagger.Module;
import dagger.Provides;

/**
 * The module of the in-app notifications service (InnerNotificationsComponent): the interactor,
 * the repository of the long poll and their mappers.
 */
@Module
public class InnerNotificationsModule {

    /**
     * The ChatImageUrlFactory is not taken from the graph: the module calls its own provider with
     * a new NetworkHostDataStore over the application instance, so each interactor owns a separate
     * host store.
     */
    @Provides
    InnerNotificationsInteractor provideInteractor(MyProfileDataSource myProfileDataSource,
                                                   InnerNotificationsRepository repository,
                                                   PrivateApplicationSettingsRepository applicationSettingsRepository,
                                                   GlobalNewsDataSource globalNewsDataSource,
                                                   RemoteDebugDataSource remoteDebugDataSource,
                                                   SchedulersProvider schedulersProvider) {
        return new InnerNotificationsInteractor(myProfileDataSource, repository, applicationSettingsRepository,
                globalNewsDataSource, remoteDebugDataSource, schedulersProvider,
                provideChatImageUrlFactory(new NetworkHostDataStore(BrateVanApplication.getInstance())));
    }

    /**
     * Nothing is configured here; the repository receives both API services and the mapper exactly
     * as the graph supplies them.
     */
    @Provides
    InnerNotificationsRepository provideInnerNotificationsRepository(LongPollingApiService longPollingApiService,
                                                                     ConfirmLongPollingApiService confirmLongPollingApiService,
                                                                     InnerNotificationsMapper mapper) {
        return new InnerNotificationsRepository(longPollingApiService, confirmLongPollingApiService, mapper);
    }

    /**
     * Each call wraps the MessageMapper handed in, which the unscoped method below builds anew for
     * every injection.
     */
    @Provides
    InnerNotificationsMapper provideInnerNotificationsMapper(MessageMapper messageMapper) {
        return new InnerNotificationsMapper(messageMapper);
    }

    /**
     * The chat's mapper reads the member's own id from the older screens' UserCommand.
     */
    @Provides
    MessageMapper provideMessageMapper(ChatStringResourcesProvider stringResourcesProvider,
                                       MyProfileDataSource myProfileDataSource) {
        // A new AboutMyProfileDataImpl is made per mapper around whatever UserCommand the
        // application holds when this runs.
        return new MessageMapper(stringResourcesProvider, new AboutMyProfileDataImpl(BrateVanApplication.getUserCommand()));
    }

    /**
     * Called both by the graph and directly from provideInteractor above, so a change here affects
     * both paths.
     */
    @Provides
    ChatImageUrlFactory provideChatImageUrlFactory(NetworkHostDataStore hostDataStore) {
        return new ChatImageUrlFactoryImpl(hostDataStore);
    }

    /**
     * Hands out the instance held by NewEventsCounterFeatureComponentHolder, so its lifetime
     * follows that holder rather than this graph.
     */
    @Provides
    NewEventsCounterFeatureApi provideNewEventsCounterFeatureApi() {
        return NewEventsCounterFeatureComponentHolder.INSTANCE.get();
    }
}
