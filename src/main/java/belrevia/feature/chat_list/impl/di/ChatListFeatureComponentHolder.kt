/*
 * Lazily builds the chat list feature's API from its dependencies with double-checked locking and
 * keeps it in a volatile field. After the first init, later calls are ignored along with their
 * dependencies. The component makes the repository once, from a Retrofit service and a string
 * resolved at build time.
 */
package belrevia.feature.chat_list.impl.di

import belrevia.feature.chat_list.api.ChatListFeatureApi
import belrevia.feature.chat_list.api.ChatListRepository
import belrevia.feature.chat_list.impl.data.ChatListApiService
import belrevia.feature.chat_list.impl.data.ChatListRepositoryImpl
import com.bratevan.module_injector.ComponentHolder
import il.co.dateland.R

/**
 * Keeps the chat list feature for the app's lifetime; the first init builds it, later ones are
 * ignored.
 */
object ChatListFeatureComponentHolder : ComponentHolder<ChatListFeatureApi, ChatListFeatureDependencies> {

    /**
     * Volatile makes a component written under the lock visible to threads that read it in the
     * unlocked first check.
     */
    @Volatile
    private var component: ChatListFeatureApi? = null

    override fun init(dependencies: ChatListFeatureDependencies) {
        if (component == null) {
            synchronized(this) {
                // A second check inside the lock, so two threads that both passed the first check
                // build only one component.
                if (component == null) {
                    component = ChatListFeatureComponent(dependencies)
                }
            }
        }
    }

    /**
     * Throws if init has not run.
     */
    override fun get(): ChatListFeatureApi = component!!

    private class ChatListFeatureComponent(dependencies: ChatListFeatureDependencies) : ChatListFeatureApi {
        /**
         * Built once per component. The text is read from the context at build time, so a later
         * change of language does not change it.
         */
        override val chatListRepository: ChatListRepository = ChatListRepositoryImpl(
            dependencies.coreNetworkApi.getRetrofit().create(ChatListApiService::class.java),
            dependencies.context.getString(R.string.dialogs_titles_no_messages)
        )
    }
}
