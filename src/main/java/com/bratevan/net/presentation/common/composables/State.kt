/*
 * Models the load outcome that NetworkImage reports: loading, success with the image size, or
 * failure with its cause.
 */
package com.bratevan.net.presentation.common.composables

import androidx.compose.ui.unit.IntSize

sealed class State {
  data object Loading : State()
  data class Success(val size: IntSize) : State()
  data class Failure(val throwable: Throwable) : State()
}
