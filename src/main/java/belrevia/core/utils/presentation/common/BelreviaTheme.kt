/*
 * Defines a light and a dark Material color set and picks one from the system's dark mode setting
 * each time the theme composes; any color not named here keeps the library's default for that
 * mode.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColors = lightColors(
    primary = Color(0xFFE91E63),
    primaryVariant = Color(0xFFC2185B),
    secondary = Color(0xFF7B1FA2),
    secondaryVariant = Color(0xFF4A148C),
)

/**
 * The dark set names no secondaryVariant, so the library's dark default is used for it.
 */
private val DarkColors = darkColors(
    primary = Color(0xFFF06292),
    primaryVariant = Color(0xFFC2185B),
    secondary = Color(0xFFBA68C8),
)

/**
 * The Material theme of the app's Compose screens, light or dark as the system is.
 */
@Composable
fun BelreviaTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = if (isSystemInDarkTheme()) DarkColors else LightColors,
        content = content
    )
}
