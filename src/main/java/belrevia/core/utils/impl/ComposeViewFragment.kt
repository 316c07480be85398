package belrevia.core.utils.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import belrevia.core.utils.presentation.common.BelreviaTheme

/**
 * A fragment whose whole view is the Compose screen of ScreenContent, in the app's theme. The
 * composition lives as long as the fragment's view.
 */
abstract class ComposeViewFragment : Fragment() {

    @Composable
    abstract fun ScreenContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BelreviaTheme {
                ScreenContent()
            }
        }
    }
}
