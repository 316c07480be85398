package belrevia.feature.inapp_billing.impl.presentation.coins

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

// Close button icon content used by the get-coins screen
internal val closeIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = null
    )
}
