/*
 * Holds one reusable composable lambda that draws the Material filled close icon.
 */
package belrevia.feature.get_abonement.impl.presentation

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

internal object GetAbonementFragmentKt {
    /**
     * The null content description marks the icon as decorative, so accessibility services skip
     * it.
     */
    internal val closeIconLambda: @Composable() () -> Unit =
        @Composable { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
}
