package com.bratevan.net.di.appscope.component

import belrevia.core.utils.di.general.ScopedComponent

/**
 * Keeps the application's AppComponent; the feature scopes are built on top of it.
 */
class AppComponentsHolder(private val appScopedComponent: AppScopedComponent) {

    fun getComponent(): AppComponent = appScopedComponent.getComponent()

    /**
     * The AppComponent the given feature scope is built on.
     */
    fun parentComponent(child: ScopedComponent<*>): AppComponent = getComponent()
}
