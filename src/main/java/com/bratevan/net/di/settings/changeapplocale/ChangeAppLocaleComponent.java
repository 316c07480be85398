/*
 * Subcomponent with no modules or scope that injects a ChangeAppLocaleActivity from its parent
 * graph's bindings.
 */
package com.bratevan.net.di.settings.changeapplocale;

import com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocaleActivity;

import dagger.Subcomponent;

@Subcomponent
public interface ChangeAppLocaleComponent {

    void inject(ChangeAppLocaleActivity changeAppLocaleActivity);
}
