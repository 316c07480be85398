package com.bratevan.module_injector

/**
 * Keeps one feature component: init builds it from the host's dependencies, get hands out its api.
 */
interface ComponentHolder<A : BaseAPI, D : BaseDependencies> {

    fun init(dependencies: D)

    fun get(): A
}
