package com.bratevan.net.presentation.main.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Close icon content of the match likes dialog
val closeIconLambda: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.Unspecified,
    )
}
