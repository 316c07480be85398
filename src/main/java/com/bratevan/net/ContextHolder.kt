package com.bratevan.net

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * Gives data-layer classes the application context and its resources without handing them an
 * Activity. Strings are read anew on each call, so a locale change shows at once.
 */
class ContextHolder(context: Context) {

    val context: Context = context.applicationContext ?: context

    fun getResources(): Resources = context.resources

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        context.getString(resId, *formatArgs)

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        context.getString(resId, *formatArgs)
}
