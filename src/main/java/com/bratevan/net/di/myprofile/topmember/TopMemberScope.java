package com.bratevan.net.di.myprofile.topmember;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Bindings marked with this scope exist once per TopMemberComponent instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TopMemberScope {
}
