package belrevia.core.utils.presentation.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * A warning that slides in from the top while message holds a text, and slides out again a few
 * seconds later (message goes back to null). keyboardHeight, below it, keeps it clear of an open
 * keyboard.
 */
@Composable
fun SlideWarning(modifier: Modifier, keyboardHeight: Dp, message: MutableState<String?>) {
    val text = message.value
    AnimatedVisibility(
        visible = text != null,
        modifier = modifier.padding(bottom = keyboardHeight),
        enter = slideInVertically(),
        exit = slideOutVertically(),
    ) {
        Text(
            text = text.orEmpty(),
            color = Color.White,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFD32F2F))
                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
        )
    }
    if (text != null) {
        LaunchedEffect(text) {
            delay(SHOWN_MILLIS)
            message.value = null
        }
    }
}

private const val SHOWN_MILLIS = 3000L
