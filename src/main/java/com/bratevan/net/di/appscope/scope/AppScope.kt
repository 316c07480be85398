package com.bratevan.net.di.appscope.scope

import javax.inject.Scope

/**
 * One instance per appscope AppComponent, which lives as long as the application.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
