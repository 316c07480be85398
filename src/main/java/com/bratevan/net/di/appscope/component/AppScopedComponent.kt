/*
 * Supplies ScopedComponent's createComponent hook: each call builds a new AppComponent, giving
 * Dagger an AndroidModule wrapped around the held ContextHolder and a fresh stateless
 * RetrofitAltModule.
 */
package com.bratevan.net.di.appscope.component

import com.bratevan.net.ContextHolder
import com.bratevan.net.di.application.retrofit.RetrofitAltModule
import com.bratevan.net.di.appscope.module.AndroidModule

import belrevia.core.utils.di.general.ScopedComponent

class AppScopedComponent(private val contextHolder: ContextHolder) :
    ScopedComponent<AppComponent>() {
    override fun createComponent(): AppComponent {
        return DaggerAppComponent.builder()
            .androidModule(AndroidModule(contextHolder))
            .retrofitAltModule(RetrofitAltModule())
            .build()
    }
}
