package belrevia.feature.like_or_not.api.domain.models

import belrevia.core.network.api.like_or_not.models.game.GameOfSympathyMemberNetwork
import belrevia.core.profile.api.domain.models.Photo

/**
 * Network photos to the photos the game shows; a photo without a URL is left out.
 */
object PhotoMapper {

    fun mapFromNetworkList(list: List<GameOfSympathyMemberNetwork.Photo>): List<Photo> =
        list.mapNotNull { photo ->
            (photo.photo ?: photo.thumb500x500)?.let { Photo(photo.photoId ?: 0, it) }
        }
}
