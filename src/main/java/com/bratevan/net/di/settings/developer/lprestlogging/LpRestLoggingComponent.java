/*
 * Subcomponent with no modules or scope that injects an LpRequestListFragment from its parent
 * graph's bindings.
 */
package com.bratevan.net.di.settings.developer.lprestlogging;

import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LpRequestListFragment;

import dagger.Subcomponent;

@Subcomponent
public interface LpRestLoggingComponent {

    void inject(LpRequestListFragment lpRequestListFragment);
}
