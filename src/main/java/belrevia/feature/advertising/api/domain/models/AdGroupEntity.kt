package belrevia.feature.advertising.api.domain.models

import belrevia.core.utils.domain.models.promo.PromoTarget

/**
 * One ad place of the app (a list, a profile banner, ...) as the server configured it: how often
 * ads appear there and which ones, with their weights.
 */
data class AdGroupEntity(
    val displayType: DisplayType = DisplayType.Fixed(percent = 0),
    val status: Status = Status.Disabled,
    val items: List<Item>? = null,
) {

    fun isEnabled(): Boolean = status == Status.Enabled

    sealed class DisplayType {
        /**
         * An ad every [frequency] places; [extrapolation] is the server's percent.
         */
        data class ByFrequency(val frequency: Int, val extrapolation: Int) : DisplayType()

        data class Fixed(val percent: Int) : DisplayType()
    }

    sealed class Status {
        data object Enabled : Status()
        data object Disabled : Status()
    }

    data class Item(
        val type: Type,
        val weight: Int,
    )

    sealed class Type {
        data object None : Type()

        /**
         * An ad network's native ad.
         */
        data class Regular(val code: String, val placement: String) : Type()

        /**
         * The server's own banner image opening [targetUrl].
         */
        data class External(val bannerFilename: String, val targetUrl: String) : Type()

        /**
         * A promotion of one of the app's own services.
         */
        data class Promo(
            val count: Int,
            val title: String,
            val secondTitle: String,
            val caption: String,
            val hintCaption: String,
            val promoTarget: PromoTarget,
            val bannerHint: String,
            val textColors: List<Triple<Int, Int, Int>>,
            val checkBoxColors: List<Triple<Int, Int, Int>>,
            val backgroundColor: Triple<Int, Int, Int>?,
            val icon: PromoIcon,
            val cooldown: Long,
        ) : Type()
    }

    sealed class PromoIcon {
        data object None : PromoIcon()
        data class Static(val url: String) : PromoIcon()
        data class Animation(val url: String) : PromoIcon()
    }
}
