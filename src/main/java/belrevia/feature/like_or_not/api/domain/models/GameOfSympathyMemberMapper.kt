/*
 * Converts nullable network records of sympathy-game members into domain members, replacing every
 * missing field with a fixed default. The nested look-for block is mapped first and then embedded
 * in the member. Photos go to PhotoMapper, and the injected units value is attached unchanged to
 * each member built.
 */
package belrevia.feature.like_or_not.api.domain.models

import belrevia.core.network.api.like_or_not.models.game.GameOfSympathyMemberNetwork
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.my_profile_api.domain.old.LookFor

class GameOfSympathyMemberMapper(
    private val units: Units
) {

    fun mapFromNetwork(networkModel: GameOfSympathyMemberNetwork): GameOfSympathyMember {
        // A missing look-for block becomes LookFor() instead of null; inside a present block,
        // missing numbers become 0 and missing strings become empty.
        val mappedLookFor = networkModel.lookFor?.let { lookForAnswer ->
            LookFor(
                gender = lookForAnswer.gender?.let { network ->
                    when (network.id) {
                        // Gender id 1 maps to Male and any other id maps to Female. A missing
                        // gender object falls back to Male, so a null id never produces Female.
                        1 -> Gender.Male
                        else -> Gender.Female
                    }
                } ?: Gender.Male,
                ageFrom = lookForAnswer.ageFrom ?: 0,
                ageTo = lookForAnswer.ageTo ?: 0,
                country = lookForAnswer.country.orEmpty(),
                region = lookForAnswer.region.orEmpty(),
                city = lookForAnswer.city.orEmpty(),
                regionName = lookForAnswer.regionName.orEmpty(),
                regionTag = lookForAnswer.regionTag.orEmpty(),
                geoId = lookForAnswer.geoId ?: 0,
                textExplain = lookForAnswer.textExplain.orEmpty()
            )
        } ?: LookFor()

        return GameOfSympathyMember(
            id = networkModel.id ?: 0,
            userName = networkModel.userName.orEmpty(),
            age = networkModel.age ?: 0,
            gender = networkModel.gender?.let {
                when (it.id) {
                    1 -> Gender.Male
                    else -> Gender.Female
                }
            } ?: Gender.Male,
            lookForAnswer = mappedLookFor,
            isOnline = networkModel.isOnline,
            likesCount = networkModel.likesCount ?: 0,
            code = networkModel.code,
            isHide = networkModel.isHide,
            isVisible = networkModel.isOnline,
            photos = networkModel.photos?.takeIf { it.isNotEmpty() }?.let {
                // A null photo list and an empty one both end up as emptyList(), so PhotoMapper is
                // only called with a non-empty list.
                PhotoMapper.mapFromNetworkList(it)
            } ?: emptyList(),
            aboutMe = networkModel.aboutMe.orEmpty(),
            lookForText = networkModel.lookForText.orEmpty(),
            locationName = networkModel.location?.regionName.orEmpty(),
            receivedLikeStatus = when (networkModel.receivedLikeStatus) {
                // This when has no else branch, so the network status must be non-null and have
                // exactly these two cases; any added case stops this from compiling until it is
                // mapped.
                GameOfSympathyMemberNetwork.ReceivedLikeStatus.Like -> GameOfSympathyMember.ReceivedLikeStatus.Like
                GameOfSympathyMemberNetwork.ReceivedLikeStatus.NotVote -> GameOfSympathyMember.ReceivedLikeStatus.NotVote
            },
            units = units
        )
    }

    /**
     * For a null input the result is null, not an empty list. Otherwise the items are mapped in
     * order, one domain member per network item.
     */
    fun mapFromNetworkList(list: List<GameOfSympathyMemberNetwork>?): List<GameOfSympathyMember>? =
        mutableListOf<GameOfSympathyMember>().also {
            // This return leaves mapFromNetworkList itself, not just the also block, so the empty
            // list created above is discarded.
            if (list == null) return null
            list.forEach { item ->
                it.add(mapFromNetwork(item))
            }
        }

}
