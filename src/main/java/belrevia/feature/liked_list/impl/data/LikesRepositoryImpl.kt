/*
 * Fetches one page of a likes list from the likes API and turns the server's answer into a
 * LikesPage, or into an ApiResult error for a failed call or an unexpected code. loadPage makes
 * the call, then chooses by alert code. For members it maps each network member and asks the
 * images cache for their photos. markViewed hands the API's result straight back.
 */
package belrevia.feature.liked_list.impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.liked_list.LikesApiService
import belrevia.core.network.api.liked_list.LikesListNetwork
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.rest.MessageServerModel
import belrevia.feature.liked_list.api.domain.LikesRepository
import belrevia.feature.liked_list.api.domain.models.LikedMember
import belrevia.feature.liked_list.api.domain.models.LikesPage
import belrevia.feature.liked_list.api.domain.models.LikesType
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The likes lists from LikeOrNot/GetLikesList, PER_PAGE members a page; the photos of a page are
 * loaded ahead.
 */
class LikesRepositoryImpl(
    private val likesApiService: LikesApiService,
    private val imagesCacheRepository: ImagesCacheRepository,
) : LikesRepository {

    /**
     * The page number is passed through unchanged, with PER_PAGE as the size: page 2 of ILike asks
     * for type i_like, 12 items a page, page 2.
     */
    override suspend fun loadPage(type: LikesType, page: Int): ApiResult<LikesPage> {
        val answer = try {
            likesApiService.getLikesList(type = type.serverName, itemPerPage = PER_PAGE, page = page)
        } catch (e: IOException) {
            return ApiResult.NetworkError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            return ApiResult.NetworkError(e)
        }
        return when (answer.alertCode) {
            MessageServerModel.CODE_SUCCESS -> {
                val members = answer.likes.orEmpty().map { it.toLikedMember() }
                // Members without a photo are left out of the request to cache.
                imagesCacheRepository.cacheImages(members.mapNotNull { it.photoUrl })
                ApiResult.Success(LikesPage.Members(members, answer.nextPage))
            }
            NO_RESULT -> ApiResult.Success(LikesPage.Empty(answer.alertTitle.orEmpty(), answer.alertMessage.orEmpty()))
            NEED_ABONEMENT -> ApiResult.Success(LikesPage.NeedAbonement(answer.alertMessage.orEmpty(), answer.photos.orEmpty()))
            else -> ApiResult.ServiceError(answer.alertCode.orEmpty(), answer.alertMessage.orEmpty())
        }
    }

    override suspend fun markViewed(type: LikesType): ApiResult<Unit> =
        likesApiService.markLikesAsViewed(type = type.serverName)

    /**
     * A missing age becomes 0, and a missing or non-female gender becomes Male. Only online == 1
     * counts as online.
     */
    private fun LikesListNetwork.Member.toLikedMember() = LikedMember(
        id = memberId,
        name = name.orEmpty(),
        age = age ?: 0,
        gender = if (gender?.isFemale == true) Gender.Female else Gender.Male,
        city = location?.city.orEmpty(),
        photoUrl = mainPhoto?.photo,
        isOnline = online == 1,
        isNew = isNew,
    )

    companion object {
        const val PER_PAGE = 12
        private const val NO_RESULT = "no_result"
        private const val NEED_ABONEMENT = "need_abonement"
    }
}
