// Stand-in for MVICore's AndroidBindings (com.badoo.mvicore.android): a Binder whose connections live from
// the owner's ON_CREATE to its ON_DESTROY; subclasses make their connections in setup().
package com.badoo.mvicore.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.badoo.binder.Binder
import io.reactivex.Observable

abstract class AndroidBindings<T : Any>(lifecycleOwner: LifecycleOwner) {

    protected val binder = Binder(createDestroy(lifecycleOwner.lifecycle))

    abstract fun setup(view: T)

    private companion object {
        fun createDestroy(lifecycle: Lifecycle): Observable<Boolean> = Observable.create { emitter ->
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_CREATE -> emitter.onNext(true)
                    Lifecycle.Event.ON_DESTROY -> emitter.onNext(false)
                    else -> Unit
                }
            }
            lifecycle.addObserver(observer)
            emitter.setCancellable { lifecycle.removeObserver(observer) }
        }
    }
}
