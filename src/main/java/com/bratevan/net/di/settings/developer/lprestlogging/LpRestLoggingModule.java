package com.bratevan.net.di.settings.developer.lprestlogging;

import dagger.Module;

/**
 * The module of the developer's long-poll request log (LpRestLoggingComponent). Its bindings come with that screen's classes,
 * which the first commit does not hold.
 */
@Module
public class LpRestLoggingModule {
}
