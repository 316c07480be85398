/*
 * Builds the main dependency graph for the app. The Builder takes an optional module, creating one
 * if none is given, and a required dependencies object, then returns a component implementation.
 * Navigation and dispatcher lookups are forwarded straight to the dependencies on every call. The
 * app store and the version-check source are each wrapped in a double-checked provider over one
 * switching provider keyed by an integer id. As a result, each is built at most once per
 * component, on first request. Building the store pulls the version-check source through that
 * source's own provider.
 */
package com.bratevan.net.impl.di;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.bratevan.net.api.domain.AppStore;
import com.bratevan.net.api.domain.CheckVersionDataSource;

import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerMainComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MainModule module;

    private MainDependencies dependencies;

    public MainComponent build() {
      // The module may be left unset and is then created here, but the dependencies have no
      // default.
      if (module == null) {
        this.module = new MainModule();
      }
      // Fails if mainDependencies was never called, so a component cannot exist without its
      // dependencies.
      Preconditions.checkBuilderRequirement(dependencies, MainDependencies.class);
      return new MainComponentImpl(module, dependencies);
    }

    public Builder mainDependencies(MainDependencies dependencies) {
      // Null is rejected when it is set, not later at build time.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder mainModule(MainModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    private Builder() {
    }
  }

  private static final class MainComponentImpl implements MainComponent {
    /**
     * Handed to each SwitchingProvider so the provider can reach this component's module,
     * dependencies and other providers.
     */
    private final MainComponentImpl self = this;

    private final MainModule module;

    private final MainDependencies dependencies;

    /**
     * Raw Provider fields, which is why appStore() and the store's construction cast what get()
     * returns.
     */
    Provider appStoreProvider;

    Provider checkVersionDataSourceProvider;

    MainComponentImpl(MainModule module, MainDependencies dependenciesParam) {
      this.module = module;
      this.dependencies = dependenciesParam;
      initialize(module, dependenciesParam);
    }

    /**
     * Static accessors used by SwitchingProvider to read the component's dependencies and module.
     */
    static MainDependencies getDependencies(MainComponentImpl instance) {
      return instance.dependencies;
    }

    static MainModule getModule(MainComponentImpl instance) {
      return instance.module;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule module, final MainDependencies dependenciesParam) {
      // The version-check provider is assigned before the store provider. Building the store reads
      // this field, so both must be set before appStore() is first called, which initialize
      // ensures by running in the constructor.
      this.checkVersionDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.appStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public DispatchersProvider dispatchersProvider() {
      // Each call asks the dependencies again, with no caching. A null result throws instead of
      // being returned.
      return Preconditions.checkNotNullFromComponent(dependencies.dispatchersProvider());
    }

    @Override
    public GlobalRouting globalRouting() {
      return Preconditions.checkNotNullFromComponent(dependencies.globalRouting());
    }

    @Override
    public Router router() {
      return Preconditions.checkNotNullFromComponent(dependencies.router());
    }

    @Override
    public NavigatorHolder navigatorHolder() {
      return Preconditions.checkNotNullFromComponent(dependencies.navigatorHolder());
    }

    @Override
    public AppStore appStore() {
      // The first call builds the store through SwitchingProvider id 0; later calls return that
      // same instance from the double-checked provider.
      return (AppStore) appStoreProvider.get();
    }

    /**
     * One provider class serves both bindings, and the id chosen in initialize decides which one
     * get() builds.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MainComponentImpl component;

      private final int id;

      SwitchingProvider(MainComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 builds the app store and id 1 builds the version-check source; any other id throws
        // AssertionError.
        switch (id) {
          case 0: // com.bratevan.net.api.domain.AppStore 
          // Each dependency is read fresh from MainDependencies and null-checked. The
          // version-check source comes from its memoized provider, so the store shares the one
          // instance appStore() callers would also get.
          return (T) MainModule_ProvideAppStoreFactory.provideAppStore(MainComponentImpl.getModule(component), Preconditions.checkNotNullFromComponent(getDependencies(component).myProfileDataSource()), Preconditions.checkNotNullFromComponent(getDependencies(component).authDataSource()), Preconditions.checkNotNullFromComponent(getDependencies(component).advertisingRepository()), Preconditions.checkNotNullFromComponent(getDependencies(component).popupStarter()), Preconditions.checkNotNullFromComponent(getDependencies(component).promoRouter()), Preconditions.checkNotNullFromComponent(getDependencies(component).newEventsCounterDataStore()), Preconditions.checkNotNullFromComponent(getDependencies(component).searchFilterDataSource()), (CheckVersionDataSource) component.checkVersionDataSourceProvider.get(), Preconditions.checkNotNullFromComponent(getDependencies(component).dispatchersProvider()), Preconditions.checkNotNullFromComponent(getDependencies(component).pushNotificationChannelsDataStore()), Preconditions.checkNotNullFromComponent(getDependencies(component).permissionsDataStore()), Preconditions.checkNotNullFromComponent(getDependencies(component).globalNewsDataSource()), Preconditions.checkNotNullFromComponent(getDependencies(component).userAppPreferencesDataSource()), Preconditions.checkNotNullFromComponent(getDependencies(component).persistentAppPreferencesDataSource()));

          case 1: // com.bratevan.net.api.domain.CheckVersionDataSource 
          return (T) MainModule_ProvideCheckVersionDataSourceFactory.provideCheckVersionDataSource(MainComponentImpl.getModule(component), Preconditions.checkNotNullFromComponent(getDependencies(component).memberApiService()));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
