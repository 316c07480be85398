package com.bratevan.net.presentation.common

import androidx.fragment.app.DialogFragment

/**
 * The base of the app's dialog fragments that build their own content view.
 */
abstract class DialogFragmentBase : DialogFragment()
