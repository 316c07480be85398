/*
 * Dagger subcomponent, scoped by PushNotificationsScope, that injects MyFirebaseMessagingService's
 * dependencies.
 */
package com.bratevan.net.di.pushnotifications;

import com.bratevan.net.services.firebase.MyFirebaseMessagingService;

import dagger.Subcomponent;

@PushNotificationsScope
@Subcomponent
public interface PushNotificationsComponent {

    void inject(MyFirebaseMessagingService service);
}
