/*
 * Subcomponent with no modules or scope that injects a RequestListFragment from its parent graph.
 */
package com.bratevan.net.di.settings.developer.restlogging;

import com.bratevan.net.presentation.settings.developer.restlogging.RequestListFragment;

import dagger.Subcomponent;

@Subcomponent
public interface RestLoggingComponent {

    void inject(RequestListFragment requestListFragment);
}
