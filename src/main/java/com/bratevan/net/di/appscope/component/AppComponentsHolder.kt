package com.bratevan.net.di.appscope.component

import belrevia.core.utils.di.general.ScopedComponent

/**
 * Keeps the application's AppComponent and the feature scopes built on top of it. A feature scope
 * asks for its parent here, so that clearing the app graph (on logout) clears its scopes too.
 */
class AppComponentsHolder(private val appScopedComponent: AppScopedComponent) {

    private val children = LinkedHashSet<ScopedComponent<*>>()

    fun getComponent(): AppComponent = appScopedComponent.getComponent()

    /**
     * The AppComponent a feature scope is built on; the scope is remembered as its child.
     */
    @Synchronized
    fun parentComponent(child: ScopedComponent<*>): AppComponent {
        children.add(child)
        return getComponent()
    }

    /**
     * Drops the feature scopes, then the AppComponent; the next getComponent builds a new graph.
     */
    @Synchronized
    fun clear() {
        children.forEach { it.clear() }
        children.clear()
        appScopedComponent.clear()
    }
}
