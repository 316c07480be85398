/*
 * Shows the bottom-sheet dialogs that ask the member for location or notifications access. A state
 * object reaches screens through a composition local and holds two things: whether the sheet is
 * up, and which gender's wording to use. A screen calls show(gender), and the code that reads the
 * state passes show() and gender() into LocationBottomSheet or NotificationsBottomSheet. Each of
 * those picks its string resources and hands them to the private AccessBottomSheet. That function
 * draws nothing while show is false; otherwise it shows a full-screen dialog with the sheet pinned
 * to the bottom. The composables never call hide() themselves; closing goes through the onDismiss
 * and onClickPromo callbacks the caller supplies.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import belrevia.core.resources.textPrimary
import belrevia.core.resources.textSecondary
import belrevia.core.utils.domain.models.Gender
import il.co.dateland.R

/**
 * Whether the sheet that asks for an access (location, notifications) is shown, and for which
 * gender its texts are worded. Screens open it with show(gender); the host draws the sheet.
 */
open class AccessBottomSheetState {
    /**
     * Both fields are Compose state, so a composable that reads show() or gender() recomposes when
     * show(gender) or hide() changes them.
     */
    private var shown by mutableStateOf(false)
    /**
     * Male until the first show(gender) call.
     */
    private var forGender by mutableStateOf<Gender>(Gender.Male)

    /**
     * This overload only reads the flag; the overload that takes a gender is the one that opens
     * the sheet.
     */
    fun show(): Boolean = shown

    fun gender(): Gender = forGender

    fun show(gender: Gender) {
        forGender = gender
        shown = true
    }

    fun hide() {
        // The last gender is kept after hiding; the next show(gender) replaces it.
        shown = false
    }
}

/**
 * The two subclasses give each sheet its own type, so each gets its own composition local and a
 * screen can hold both at once.
 */
class LocationBottomSheetState : AccessBottomSheetState()

class NotificationsBottomSheetState : AccessBottomSheetState()

/**
 * With no provider above the reader, reading this fails with the error below instead of falling
 * back to a default.
 */
val LocalLocationBottomSheetState = staticCompositionLocalOf<LocationBottomSheetState> {
    error("No LocationBottomSheetState provided")
}

val LocalNotificationsBottomSheetState = staticCompositionLocalOf<NotificationsBottomSheetState> {
    error("No NotificationsBottomSheetState provided")
}

/**
 * Asks for the device's location, so members nearby can be searched.
 */
@Composable
fun LocationBottomSheet(
    gender: Gender,
    show: Boolean,
    onDismiss: () -> Unit,
    onClickPromo: () -> Unit,
) {
    // Only the body text depends on gender: Male picks the _m string and any other Gender picks
    // the _f string, while the title and button are shared.
    AccessBottomSheet(
        show = show,
        title = R.string.core_location_sheet_title,
        text = if (gender == Gender.Male) R.string.core_location_sheet_text_m else R.string.core_location_sheet_text_f,
        button = R.string.core_location_sheet_button,
        onDismiss = onDismiss,
        onClickPromo = onClickPromo,
    )
}

/**
 * Asks for notifications, so new messages and likes are not missed.
 */
@Composable
fun NotificationsBottomSheet(
    gender: Gender,
    show: Boolean,
    onDismiss: () -> Unit,
    onClickPromo: () -> Unit,
) {
    // Chooses the text by gender the same way as the location sheet.
    AccessBottomSheet(
        show = show,
        title = R.string.core_notifications_sheet_title,
        text = if (gender == Gender.Male) R.string.core_notifications_sheet_text_m else R.string.core_notifications_sheet_text_f,
        button = R.string.core_notifications_sheet_button,
        onDismiss = onDismiss,
        onClickPromo = onClickPromo,
    )
}

@Composable
private fun AccessBottomSheet(
    show: Boolean,
    @StringRes title: Int,
    @StringRes text: Int,
    @StringRes button: Int,
    onDismiss: () -> Unit,
    onClickPromo: () -> Unit,
) {
    // Returning before Dialog removes the dialog from composition when show turns false, which
    // closes it.
    if (!show) return
    // Turning off usePlatformDefaultWidth lets the dialog window span the screen, so the Box can
    // fill it and pin the sheet to the bottom edge.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Only the top corners are rounded, because the sheet's bottom meets the screen edge.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(title),
                        style = MaterialTheme.typography.h6,
                        color = MaterialTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(text),
                        style = MaterialTheme.typography.body2,
                        color = MaterialTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                    )
                    // The main button only calls onClickPromo and does not hide the sheet by
                    // itself.
                    Button(modifier = Modifier.fillMaxWidth(), onClick = onClickPromo) {
                        Text(text = stringResource(button))
                    }
                    TextButton(onClick = onDismiss) {
                        // Both sheets share this label, and it calls onDismiss, the same callback
                        // Dialog calls on a back press or a tap outside.
                        Text(text = stringResource(R.string.core_sheet_not_now))
                    }
                }
            }
        }
    }
}
