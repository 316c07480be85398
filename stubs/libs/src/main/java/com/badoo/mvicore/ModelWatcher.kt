// Stand-in for MVICore's ModelWatcher (com.badoo.mvicore): calls each watcher with its selected field when
// that field differs from the one seen in the previous model (always on the first model).
package com.badoo.mvicore

class ModelWatcher<Model> private constructor(private val watchers: List<Watcher<Model, Any?>>) {

    private var last: Model? = null
    private var hasLast = false

    operator fun invoke(model: Model) {
        val previous = last
        val first = !hasLast
        watchers.forEach { watcher ->
            val field = watcher.selector(model)
            @Suppress("UNCHECKED_CAST")
            if (first || watcher.diff(watcher.selector(previous as Model), field)) watcher.callback(field)
        }
        last = model
        hasLast = true
    }

    /** Forgets the last model, so the next one reaches every watcher. */
    fun clear() {
        last = null
        hasLast = false
    }

    private class Watcher<Model, Field>(
        val selector: (Model) -> Field,
        val diff: (Field, Field) -> Boolean,
        val callback: (Field) -> Unit
    )

    class Builder<Model> {
        private val watchers = mutableListOf<Watcher<Model, Any?>>()

        /** [diff] answers whether the field changed (old, new); by default the fields are compared with !=. */
        @Suppress("UNCHECKED_CAST")
        fun <Field> watch(
            selector: (Model) -> Field,
            diff: (Field, Field) -> Boolean = { old, new -> old != new },
            callback: (Field) -> Unit
        ) {
            watchers += Watcher(selector, diff, callback) as Watcher<Model, Any?>
        }

        fun build(): ModelWatcher<Model> = ModelWatcher(watchers.toList())
    }
}
