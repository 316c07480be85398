/*
 * Describes the rows of the search members list as one sealed type with member and promo kinds,
 * each with a list key and content type. A prefix on each key keeps a member and a promo with
 * equal ids apart.
 */
package belrevia.feature.search_members.impl.presentation

import androidx.compose.runtime.Immutable
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.impl.presentation.PromoBackground

@Immutable
sealed class ItemUIData(
    val key: String,
    val contentType: Int
) {

    /**
     * Member rows use content type 0, and userId 42 gives key member_42.
     */
    @Immutable
    data class Member(
        val userId: Int,
        val placeholderSilhouetteResId: Int,
        val gender: Gender,
        val title: String,
        val photoUrls: List<String>,
        val photoCounter: Int,
        val distance: String,
        val isVerified: Boolean,
        val isFavorite: Boolean,
        val isOnline: Boolean
    ) : ItemUIData("member_$userId", 0)

    /**
     * Promo rows use content type 1, and id 42 gives key promo_42.
     */
    @Immutable
    data class Promo(
        val id: String,
        val target: PromoTarget,
        val imageUrl: String,
        val lottieUrl: String,
        val text: String,
        val promoBackground: PromoBackground,
        val myGender: Gender
    ) : ItemUIData("promo_$id", 1)
}
