// The search list's promo items (ItemUIData.Promo) carry their background in this.
package belrevia.feature.advertising.impl.presentation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * How a promo item is painted: its colour, or a gradient when there are colours for one.
 */
@Immutable
data class PromoBackground(
    val color: Color,
    val gradientColors: List<Color> = emptyList(),
)
