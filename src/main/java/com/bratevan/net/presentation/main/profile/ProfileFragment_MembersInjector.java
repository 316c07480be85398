/*
 * Injects four dependencies into a ProfileFragment through the Dagger MembersInjector interface:
 * app routing, the bindings factory, the popup starter and the promo router. Each dependency has
 * its own provider, kept from construction. On each call, injectMembers asks every provider once
 * and passes the results to static setters that assign the fragment's package-visible fields. The
 * static setters can also be called alone to set a single field.
 */
package com.bratevan.net.presentation.main.profile;

import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<AppRouting> appRoutingProvider;

    private final Provider<BindingsFactory> bindingsFactoryProvider;

    private final Provider<PopupStarter> popupStarterProvider;

    private final Provider<PromoRouter> promoRouterProvider;

    public ProfileFragment_MembersInjector(Provider<AppRouting> appRoutingProvider, Provider<BindingsFactory> bindingsFactoryProvider,
            Provider<PopupStarter> popupStarterProvider, Provider<PromoRouter> promoRouterProvider) {
        this.appRoutingProvider = appRoutingProvider;
        this.bindingsFactoryProvider = bindingsFactoryProvider;
        this.popupStarterProvider = popupStarterProvider;
        this.promoRouterProvider = promoRouterProvider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<AppRouting> appRoutingProvider, Provider<BindingsFactory> bindingsFactoryProvider,
            Provider<PopupStarter> popupStarterProvider, Provider<PromoRouter> promoRouterProvider) {
        return new ProfileFragment_MembersInjector(appRoutingProvider, bindingsFactoryProvider, popupStarterProvider, promoRouterProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        // The fields are set in a fixed order, app routing first and the promo router last. If one
        // provider's get throws, the fields after it stay unset for this call.
        injectAppRouting(instance, appRoutingProvider.get());
        injectBindingsFactory(instance, bindingsFactoryProvider.get());
        injectPopupStarter(instance, popupStarterProvider.get());
        injectPromoRouter(instance, promoRouterProvider.get());
    }

    /**
     * Each setter only assigns and does no null check, so a null value is stored as it is.
     */
    public static void injectAppRouting(ProfileFragment profileFragment, AppRouting appRouting) {
        profileFragment.appRouting = appRouting;
    }

    public static void injectBindingsFactory(ProfileFragment profileFragment, BindingsFactory bindingsFactory) {
        profileFragment.bindingsFactory = bindingsFactory;
    }

    public static void injectPopupStarter(ProfileFragment profileFragment, PopupStarter popupStarter) {
        profileFragment.popupStarter = popupStarter;
    }

    public static void injectPromoRouter(ProfileFragment profileFragment, PromoRouter promoRouter) {
        profileFragment.promoRouter = promoRouter;
    }
}
