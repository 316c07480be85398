/*
 * Dagger subcomponent with no modules whose one method fills an InstallReferrerReceiver's @Inject
 * members from its parent's bindings.
 */
package com.bratevan.net.di.installreferrer;

import com.bratevan.net.broadcastreceivers.InstallReferrerReceiver;

import dagger.Subcomponent;

@Subcomponent
public interface InstallReferrerComponent {

    void inject(InstallReferrerReceiver installReferrerReceiver);
}
