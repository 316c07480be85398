package com.bratevan.net.di.myprofile.searchcriteria;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Bindings marked with this scope exist once per SearchCriteriaComponent instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SearchCriteriaScope {
}
