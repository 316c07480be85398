/*
 * Provides the shared pieces of the free-coins screens. The first is a scaffold whose top bar
 * carries a title and a back arrow, over a centred, scrolling column that holds the caller's
 * content. The second turns a flow of strings into short toasts. Screens call both from their
 * composable content, and the back arrow only calls onBack, so what it does is up to the caller.
 */
package belrevia.feature.daily_reward.impl.presentation

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

/**
 * The frame of the free-coins screens: a toolbar with its back button over scrolling content.
 */
@Composable
fun RewardScaffold(title: String, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // The scaffold's inner padding comes before verticalScroll, so the column starts below the top
    // bar, while the 16dp after it pads the scrolled content itself.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content
        )
    }
}

/**
 * Shows each message of the flow as a toast while the screen is composed.
 */
@Composable
fun MessagesToast(messages: Flow<String>) {
    val context = LocalContext.current
    // Keyed on the flow, so a new Flow instance cancels and restarts collection; callers pass a
    // remembered one. Collection stops when this leaves the composition.
    LaunchedEffect(messages) {
        messages.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
}
