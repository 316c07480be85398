package com.bratevan.net.di.installreferrer;

import dagger.Module;

/**
 * The module of the install-referrer receiver; it reads only the app-wide push channels store (InstallReferrerComponent). Its bindings come with that screen's classes,
 * which the first commit does not hold.
 */
@Module
public class InstallReferrerModule {
}
