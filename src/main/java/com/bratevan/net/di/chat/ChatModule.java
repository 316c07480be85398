/*
 * Binds the chat feature's object graph: each @Provides method constructs one collaborator with
 * new and takes its dependencies as parameters, which Dagger resolves by type. Requests flow from
 * ChatInteractor to the repositories, then to the mappers and data stores those need.
 * MessageMapper sits at the bottom and is shared by ChatRepository and by the portion, send, edit
 * and delete mappers. Every method carries @ChatScope, so a component with that scope holds one
 * instance of each type and hands the same one to every consumer in it. Parameters such as
 * ChatApiService, AppDatabase, UserCommand and SchedulersProvider are not bound here, so the
 * component that installs this module must supply them.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.business.chat.ChatInteractor;
import com.bratevan.net.data.chat.CharRestrictionsResourcesProviderImpl;
import com.bratevan.net.data.chat.ChatApiService;
import com.bratevan.net.data.chat.ChatImageCacheControl;
import com.bratevan.net.data.chat.ChatImageCacheControlImpl;
import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.chat.ChatImageUrlFactoryImpl;
import com.bratevan.net.data.chat.ChatImagesApiService;
import com.bratevan.net.data.chat.ChatRestrictionsResourcesProvider;
import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.data.chat.unsetmessages.DiskUnsetMessagesDataStore;
import com.bratevan.net.data.chat.unsetmessages.UnsetMessagesDataStore;
import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiServiceOld;
import com.bratevan.net.data.common.DisplayParametersData;
import com.bratevan.net.data.database.AppDatabase;
import com.bratevan.net.data.myprofile.AboutMyProfileData;
import com.bratevan.net.data.myprofile.MyProfileApiService;
import com.bratevan.net.data.profile.ProfileApiService;
import com.bratevan.net.models.mappers.OnlyStatusResultMapper;
import com.bratevan.net.models.mappers.chat.ChatRestrictionsUiMapper;
import com.bratevan.net.models.mappers.chat.DeleteMessageMapper;
import com.bratevan.net.models.mappers.chat.EditMessageMapper;
import com.bratevan.net.models.mappers.chat.MarkAllMessagesAsReadResultMapper;
import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.chat.MessageUiMapper;
import com.bratevan.net.models.mappers.chat.PortionMessagesMapper;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;
import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper;
import com.bratevan.net.models.mappers.chat.images.ImageMessagesAccessStatusMapper;
import com.bratevan.net.models.mappers.myprofile.UserInteractionStatusMapper;
import com.bratevan.net.models.mappers.myprofile.VerificationEmailMapper;
import com.bratevan.net.models.mappers.profile.UserProfileMapper;
import com.bratevan.net.models.mappers.profile.onlinestatus.OnlineStatusMapper;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.chat.ChatRepository;
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageRepository;
import com.bratevan.net.repositories.myprofile.MyProfileRepository;
import com.bratevan.net.repositories.neweventscounter.NewEventsCounterRepository;
import com.bratevan.net.repositories.profile.ProfileRepository;
import com.bratevan.net.repositories.user.UserRepository;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import dagger.Provides;

/**
 * Holds no state. Its instance only serves as the receiver for the provider methods, which classes
 * such as ChatModule_ProvideChatImageCacheControlFactory call through their proxy methods.
 */
@dagger.Module
public class ChatModule {

    /**
     * Assembles the use-case object from six repositories plus the image cache control and the
     * schedulers. UserRepository and NewEventsCounterRepository come from outside this module,
     * while the other four repositories are built below.
     */
    @ChatScope
    @Provides
    ChatInteractor provideChatInteractor(ChatRepository chatRepository,
            MyProfileRepository myProfileRepository,
            ProfileRepository profileRepository,
            UserRepository userRepository,
            ChatUploadImageRepository chatUploadImageRepository,
            NewEventsCounterRepository newEventsCounterRepository,
            ChatImageCacheControl chatImageCacheControl,
            SchedulersProvider schedulersProvider) {
        return new ChatInteractor(chatRepository,
                myProfileRepository,
                profileRepository,
                userRepository,
                chatUploadImageRepository,
                newEventsCounterRepository,
                chatImageCacheControl,
                schedulersProvider);
    }


    /**
     * Receives two API services, the URL factory, the UnsetMessagesDataStore and eight mappers.
     * The mappers below that take a MessageMapper get the same scoped instance this repository
     * receives.
     */
    @ChatScope
    @Provides
    ChatRepository provideChatRepository(ChatApiService chatApiService,
                                         ChatImagesApiService chatImagesApiService,
                                         ChatImageUrlFactory chatImageUrlFactory,
                                         UnsetMessagesDataStore unsetMessagesDataStore,
                                         PortionMessagesMapper portionMessagesMapper,
                                         MessageMapper messageMapper,
                                         ImageMessagesAccessStatusMapper imageMessagesAccessStatusMapper,
                                         SendMessageMapper sendMessageMapper,
                                         EditMessageMapper editMessageMapper,
                                         DeleteMessageMapper deleteMessageMapper,
                                         MarkAllMessagesAsReadResultMapper markAllMessagesAsReadResultMapper,
                                         OnlyStatusResultMapper onlyStatusResultMapper) {
        return new ChatRepository(chatApiService,
                chatImagesApiService,
                chatImageUrlFactory,
                unsetMessagesDataStore,
                portionMessagesMapper,
                messageMapper,
                imageMessagesAccessStatusMapper,
                sendMessageMapper,
                editMessageMapper,
                deleteMessageMapper,
                markAllMessagesAsReadResultMapper,
                onlyStatusResultMapper);
    }

    /**
     * Binds the ChatImageUrlFactory interface to ChatImageUrlFactoryImpl. Consumers request the
     * interface type, so swapping the implementation only touches this method.
     */
    @Provides
    @ChatScope
    ChatImageUrlFactory provideChatImageUrlFactory(NetworkHostDataStore hostDataStore) {
        return new ChatImageUrlFactoryImpl(hostDataStore);
    }

    /**
     * Hands DiskUnsetMessagesDataStore just the DAO returned by chatUnsetMessagesDao(), not the
     * whole database.
     */
    @ChatScope
    @Provides
    UnsetMessagesDataStore provideUnsetMessagesDataStore(AppDatabase database) {
        return new DiskUnsetMessagesDataStore(database.chatUnsetMessagesDao());
    }

    /**
     * MyProfileApiService here is the type that RetrofitModule_ProvideMyProfileApiServiceFactory
     * produces, and the mapper comes from this module's scoped binding.
     */
    @ChatScope
    @Provides
    MyProfileRepository provideMyProfileRepository(MyProfileApiService myProfileApiService,
                                                   VerificationEmailMapper verificationEmailMapper) {
        return new MyProfileRepository(myProfileApiService,
                verificationEmailMapper);
    }

    /**
     * ProfileApiService matches the output of RetrofitModule_ProvideProfileApiServiceFactory. The
     * three mappers are scoped instances from this module.
     */
    @ChatScope
    @Provides
    ProfileRepository provideProfileRepository(ProfileApiService profileApiService,
                                               UserProfileMapper userProfileMapper,
                                               UserInteractionStatusMapper userInteractionStatusMapper,
                                               OnlineStatusMapper onlineStatusMapper) {
        return new ProfileRepository(profileApiService,
                userProfileMapper,
                userInteractionStatusMapper,
                onlineStatusMapper);
    }

    /**
     * Receives the same scoped SendMessageMapper as ChatRepository, so both repositories use one
     * instance of it.
     */
    @ChatScope
    @Provides
    ChatUploadImageRepository provideChatUploadImageRepository(ChatUploadImageApiServiceOld chatUploadImageApiServiceOld,
                                                               ChatImageCheckExistMapper chatImageCheckExistMapper,
                                                               SendMessageMapper sendMessageMapper) {
        return new ChatUploadImageRepository(chatUploadImageApiServiceOld,
                chatImageCheckExistMapper,
                sendMessageMapper);
    }

    /**
     * Takes no arguments. The chat scope means the single ChatImageCacheControlImpl is shared
     * between ChatInteractor and any other consumer in the component.
     */
    @ChatScope
    @Provides
    ChatImageCacheControl provideChatImageCacheControl() {
        return new ChatImageCacheControlImpl();
    }

    @ChatScope
    @Provides
    ChatImageCheckExistMapper provideChatImageCheckExistMapper(){
        return new ChatImageCheckExistMapper();
    }

    /**
     * Combines MessageUiMapper and the restrictions resource provider, both also chat-scoped, so
     * it shares their instances with any other consumer of those types.
     */
    @ChatScope
    @Provides
    ChatRestrictionsUiMapper provideChatRestrictionsUiMapper(MessageUiMapper messageUiMapper,
                                                             ChatRestrictionsResourcesProvider chatRestrictionsResourcesProvider) {
        return new ChatRestrictionsUiMapper(messageUiMapper, chatRestrictionsResourcesProvider);
    }

    @ChatScope
    @Provides
    MessageUiMapper provideMessageUiMapper(DisplayParametersData displayParametersData) {
        return new MessageUiMapper(displayParametersData);
    }

    @ChatScope
    @Provides
    ChatRestrictionsResourcesProvider provideChatRestrictionsResourcesProvider(UserCommand userCommand) {
        // isMale() is read once, when the provider is created, and passed as a boolean. The
        // chat-scoped instance therefore keeps that value for its whole life, even if UserCommand
        // later reports otherwise.
        return new CharRestrictionsResourcesProviderImpl(userCommand.isMale());
    }

    /**
     * The mappers with no constructor arguments from here on are still scoped, so each is created
     * once per chat component.
     */
    @ChatScope
    @Provides
    VerificationEmailMapper provideVerificationEmailMapper() {
        return new VerificationEmailMapper();
    }

    @ChatScope
    @Provides
    UserProfileMapper provideUserProfileMapper() {
        return new UserProfileMapper();
    }

    @ChatScope
    @Provides
    UserInteractionStatusMapper provideUserInteractionStatusMapper() {
        return new UserInteractionStatusMapper();
    }

    @ChatScope
    @Provides
    OnlineStatusMapper provideOnlineStatusMapper() {
        return new OnlineStatusMapper();
    }

    /**
     * PortionMessagesMapper, SendMessageMapper, EditMessageMapper and DeleteMessageMapper all wrap
     * the one MessageMapper from provideMessageMapper. A change to MessageMapper's output
     * therefore affects all four and ChatRepository at once.
     */
    @ChatScope
    @Provides
    PortionMessagesMapper providePortionMessagesMapper(MessageMapper messageMapper) {
        return new PortionMessagesMapper(messageMapper);
    }

    @ChatScope
    @Provides
    SendMessageMapper provideSendMessageMapper(MessageMapper messageMapper) {
        return new SendMessageMapper(messageMapper);
    }

    @ChatScope
    @Provides
    ImageMessagesAccessStatusMapper provideImageMessagesAccessStatusMapper() {
        return new ImageMessagesAccessStatusMapper();
    }

    @ChatScope
    @Provides
    EditMessageMapper provideEditMessageMapper(MessageMapper messageMapper) {
        return new EditMessageMapper(messageMapper);
    }

    @ChatScope
    @Provides
    DeleteMessageMapper provideDeleteMessageMapper(MessageMapper messageMapper) {
        return new DeleteMessageMapper(messageMapper);
    }

    @ChatScope
    @Provides
    MarkAllMessagesAsReadResultMapper provideMarkAllMessagesAsReadResultMapper() {
        return new MarkAllMessagesAsReadResultMapper();
    }

    @ChatScope
    @Provides
    OnlyStatusResultMapper provideOnlyStatusResultMapper() {
        return new OnlyStatusResultMapper();
    }

    /**
     * The root of the mapper chain, built from ChatStringResourcesProvider and AboutMyProfileData,
     * neither of which this module binds.
     */
    @ChatScope
    @Provides
    MessageMapper provideMessageMapper(ChatStringResourcesProvider chatStringResourcesProvider,
                                       AboutMyProfileData aboutMyProfileData) {
        return new MessageMapper(chatStringResourcesProvider, aboutMyProfileData);
    }
}
