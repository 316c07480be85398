package com.bratevan.net.di.pushnotifications;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Bindings with this scope are kept once per PushNotificationsComponent. RUNTIME retention keeps the
 * annotation readable by reflection.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PushNotificationsScope {
}
