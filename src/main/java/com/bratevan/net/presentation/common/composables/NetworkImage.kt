/*
 * Shows an image loaded from a URL with Coil inside a box that has a rounded background and an
 * optional border. Load progress is reported through a callback: the request listener turns Coil's
 * cancel, error and success events into State values and passes them to state.
 */
package com.bratevan.net.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun NetworkImage(
  modifier: Modifier = Modifier,
  url: String,
  contentDescription: String? = null,
  cornerRadius: Dp,
  enabled: Boolean = false,
  background: Color = Color.Transparent,
  border: Border? = null,
  type: ScaleType = ScaleType.None,
  state: (State) -> Unit,
) {
  val currentContext = LocalContext.current
  // The border uses the default rectangle shape, so it does not follow cornerRadius.
  val borderModifier = when {
    border != null -> Modifier.border(
      width = border.width,
      color = border.color
    )

    else -> Modifier
  }
  Box(
    modifier = modifier
      .background(
        color = background,
        shape = RoundedCornerShape(cornerRadius)
      )
      .then(borderModifier),
    contentAlignment = Alignment.Center
  ) {
    val request = ImageRequest.Builder(context = currentContext)
      .data(url)
      .crossfade(300)
      .listener(
        onStart = {},
        onCancel = {
          state.invoke(State.Loading)
        },
        onError = {
            _, exception ->
          state.invoke(State.Failure(exception.throwable))
        },
        onSuccess = {
            _, data ->
          val size = IntSize(
            width = data.drawable.intrinsicWidth,
            height = data.drawable.intrinsicHeight,
          )
          state.invoke(State.Success(size))
        },
      ).build()

    AsyncImage(
      modifier = Modifier.fillMaxSize(),
      model = request,
      contentDescription = contentDescription,
    )
  }
}
