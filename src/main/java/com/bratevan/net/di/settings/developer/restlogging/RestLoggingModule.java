package com.bratevan.net.di.settings.developer.restlogging;

import dagger.Module;

/**
 * The module of the developer's request log (RestLoggingComponent). Its bindings come with that screen's classes,
 * which the first commit does not hold.
 */
@Module
public class RestLoggingModule {
}
