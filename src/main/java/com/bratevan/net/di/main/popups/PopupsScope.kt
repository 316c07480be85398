package com.bratevan.net.di.main.popups

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Every binding carrying this scope gets one instance per graph that holds PopupsModule, shared by
 * the popups service and its interactor.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PopupsScope
