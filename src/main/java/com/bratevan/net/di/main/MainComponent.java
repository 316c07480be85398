/*
 * Subcomponent scoped by MainScope that injects a MainActivity using MainModule bindings.
 */
package com.bratevan.net.di.main;

import com.bratevan.net.presentation.main.MainActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {MainModule.class})
@MainScope
public interface MainComponent {
    void inject(MainActivity mainActivity);
}
