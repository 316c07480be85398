/*
 * Builds one chat's objects: a messages mapper, a repository on the app's ChatApiService, and a
 * ChatFeature started from the state passed to the constructor. The mapper feeds the repository,
 * and the repository feeds the feature. ChatDependencies supplies every other input.
 */
package com.bratevan.net.di.featuresscope.chat

import com.bratevan.net.data.main.chat.ChatRepositoryImpl
import com.bratevan.net.di.main.chat.ChatDependencies
import com.bratevan.net.features.main.chat.ChatFeature
import com.bratevan.net.features.main.chat.State
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import com.bratevan.net.models.mappers.main.polls.UserVotedPollMapper
import com.bratevan.net.models.mappers.main.similarusers.SimilarUserMapper
import com.bratevan.net.repositories.main.chat.ChatRepository
import dagger.Module
import dagger.Provides

/**
 * The chat with one member: its repository on the app's ChatApiService and its feature, started
 * from [initialState].
 */
@Module
class ChatModule(
    private val initialState: State
) {

    /**
     * The member id is passed as a lambda, so the mapper reads the current profile each time it
     * calls it, not an id fixed at build time.
     */
    @Provides
    fun providePortionMessagesMapper(dependencies: ChatDependencies): PortionMessagesMapper =
        PortionMessagesMapper({ dependencies.myProfileDataSource.getMyProfile().memberId }, dependencies.chatImageUrlFactory)

    @Provides
    fun provideChatRepository(dependencies: ChatDependencies, portionMessagesMapper: PortionMessagesMapper): ChatRepository =
        ChatRepositoryImpl(dependencies.chatApiService, portionMessagesMapper, dependencies.globalNewsDataSource)

    /**
     * initialState is the module's constructor argument, so each starting state needs its own
     * ChatModule.
     */
    @Provides
    fun provideChatFeature(dependencies: ChatDependencies, chatRepository: ChatRepository): ChatFeature =
        ChatFeature(initialState, chatRepository, dependencies.myProfileDataSource, dependencies.globalNewsDataSource)

    @Provides
    fun provideSimilarUserMapper(): SimilarUserMapper = SimilarUserMapper()

    @Provides
    fun provideUserVotedPollMapper(): UserVotedPollMapper = UserVotedPollMapper()
}
