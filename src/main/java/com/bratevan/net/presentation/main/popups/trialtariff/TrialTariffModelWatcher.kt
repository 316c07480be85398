package com.bratevan.net.presentation.main.popups.trialtariff

import com.badoo.mvicore.ModelWatcher

/**
 * Two fields of a view model watched as one: the callback gets the whole model when either changed.
 */
class CombinedFields<Model>(val first: (Model) -> Any?, val second: (Model) -> Any?)

fun <Model> combine(first: (Model) -> Any?, second: (Model) -> Any?) = CombinedFields(first, second)

fun <Model> ModelWatcher.Builder<Model>.watch(fields: CombinedFields<Model>, callback: (Model) -> Unit) =
    watch({ it }, { old, new -> fields.first(old) != fields.first(new) || fields.second(old) != fields.second(new) }, callback)
