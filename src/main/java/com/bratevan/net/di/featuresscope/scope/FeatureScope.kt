package com.bratevan.net.di.featuresscope.scope

import javax.inject.Scope

/**
 * One instance per feature component, which lives as long as its ScopedComponent keeps it.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
