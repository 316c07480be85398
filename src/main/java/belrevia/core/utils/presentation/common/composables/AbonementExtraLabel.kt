/*
 * Draws what a paid offer adds or takes away as one row: an icon tinted in the type's color, then
 * its text in the same color. Both cases carry the same two resource ids, so the Positive or
 * Negative case only chooses the tint.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A label beside a paid offer that tells what the subscription adds (Positive) or takes away
 * (Negative, such as the ads), with its icon.
 */
sealed class AbonementExtraLabelType {
    /**
     * A string resource id, read with stringResource when drawn.
     */
    abstract val title: Int
    /**
     * A drawable resource id; the Icon tints it, so the drawable's own colors do not show.
     */
    abstract val drawable: Int

    data class Positive(@StringRes override val title: Int, @DrawableRes override val drawable: Int) : AbonementExtraLabelType()

    data class Negative(@StringRes override val title: Int, @DrawableRes override val drawable: Int) : AbonementExtraLabelType()
}

@Composable
fun AbonementExtraLabelBase(modifier: Modifier, type: AbonementExtraLabelType) {
    // No else branch is needed because the sealed class has just these two subtypes; adding a
    // third stops this from compiling until it gets a color.
    val color = when (type) {
        is AbonementExtraLabelType.Positive -> Color(0xFF4CAF50)
        is AbonementExtraLabelType.Negative -> Color(0xFF757575)
    }
    Row(modifier = modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(id = type.drawable), contentDescription = null, tint = color)
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = stringResource(id = type.title), color = color)
    }
}
