// Stand-in for MVICore's BaseFeature (com.badoo.mvicore.feature): wish -> action -> actor effects -> reducer
// state, then news and post-processed actions, on RxJava 2. States and news are ObservableSources.
package com.badoo.mvicore.feature

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

open class BaseFeature<Wish : Any, Action : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: (() -> Observable<Action>)? = null,
    private val wishToAction: (Wish) -> Action,
    private val actor: (State, Action) -> Observable<out Effect>,
    private val reducer: (State, Effect) -> State,
    private val postProcessor: ((Action, Effect, State) -> Action?)? = null,
    private val newsPublisher: ((Action, Effect, State) -> News?)? = null
) : ObservableSource<State>, Consumer<Wish>, Disposable {

    private val stateSubject = BehaviorSubject.createDefault(initialState)
    private val newsSubject = PublishSubject.create<News>()
    private val disposables = CompositeDisposable()

    val state: State
        get() = stateSubject.value!!

    val news: ObservableSource<News>
        get() = newsSubject

    init {
        bootstrapper?.let { disposables.add(it.invoke().subscribe { action -> execute(action) }) }
    }

    /**
     * This stub makes no thread check on a wish, unlike MVICore's BaseFeature, which reports a
     * wish passed in on another thread than the one that created the feature; here the reducer
     * step takes a lock.
     */
    override fun accept(wish: Wish) {
        execute(wishToAction(wish))
    }

    override fun subscribe(observer: Observer<in State>) {
        stateSubject.subscribe(observer)
    }

    private fun execute(action: Action) {
        if (disposables.isDisposed) return
        disposables.add(actor(state, action).subscribe { effect -> reduce(action, effect) })
    }

    private fun reduce(action: Action, effect: Effect) {
        val newState = synchronized(this) {
            reducer(state, effect).also { stateSubject.onNext(it) }
        }
        newsPublisher?.invoke(action, effect, newState)?.let { newsSubject.onNext(it) }
        postProcessor?.invoke(action, effect, newState)?.let { execute(it) }
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
