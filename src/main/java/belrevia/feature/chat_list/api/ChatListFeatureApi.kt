package belrevia.feature.chat_list.api

import com.bratevan.module_injector.BaseAPI

/**
 * What the chat list feature hands out: the member's dialogs on the server.
 */
interface ChatListFeatureApi : BaseAPI {
    val chatListRepository: ChatListRepository
}
