package com.bratevan.net.di.main;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Bindings marked with this scope exist once per MainComponent instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MainScope {
}
