package com.bratevan.net.di.inappbilling;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Bindings marked with this scope exist once per InAppBillingComponent instance, that is once per
 * purchase screen.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface InAppBillingScope {
}
