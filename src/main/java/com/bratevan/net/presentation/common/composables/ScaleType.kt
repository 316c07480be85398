/*
 * Lists the scaling modes a caller can pass to NetworkImage as its type argument.
 */
package com.bratevan.net.presentation.common.composables

sealed class ScaleType {
  data object Fit : ScaleType()
  data object Crop : ScaleType()
  data object FillBounds : ScaleType()
  data object FillWidth : ScaleType()
  data object FillHeight : ScaleType()
  data object Inside : ScaleType()
  data object None : ScaleType()
}
