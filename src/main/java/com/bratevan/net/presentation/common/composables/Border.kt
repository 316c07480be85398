/*
 * Holds the width and color of the optional outline drawn around a NetworkImage.
 */
package com.bratevan.net.presentation.common.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Border(
  val width: Dp,
  val color: Color,
)
