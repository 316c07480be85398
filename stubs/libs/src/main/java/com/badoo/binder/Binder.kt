// Stand-in for MVICore's Binder (com.badoo.binder): connects ObservableSources to Consumers, optionally
// through a transformer, and keeps the connections open only while its lifecycle is active.
package com.badoo.binder

import android.util.Log
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** One link from [from] to [to]; [connector] maps each value, a null result drops it. */
class Connection<Out, In>(
    val from: ObservableSource<out Out>,
    val to: Consumer<in In>,
    val connector: ((Out) -> In?)?,
    val name: String? = null
) {
    @Suppress("UNCHECKED_CAST")
    internal fun subscribe(): Disposable =
        Observable.wrap(from as ObservableSource<Out>)
            .concatMap { value ->
                val mapped = if (connector == null) value as In else connector.invoke(value)
                if (mapped == null) Observable.empty() else Observable.just(mapped)
            }
            .subscribe({ to.accept(it) }, { Log.e("Binder", "Connection ${name ?: ""} failed", it) })

    override fun toString(): String = name ?: "<anonymous connection>"
}

infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(transformer: (Out) -> In?): Connection<Out, In> =
    Connection(first, second, transformer)

infix fun <T> Pair<ObservableSource<out T>, Consumer<in T>>.named(name: String): Connection<T, T> =
    Connection(first, second, null, name)

infix fun <Out, In> Connection<Out, In>.named(name: String): Connection<Out, In> =
    Connection(from, to, connector, name)

/**
 * Holds connections. Without a lifecycle they are live from [bind] until [dispose]. With one, true opens
 * every bound connection and false closes them again (they reopen on the next true).
 */
class Binder(lifecycle: Observable<Boolean>? = null) : Disposable {
    private val connections = mutableListOf<Connection<*, *>>()
    private val active = CompositeDisposable()
    private val lifecycleDisposable: Disposable?
    private var isActive = lifecycle == null
    private var isDisposed = false

    init {
        lifecycleDisposable = lifecycle?.distinctUntilChanged()?.subscribe { begin -> if (begin) connectAll() else disconnectAll() }
    }

    fun <Out, In> bind(connection: Connection<Out, In>) {
        if (isDisposed) return
        connections += connection
        if (isActive) active.add(connection.subscribe())
    }

    private fun connectAll() {
        if (isDisposed || isActive) return
        isActive = true
        connections.forEach { active.add(it.subscribe()) }
    }

    private fun disconnectAll() {
        isActive = false
        active.clear()
    }

    override fun dispose() {
        isDisposed = true
        lifecycleDisposable?.dispose()
        disconnectAll()
        connections.clear()
    }

    override fun isDisposed(): Boolean = isDisposed
}
