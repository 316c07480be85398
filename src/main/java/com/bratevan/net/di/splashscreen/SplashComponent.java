package com.bratevan.net.di.splashscreen;

import com.bratevan.net.ui.activities.SplashActivity;

import dagger.Subcomponent;

@SplashScope
@Subcomponent(modules = {SplashModule.class})
public interface SplashComponent {

    /**
     * Fills the splash screen's interactor, schedulers, notification channels and locale state.
     */
    void inject(SplashActivity splashActivity);
}
