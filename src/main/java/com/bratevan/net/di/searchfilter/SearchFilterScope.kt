package com.bratevan.net.di.searchfilter

import javax.inject.Scope

/**
 * Every binding carrying this scope gets one instance per SearchFilterComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchFilterScope
