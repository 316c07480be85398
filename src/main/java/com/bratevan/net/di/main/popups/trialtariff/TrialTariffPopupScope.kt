/*
 * Dagger scope marking bindings cached once per TrialTariffPopupComponent instance.
 */
package com.bratevan.net.di.main.popups.trialtariff

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TrialTariffPopupScope
