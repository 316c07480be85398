/*
 * A RippleTheme that hides ripple feedback: the color is left unspecified and every interaction
 * state gets zero alpha, so ripples draw fully transparent. The file-level suppression allows use
 * of the deprecated RippleTheme API.
 */
@file:Suppress("DEPRECATION_ERROR")

package belrevia.core.utils.presentation.common

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ClearRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color {
        return Color.Unspecified
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        return RippleAlpha(
            draggedAlpha = 0.0f,
            focusedAlpha = 0.0f,
            hoveredAlpha = 0.0f,
            pressedAlpha = 0.0f,
        )
    }
}
