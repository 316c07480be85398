/*
 * Subcomponent without modules or scope that injects an AboutAppActivity from its parent graph.
 */
package com.bratevan.net.di.settings.about;

import com.bratevan.net.presentation.settings.about.AboutAppActivity;

import dagger.Subcomponent;

@Subcomponent
public interface AboutAppComponent {

    void inject(AboutAppActivity aboutAppActivity);
}
