@file:JvmName("FlagImageComposeKt")

package com.bratevan.net.ui.fragments.phoneverify

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import coil.compose.AsyncImage

/**
 * Shows the country's flag from its url in the phone entry's country line.
 */
fun setFlagImage(view: ComposeView, flagUrl: String?) {
    view.setContent {
        AsyncImage(
            model = flagUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
    }
}
