/*
 * Dagger scope marking bindings cached once per GameOfSympathyComponent instance.
 */
package com.bratevan.net.di.gameofsympathy

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GameOfSympathyScope
