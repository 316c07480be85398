/*
 * Enables edge-to-edge drawing with a transparent status bar and a half-opaque,
 * background-coloured navigation bar.
 */
package com.bratevan.net.impl.presentation

import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import il.co.dateland.R

internal fun AppActivity.enableEdgeToEdge() {
    // Alpha 127 of 255 is about half opacity; the same scrim serves both light and dark modes.
    val darkerColor = ColorUtils.setAlphaComponent(
        ContextCompat.getColor(this, R.color.background_color),
        127,
    )

    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        navigationBarStyle = SystemBarStyle.auto(darkerColor, darkerColor),
    )
}
