/*
 * Subcomponent with a single injection point, filling an InnerNotificationService's fields from
 * its graph.
 */
package com.bratevan.net.di.innernotification;

import com.bratevan.net.presentation.innernotifications.InnerNotificationService;

import dagger.Subcomponent;

@Subcomponent
public interface InnerNotificationsComponent {

    void inject(InnerNotificationService innerNotificationService);
}
