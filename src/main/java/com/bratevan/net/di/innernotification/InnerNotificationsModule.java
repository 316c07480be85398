package com.bratevan.net.di.innernotification;

import dagger.Module;

/**
 * The module of the in-app notifications service (InnerNotificationsComponent). Its bindings come with that screen's classes,
 * which the first commit does not hold.
 */
@Module
public class InnerNotificationsModule {
}
