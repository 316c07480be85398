/*
 * Server access for the likes lists: one page of a list at a time, and marking a list seen.
 */
package belrevia.feature.liked_list.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.liked_list.api.domain.models.LikesPage
import belrevia.feature.liked_list.api.domain.models.LikesType

interface LikesRepository {

    suspend fun loadPage(type: LikesType, page: Int): ApiResult<LikesPage>

    suspend fun markViewed(type: LikesType): ApiResult<Unit>
}
