package belrevia.feature.chat_list.impl.di

import android.content.Context
import belrevia.core.network.api.CoreNetworkApi
import com.bratevan.module_injector.BaseDependencies

/**
 * What the chat list feature needs from the app: the API's Retrofit and the texts of the app.
 */
interface ChatListFeatureDependencies : BaseDependencies {
    val context: Context
    val coreNetworkApi: CoreNetworkApi
}
