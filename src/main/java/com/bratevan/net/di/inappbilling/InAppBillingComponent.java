package com.bratevan.net.di.inappbilling;

import com.bratevan.net.presentation.inappbilling.InAppBillingActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {InAppBillingModule.class})
@InAppBillingScope
public interface InAppBillingComponent {
    // Fills the purchase screen's interactor and schedulers before its presenter is built.
    void inject(InAppBillingActivity inAppBillingActivity);
}
