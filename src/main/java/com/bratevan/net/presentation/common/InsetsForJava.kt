package com.bratevan.net.presentation.common

import android.view.View
import androidx.core.view.WindowInsetsCompat
import belrevia.core.utils.presentation.common.InitialMargin
import belrevia.core.utils.presentation.common.InitialPadding
import belrevia.core.utils.presentation.common.doOnApplyWindowInsets

/**
 * The window-insets helper of WindowInsetsExt as a plain call, for callers that do not use the
 * extension form.
 */
object InsetsForJava {
    @JvmStatic
    fun doOnApplyWindowInsets(
        view: View,
        block: (view: View, insets: WindowInsetsCompat, padding: InitialPadding, margin: InitialMargin) -> WindowInsetsCompat
    ) = view.doOnApplyWindowInsets(block)
}
