package belrevia.feature.liked_list.api.domain

import belrevia.feature.liked_list.api.domain.models.LikedMember
import belrevia.feature.liked_list.api.domain.models.LikesPage
import belrevia.feature.liked_list.api.domain.models.LikesType
import com.arkivanov.mvikotlin.core.store.Store

/**
 * The likes lists: who liked the member, whom the member liked, and the mutual likes, page by
 * page. Who liked the member is for subscribers only; the others see the paywall's offer instead.
 */
interface LikesStore : Store<LikesStore.Intent, LikesStore.State, Nothing> {

    sealed class Intent {
        data class SelectType(val type: LikesType) : Intent()
        data object Refresh : Intent()
        data object NextPage : Intent()
        data class ShowMember(val memberId: Int) : Intent()
        data object GetAbonement : Intent()
    }

    data class State(
        val type: LikesType = LikesType.LikedMe,
        val members: List<LikedMember> = emptyList(),
        /** The next page to load, from 1. */
        val page: Int = 1,
        val hasNextPage: Boolean = true,
        val isLoading: Boolean = false,
        val empty: LikesPage.Empty? = null,
        val needAbonement: LikesPage.NeedAbonement? = null,
        val error: Error? = null,
    ) {
        sealed class Error {
            data object NetworkError : Error()
            data class ServiceError(val text: String) : Error()
        }
    }
}
