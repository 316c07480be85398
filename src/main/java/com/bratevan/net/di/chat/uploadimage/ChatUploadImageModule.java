/*
 * Wires the chat image-upload objects for Dagger as a chain. A MessageMapper is built from chat
 * string resources and AboutMyProfileData. A SendMessageMapper wraps that MessageMapper. The
 * repository combines an upload API service, an image-existence mapper and the SendMessageMapper,
 * and the interactor runs over the repository with a schedulers provider. Every binding carries
 * ChatUploadImageScope, so within one scoped component each of the five objects is created once
 * and shared. For example, the MessageMapper given to SendMessageMapper is the same instance any
 * other consumer in that component receives.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.business.chat.uploadimage.ChatUploadImageInteractor;
import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiServiceOld;
import com.bratevan.net.data.myprofile.AboutMyProfileData;
import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;
import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatUploadImageModule {
    @Provides
    @ChatUploadImageScope
    ChatUploadImageInteractor provideInteractor(ChatUploadImageRepository repository, SchedulersProvider schedulersProvider) {
        return new ChatUploadImageInteractor(repository, schedulersProvider);
    }

    @Provides
    @ChatUploadImageScope
    ChatUploadImageRepository provideChatUploadImageRepository(ChatUploadImageApiServiceOld apiService,
                                                               ChatImageCheckExistMapper mapper,
                                                               SendMessageMapper sendMessageMapper) {
        return new ChatUploadImageRepository(apiService, mapper, sendMessageMapper);
    }

    @Provides
    @ChatUploadImageScope
    ChatImageCheckExistMapper provideChatImageCheckExistMapper() {
        return new ChatImageCheckExistMapper();
    }

    @Provides
    @ChatUploadImageScope
    SendMessageMapper provideSendMessageMapper(MessageMapper messageMapper) {
        return new SendMessageMapper(messageMapper);
    }

    /**
     * The string resources and AboutMyProfileData are not created in this module and must be bound
     * elsewhere in the component.
     */
    @Provides
    @ChatUploadImageScope
    MessageMapper provideMessageMapper(ChatStringResourcesProvider stringResources, AboutMyProfileData aboutMyProfileData) {
        return new MessageMapper(stringResources, aboutMyProfileData);
    }
}
