package belrevia.feature.search_members.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.search_members.api.domain.models.SearchMember

/**
 * The members that match the member's saved search criteria, page by page.
 */
interface SearchMembersRepository {

    /**
     * Page number page, from 1.
     */
    suspend fun loadPage(page: Int): ApiResult<SearchMembersPage>
}

data class SearchMembersPage(
    val members: List<SearchMember>,
    val hasNextPage: Boolean,
)
