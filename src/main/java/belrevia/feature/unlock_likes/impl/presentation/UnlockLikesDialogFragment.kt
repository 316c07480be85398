/*
 * Shows the unlock-likes screen as a full-width dialog that the user cannot cancel, with its
 * content drawn in Compose. Field injection in onCreate supplies the binder. The screen reads
 * modelState, so replacing the Model redraws it, and each button click is pushed into events with
 * tryEmit. Warnings and errors share one slide-down banner driven by warningMessage, which exists
 * only once the content has been composed. Leaving goes through navigateBack, and onDestroy may
 * release the store component.
 */
package belrevia.feature.unlock_likes.impl.presentation

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.DialogFragment
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.SlideWarning
import belrevia.core.utils.presentation.common.isAlive
import belrevia.feature.unlock_likes.impl.di.UnlockLikesStoreComponent
import belrevia.feature.unlock_likes.impl.presentation.di.UnlockLikesUIInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class UnlockLikesDialogFragment : DialogFragment() {

    /**
     * Set by inject in onCreate; because it is lateinit, reading it before then throws.
     */
    @Inject
    lateinit var binder: UnlockLikesBinder
    /**
     * Read inside setContent, so assigning a new Model recomposes UnlockLikesScreen with its
     * uiData.
     */
    val modelState = mutableStateOf(UnlockLikesView.Model())
    /**
     * There is no replay and one extra buffer slot. A click with no collector is dropped. While
     * the collector is busy, one click queues and further tryEmit calls return false, losing those
     * clicks.
     */
    val events =  MutableSharedFlow<UnlockLikesView.Event>(0, 1)

    /**
     * Created by remember during composition, so calling showWarning before the content has
     * composed throws UninitializedPropertyAccessException.
     */
    private lateinit var warningMessage: MutableState<String?>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Back presses and outside taps cannot dismiss the dialog, so leaving goes through
            // navigateBack.
            setCancelable(false)
            window?.apply {
                // A transparent window, full width and content height let the Compose box define
                // the visible surface.
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Injection runs before any view exists, so binder is ready by the time onCreateView runs.
        UnlockLikesUIInjector
            .createComponent(this)
            .inject(this)
    }

    fun showWarning(message: String) {
        warningMessage.value = message
    }

    /**
     * Errors reuse the same slide-down banner as warnings.
     */
    fun showError(message: String) = showWarning(message)

    /**
     * Leaves the dialog; the binder calls this when the store is done.
     */
    fun navigateBack() {
        // Unlike dismiss, this does not throw when called after the fragment's state has been
        // saved.
        dismissAllowingStateLoss()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setContent {
            BelreviaTheme {
                ProvideWindowInsets {
                    // The keyboard height from the IME insets is converted from pixels to dp for
                    // SlideWarning.
                    val keyboardHeight = with(LocalDensity.current) { LocalWindowInsets.current.ime.bottom.toDp() }
                    warningMessage = remember { mutableStateOf(null) }
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                    ) {
                        // zIndex 0.99 draws the banner above UnlockLikesScreen, which keeps the
                        // default of 0, even though the banner is declared first.
                        SlideWarning(modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize()
                            .zIndex(0.99f)
                            .align(Alignment.TopCenter), keyboardHeight, warningMessage)
                        // Each callback only emits an event; the reaction happens wherever events
                        // is collected.
                        UnlockLikesScreen(
                            uiData = modelState.value.unlockLikesUiData,
                            Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = 24.dp),
                            onClickCloseButton = { events.tryEmit(UnlockLikesView.Event.ClickCloseButton) },
                            onClickGetAbonement = { events.tryEmit(UnlockLikesView.Event.ClickGetAbonementButton) },
                            onClickPayLikes = { events.tryEmit(UnlockLikesView.Event.ClickGetLikesButton)}
                        )
                    }
                }
            }
        }
        return view
    }

    override fun onDestroy() {
        // The store component is released only when isAlive() returns true.
        if (isAlive())
            UnlockLikesStoreComponent.release()
        super.onDestroy()
    }
}
