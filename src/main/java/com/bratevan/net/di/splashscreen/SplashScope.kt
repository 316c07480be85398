package com.bratevan.net.di.splashscreen

import javax.inject.Scope

/**
 * Every binding carrying this scope gets one instance per SplashComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SplashScope
