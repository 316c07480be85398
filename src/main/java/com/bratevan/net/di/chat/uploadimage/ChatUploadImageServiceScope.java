package com.bratevan.net.di.chat.uploadimage;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Bindings marked with this scope exist once per ChatUploadImageServiceComponent instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ChatUploadImageServiceScope {
}
