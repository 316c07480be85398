package belrevia.core.resources

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * The app's colours beyond the Material ones, for the light and the dark theme.
 */
val Colors.textPrimary: Color
    get() = if (isLight) Color(0xFF212121) else Color(0xFFF5F5F5)

val Colors.textSecondary: Color
    get() = if (isLight) Color(0xFF757575) else Color(0xFFBDBDBD)

val Colors.iconTint: Color
    get() = if (isLight) Color(0xFF616161) else Color(0xFFE0E0E0)

val Colors.divider: Color
    get() = if (isLight) Color(0x1F000000) else Color(0x1FFFFFFF)

val Colors.dialogBackground: Color
    get() = if (isLight) Color.White else Color(0xFF303030)

fun Colors.accent(): Color = secondary

fun Colors.progressColor(): Color = primary
