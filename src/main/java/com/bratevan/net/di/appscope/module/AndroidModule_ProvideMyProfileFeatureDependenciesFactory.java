/*
 * Builds a MyProfileFeatureDependencies object by resolving eight injected inputs and passing them
 * to AndroidModule's provideMyProfileFeatureDependencies. The constructor and create only store
 * the module and one javax.inject Provider per input. Resolution happens when get or
 * provideInstance runs: each pulls a value from every provider and hands the results to the static
 * provideMyProfileFeatureDependencies, which calls the module and rejects a null result. The
 * factory caches nothing, so every call to get queries all providers and the module again.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.ContextHolder;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureDependencies;
import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory so the object graph can request MyProfileFeatureDependencies
 * through get. All fields are final and set once in the constructor.
 */
public final class AndroidModule_ProvideMyProfileFeatureDependenciesFactory implements Factory<MyProfileFeatureDependencies> {
    /**
     * The module whose provideMyProfileFeatureDependencies builds the result; it is called on
     * every get.
     */
    private final AndroidModule module;
    /**
     * Supplies the ContextHolder, which is the first argument to the module. Unlike the
     * push-notification and SMS factories below, this factory takes a ContextHolder rather than a
     * plain Context.
     */
    private final Provider<ContextHolder> contextHolderProvider;
    /**
     * Supplies the AppEventsFeatureApi, which reaches the module under the parameter name
     * featureApi in the static method below.
     */
    private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;
    private final Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider;
    private final Provider<PopupsFeatureApi> popupsFeatureApiProvider;
    private final Provider<CoreNetworkApi> coreNetworkApiProvider;
    private final Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider;
    /**
     * Supplies the ApplicationCoroutineScope. Like every provider here, it is queried only when
     * get or provideInstance runs, never in the constructor.
     */
    private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;
    /**
     * This is a Provider whose value is itself a DispatchersProvider, hence the doubled word in
     * the name.
     */
    private final Provider<DispatchersProvider> dispatchersProviderProvider;

    /**
     * Only stores its nine arguments and checks none of them for null. A null module or provider
     * therefore surfaces later, as a NullPointerException on the first get.
     */
    public AndroidModule_ProvideMyProfileFeatureDependenciesFactory(AndroidModule module,
                                                                    Provider<ContextHolder> contextHolderProvider,
                                                                    Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
                                                                    Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
                                                                    Provider<PopupsFeatureApi> popupsFeatureApiProvider,
                                                                    Provider<CoreNetworkApi> coreNetworkApiProvider,
                                                                    Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider,
                                                                    Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
                                                                    Provider<DispatchersProvider> dispatchersProviderProvider) {
        this.module = module;
        this.contextHolderProvider = contextHolderProvider;
        this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
        this.coreAppPreferencesApiProvider = coreAppPreferencesApiProvider;
        this.popupsFeatureApiProvider = popupsFeatureApiProvider;
        this.coreNetworkApiProvider = coreNetworkApiProvider;
        this.searchCriteriaFeatureApiProvider = searchCriteriaFeatureApiProvider;
        this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
    }

    /**
     * Java evaluates arguments left to right, so the providers are resolved in the order written.
     * If one of them throws, the providers after it are never queried and no dependencies object
     * is built.
     */
    @Override
    public MyProfileFeatureDependencies get() {
        return provideMyProfileFeatureDependencies(module, contextHolderProvider.get(),
                appEventsFeatureApiProvider.get(),
                coreAppPreferencesApiProvider.get(),
                popupsFeatureApiProvider.get(),
                coreNetworkApiProvider.get(),
                searchCriteriaFeatureApiProvider.get(),
                applicationCoroutineScopeProvider.get(),
                dispatchersProviderProvider.get());
    }

    /**
     * Static counterpart of the constructor that builds the factory without new. It adds no checks
     * or caching.
     */
    public static AndroidModule_ProvideMyProfileFeatureDependenciesFactory create(AndroidModule module,
                                                                                  Provider<ContextHolder> contextHolderProvider,
                                                                                  Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
                                                                                  Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
                                                                                  Provider<PopupsFeatureApi> popupsFeatureApiProvider,
                                                                                  Provider<CoreNetworkApi> coreNetworkApiProvider,
                                                                                  Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider,
                                                                                  Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
                                                                                  Provider<DispatchersProvider> dispatchersProviderProvider) {
        return new AndroidModule_ProvideMyProfileFeatureDependenciesFactory(module, contextHolderProvider,
                appEventsFeatureApiProvider,
                coreAppPreferencesApiProvider,
                popupsFeatureApiProvider,
                coreNetworkApiProvider,
                searchCriteriaFeatureApiProvider,
                applicationCoroutineScopeProvider,
                dispatchersProviderProvider);
    }

    /**
     * Does the same work as get, but takes the module and providers as arguments instead of
     * reading fields. It also resolves the providers left to right before calling the module.
     */
    public static MyProfileFeatureDependencies provideInstance(AndroidModule instance,
                                                               Provider<ContextHolder> contextHolderProvider,
                                                               Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
                                                               Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
                                                               Provider<PopupsFeatureApi> popupsFeatureApiProvider,
                                                               Provider<CoreNetworkApi> coreNetworkApiProvider,
                                                               Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider,
                                                               Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
                                                               Provider<DispatchersProvider> dispatchersProviderProvider) {
        return provideMyProfileFeatureDependencies(instance, contextHolderProvider.get(),
                appEventsFeatureApiProvider.get(),
                coreAppPreferencesApiProvider.get(),
                popupsFeatureApiProvider.get(),
                coreNetworkApiProvider.get(),
                searchCriteriaFeatureApiProvider.get(),
                applicationCoroutineScopeProvider.get(),
                dispatchersProviderProvider.get());
    }

    /**
     * Takes values that are already resolved and forwards them to the module in the same order.
     * The AppEventsFeatureApi arrives here as featureApi.
     */
    public static MyProfileFeatureDependencies provideMyProfileFeatureDependencies(AndroidModule instance,
                                                                                   ContextHolder contextHolder,
                                                                                   AppEventsFeatureApi featureApi,
                                                                                   CoreAppPreferencesApi coreAppPreferencesApi,
                                                                                   PopupsFeatureApi popupsFeatureApi,
                                                                                   CoreNetworkApi coreNetworkApi,
                                                                                   SearchCriteriaFeatureApi searchCriteriaFeatureApi,
                                                                                   ApplicationCoroutineScope applicationCoroutineScope,
                                                                                   DispatchersProvider dispatchersProvider) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message
        // if the module returns null, so get never hands out null dependencies. A non-null result
        // is returned unchanged.
        return Preconditions.checkNotNull(instance.provideMyProfileFeatureDependencies(contextHolder,
                featureApi,
                coreAppPreferencesApi,
                popupsFeatureApi,
                coreNetworkApi,
                searchCriteriaFeatureApi,
                applicationCoroutineScope,
                dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
