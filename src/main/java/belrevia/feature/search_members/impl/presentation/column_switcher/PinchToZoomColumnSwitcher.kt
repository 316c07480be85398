/*
 * Switches the content between two and three columns by watching pinch gestures over the whole
 * area. Pointer events are read in the Initial pass and never consumed, so the content still
 * receives them all. The zoom is accumulated across the gesture, and a decision is made once,
 * after every finger lifts. The column choice survives recreation through rememberSaveable.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

object UiData {
    enum class ColumnCountType { Two, Three }
}

/**
 * Shows content with two or three columns: pinching in switches to three, spreading out to two.
 * One-finger gestures (scrolls, taps) pass through to the content.
 */
@Composable
fun pinchToZoomColumnSwitcher(content: @Composable (UiData.ColumnCountType) -> Unit) {
    // The choice starts at two columns; an enum value can be saved without a custom saver.
    var columns by rememberSaveable { mutableStateOf(UiData.ColumnCountType.Two) }
    Box(
        Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                awaitEachGesture {
                    // requireUnconsumed = false lets a gesture start even if the content has
                    // already consumed the down.
                    awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                    var zoom = 1f
                    do {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        // Only events with two or more pointers change the zoom, and the per-event
                        // ratios multiply. For example, 0.9 × 0.85 = 0.765, which is below 0.8, so
                        // the result is three columns.
                        if (event.changes.size > 1) zoom *= event.calculateZoom()
                    } while (event.changes.any { it.pressed })
                    // A total between 0.8 and 1.25 leaves the columns unchanged. A total of 1.3
                    // gives two columns.
                    when {
                        zoom < PINCH_IN -> columns = UiData.ColumnCountType.Three
                        zoom > PINCH_OUT -> columns = UiData.ColumnCountType.Two
                    }
                }
            }
    ) {
        content(columns)
    }
}

private const val PINCH_IN = 0.8f
private const val PINCH_OUT = 1.25f
