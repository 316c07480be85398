/*
 * Fills the main host's seven dependencies: create wraps one Provider per dependency,
 * injectMembers asks each provider for its value in a fixed order and passes it to a static inject
 * method, and each of those calls the matching property setter on the activity. Each static method
 * can also be called alone, setting one property without touching any provider.
 */
package com.bratevan.net.presentation.main;

import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource;
import com.bratevan.net.business.main.MainInteractor;
import com.bratevan.net.data.subscription.SubscriptionButtonDynamicTitleDataSource;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupStarter;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the main host's injected fields. The fields are Kotlin lateinit properties, so each is set
 * through its setter.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Kept unresolved: the providers are only asked for values when injectMembers runs, so
     * building the injector creates none of the dependencies.
     */
    private final Provider<SchedulersProvider> schedulersProviderProvider;
    private final Provider<MainInteractor> mainInteractorProvider;
    private final Provider<TrialTariffPopupStarter> trialTariffPopupStarterProvider;
    private final Provider<ServerDrivenAppConfigDataSource> appConfigProvider;
    private final Provider<SubscriptionButtonDynamicTitleDataSource> subscriptionButtonDynamicTitleDataSourceProvider;
    private final Provider<Router> routerProvider;
    private final Provider<NavigatorHolder> navigatorHolderProvider;

    /**
     * All seven parameters are Providers of distinct types, so swapping two of them here or in
     * create fails to compile rather than crossing the wiring.
     */
    public MainActivity_MembersInjector(Provider<SchedulersProvider> schedulersProviderProvider, Provider<MainInteractor> mainInteractorProvider, Provider<TrialTariffPopupStarter> trialTariffPopupStarterProvider, Provider<ServerDrivenAppConfigDataSource> appConfigProvider, Provider<SubscriptionButtonDynamicTitleDataSource> subscriptionButtonDynamicTitleDataSourceProvider, Provider<Router> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.mainInteractorProvider = mainInteractorProvider;
        this.trialTariffPopupStarterProvider = trialTariffPopupStarterProvider;
        this.appConfigProvider = appConfigProvider;
        this.subscriptionButtonDynamicTitleDataSourceProvider = subscriptionButtonDynamicTitleDataSourceProvider;
        this.routerProvider = routerProvider;
        this.navigatorHolderProvider = navigatorHolderProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<SchedulersProvider> schedulersProviderProvider, Provider<MainInteractor> mainInteractorProvider, Provider<TrialTariffPopupStarter> trialTariffPopupStarterProvider, Provider<ServerDrivenAppConfigDataSource> appConfigProvider, Provider<SubscriptionButtonDynamicTitleDataSource> subscriptionButtonDynamicTitleDataSourceProvider, Provider<Router> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider) {
        return new MainActivity_MembersInjector(schedulersProviderProvider, mainInteractorProvider, trialTariffPopupStarterProvider, appConfigProvider, subscriptionButtonDynamicTitleDataSourceProvider, routerProvider, navigatorHolderProvider);
    }

    /**
     * Seven get() calls per injection, one per provider; injecting the same activity again
     * replaces every property with what the providers return at that moment.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        injectSchedulersProvider(instance, schedulersProviderProvider.get());
        injectMainInteractor(instance, mainInteractorProvider.get());
        injectTrialTariffPopupStarter(instance, trialTariffPopupStarterProvider.get());
        injectAppConfig(instance, appConfigProvider.get());
        injectSubscriptionButtonDynamicTitleDataSource(instance, subscriptionButtonDynamicTitleDataSourceProvider.get());
        injectRouter(instance, routerProvider.get());
        injectNavigatorHolder(instance, navigatorHolderProvider.get());
    }

    /**
     * Because it goes through the Kotlin setter of a non-null property, a null from the provider
     * is rejected with an exception at this call instead of being stored.
     */
    public static void injectSchedulersProvider(MainActivity instance, SchedulersProvider schedulersProvider) {
        instance.setSchedulersProvider(schedulersProvider);
    }

    public static void injectMainInteractor(MainActivity instance, MainInteractor mainInteractor) {
        instance.setMainInteractor(mainInteractor);
    }

    public static void injectTrialTariffPopupStarter(MainActivity instance, TrialTariffPopupStarter trialTariffPopupStarter) {
        instance.setTrialTariffPopupStarter(trialTariffPopupStarter);
    }

    /**
     * The setter call is the same for each dependency; what the activity does with the data source
     * is not decided here.
     */
    public static void injectAppConfig(MainActivity instance, ServerDrivenAppConfigDataSource appConfig) {
        instance.setAppConfig(appConfig);
    }

    public static void injectSubscriptionButtonDynamicTitleDataSource(MainActivity instance, SubscriptionButtonDynamicTitleDataSource subscriptionButtonDynamicTitleDataSource) {
        instance.setSubscriptionButtonDynamicTitleDataSource(subscriptionButtonDynamicTitleDataSource);
    }

    /**
     * Router and NavigatorHolder are Cicerone's two halves: the router sends navigation commands,
     * and the holder is where a navigator is set and removed to carry them out.
     */
    public static void injectRouter(MainActivity instance, Router router) {
        instance.setRouter(router);
    }

    /**
     * Set last, after the router; no setter here reads another property, so the order carries no
     * dependency.
     */
    public static void injectNavigatorHolder(MainActivity instance, NavigatorHolder navigatorHolder) {
        instance.setNavigatorHolder(navigatorHolder);
    }
}
