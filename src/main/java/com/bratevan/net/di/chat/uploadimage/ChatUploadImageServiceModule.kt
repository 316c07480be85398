/*
 * Wires the chat image-upload feature for Dagger. A Retrofit instance selected by name creates the
 * API service, and the repository combines that service with two mappers. The interactor then
 * wraps the repository together with the schedulers provider. MessageMapper feeds
 * SendMessageMapper, so the chain of dependencies runs from string resources and profile data up
 * to the interactor. Every binding carries ChatUploadImageServiceScope, so the component using
 * that scope reuses one instance of each binding.
 */
package com.bratevan.net.di.chat.uploadimage

import com.bratevan.net.business.chat.uploadimage.ChatUploadImageServiceInteractor
import com.bratevan.net.data.chat.ChatStringResourcesProvider
import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiService
import com.bratevan.net.data.myprofile.AboutMyProfileData
import com.bratevan.net.models.mappers.chat.MessageMapper
import com.bratevan.net.models.mappers.chat.SendMessageMapper
import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageServiceRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

@Module
class ChatUploadImageServiceModule {

    @ChatUploadImageServiceScope
    @Provides
    fun provideInteractor(
        repository: ChatUploadImageServiceRepository,
        schedulersProvider: SchedulersProvider
    ): ChatUploadImageServiceInteractor {
        return ChatUploadImageServiceInteractor(repository, schedulersProvider)
    }

    @ChatUploadImageServiceScope
    @Provides
    fun provideChatUploadImageRepository(
        chatUploadImageApiService: ChatUploadImageApiService,
        chatImageCheckExistMapper: ChatImageCheckExistMapper,
        sendMessageMapper: SendMessageMapper
    ): ChatUploadImageServiceRepository {
        return ChatUploadImageServiceRepository(
            chatUploadImageApiService,
            chatImageCheckExistMapper,
            sendMessageMapper
        )
    }

    /**
     * The Named qualifier must match a Retrofit bound under that exact name in the enclosing
     * graph, otherwise Dagger fails at compile time; an unqualified Retrofit would not satisfy it.
     */
    @ChatUploadImageServiceScope
    @Provides
    fun provideChatUploadImageApiService(
        @Named("chat_upload_image_retrofit") retrofit: Retrofit
    ): ChatUploadImageApiService {
        return retrofit.create(ChatUploadImageApiService::class.java)
    }

    @ChatUploadImageServiceScope
    @Provides
    fun provideChatImageCheckExistMapper(): ChatImageCheckExistMapper {
        return ChatImageCheckExistMapper()
    }

    /**
     * SendMessageMapper receives the MessageMapper provided in this module, and because that
     * binding is scoped, it is the same instance the component hands out elsewhere.
     */
    @ChatUploadImageServiceScope
    @Provides
    fun provideSendMessageMapper(
        messageMapper: MessageMapper
    ): SendMessageMapper {
        return SendMessageMapper(messageMapper)
    }

    /**
     * ChatStringResourcesProvider and AboutMyProfileData are not provided in this module, so a
     * parent component must supply them.
     */
    @ChatUploadImageServiceScope
    @Provides
    fun provideMessageMapper(
        chatStringResourcesProvider: ChatStringResourcesProvider,
        aboutMyProfileData: AboutMyProfileData
    ): MessageMapper {
        return MessageMapper(chatStringResourcesProvider, aboutMyProfileData)
    }

}
