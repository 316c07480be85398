/*
 * Adapts MainModule.provideAppStore to the Factory interface. The constructor, or the static
 * create, stores the module and fourteen providers without calling any of them. Each get() then
 * pulls one value from every provider, in the module method's parameter order, and passes them
 * with the module to the static provideAppStore. That method calls the module and rejects a null
 * result. All the building happens in MainModule, and each provider's own scope decides whether
 * its value is shared.
 */
package com.bratevan.net.impl.di;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.auth.impl.domain.AuthDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;
import belrevia.feature.popups.api.domain.PopupStarter;
import belrevia.feature.search_criteria.api.SearchFilterDataSource;
import com.bratevan.net.api.domain.AppStore;
import com.bratevan.net.api.domain.CheckVersionDataSource;
import com.bratevan.net.data.permissions.PermissionsDataStore;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the AppStore on every get; the component keeps one through its caching provider.
 */
@ScopeMetadata("belrevia.core.utils.di.general.PerFeature")
@QualifierMetadata
@DaggerGenerated
public final class MainModule_ProvideAppStoreFactory implements Factory<AppStore> {
  /**
   * The receiver of provideAppStore; MainModule has no fields, so it only routes the call.
   */
  private final MainModule module;

  /**
   * Each provider is read only inside get(), never at construction, so no dependency is built
   * until the store is first asked for.
   */
  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<PopupStarter> popupStarterProvider;

  private final Provider<PromoRouter> promoRouterProvider;

  private final Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider;

  private final Provider<SearchFilterDataSource> searchFilterDataSourceProvider;

  /**
   * Within MainModule this type is bound by provideCheckVersionDataSource, which has the same
   * scope, so repeated reads give one instance per component.
   */
  private final Provider<CheckVersionDataSource> checkVersionDataSourceProvider;

  /**
   * A Provider of DispatchersProvider; the doubled word is the type name plus the field suffix.
   */
  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider;

  private final Provider<PermissionsDataStore> permissionsDataStoreProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

  /**
   * The persistent and user preference sources come last here but are among the first arguments to
   * AppStoreFactory in MainModule. At this level the order only has to match the module method's
   * signature.
   */
  private final Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider;

  /**
   * Fields are assigned in the same order as the parameters, and all are final, so a factory's
   * inputs cannot change after construction.
   */
  public MainModule_ProvideAppStoreFactory(MainModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<PopupStarter> popupStarterProvider,
      Provider<PromoRouter> promoRouterProvider,
      Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider,
      Provider<SearchFilterDataSource> searchFilterDataSourceProvider,
      Provider<CheckVersionDataSource> checkVersionDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider,
      Provider<PermissionsDataStore> permissionsDataStoreProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider) {
    // Plain assignment: a null provider is not rejected here and fails only when get()
    // dereferences it.
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.popupStarterProvider = popupStarterProvider;
    this.promoRouterProvider = promoRouterProvider;
    this.newEventsCounterDataStoreProvider = newEventsCounterDataStoreProvider;
    this.searchFilterDataSourceProvider = searchFilterDataSourceProvider;
    this.checkVersionDataSourceProvider = checkVersionDataSourceProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.pushNotificationChannelsDataStoreProvider = pushNotificationChannelsDataStoreProvider;
    this.permissionsDataStoreProvider = permissionsDataStoreProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
    this.persistentAppPreferencesDataSourceProvider = persistentAppPreferencesDataSourceProvider;
  }

  /**
   * A provider that throws aborts the whole call before the module is reached.
   */
  @Override
  public AppStore get() {
    // The order must follow MainModule.provideAppStore, where checkVersionDataSource and
    // dispatchersProvider sit between searchFilterDataSource and
    // pushNotificationChannelsDataStore. Since all fourteen types differ, a wrong order fails to
    // compile instead of passing the wrong object.
    return provideAppStore(module, myProfileDataSourceProvider.get(), authDataSourceProvider.get(), advertisingRepositoryProvider.get(), popupStarterProvider.get(), promoRouterProvider.get(), newEventsCounterDataStoreProvider.get(), searchFilterDataSourceProvider.get(), checkVersionDataSourceProvider.get(), dispatchersProviderProvider.get(), pushNotificationChannelsDataStoreProvider.get(), permissionsDataStoreProvider.get(), globalNewsDataSourceProvider.get(), userAppPreferencesDataSourceProvider.get(), persistentAppPreferencesDataSourceProvider.get());
  }

  /**
   * Adds nothing to the constructor and takes its parameters in the same order.
   */
  public static MainModule_ProvideAppStoreFactory create(MainModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<PopupStarter> popupStarterProvider,
      Provider<PromoRouter> promoRouterProvider,
      Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider,
      Provider<SearchFilterDataSource> searchFilterDataSourceProvider,
      Provider<CheckVersionDataSource> checkVersionDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider,
      Provider<PermissionsDataStore> permissionsDataStoreProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider) {
    // Creates a new factory on every call; it shares no state with earlier ones.
    return new MainModule_ProvideAppStoreFactory(module, myProfileDataSourceProvider, authDataSourceProvider, advertisingRepositoryProvider, popupStarterProvider, promoRouterProvider, newEventsCounterDataStoreProvider, searchFilterDataSourceProvider, checkVersionDataSourceProvider, dispatchersProviderProvider, pushNotificationChannelsDataStoreProvider, permissionsDataStoreProvider, globalNewsDataSourceProvider, userAppPreferencesDataSourceProvider, persistentAppPreferencesDataSourceProvider);
  }

  /**
   * Works on ready values, not providers, so it can be called with any instance and arguments,
   * bypassing the fourteen providers entirely.
   */
  public static AppStore provideAppStore(MainModule instance,
      MyProfileDataSource myProfileDataSource,
      AuthDataSource authDataSource,
      AdvertisingRepository advertisingRepository,
      PopupStarter popupStarter,
      PromoRouter promoRouter,
      NewEventsCounterDataStore newEventsCounterDataStore,
      SearchFilterDataSource searchFilterDataSource,
      CheckVersionDataSource checkVersionDataSource,
      DispatchersProvider dispatchersProvider,
      PushNotificationChannelsDataStore pushNotificationChannelsDataStore,
      PermissionsDataStore permissionsDataStore,
      GlobalNewsDataSource globalNewsDataSource,
      UserAppPreferencesDataSource userAppPreferencesDataSource,
      PersistentAppPreferencesDataSource persistentAppPreferencesDataSource) {
    // checkNotNullFromProvides returns the value unchanged, or throws a NullPointerException
    // saying a non-@Nullable @Provides method returned null, so a null store stops here instead of
    // reaching the component's users.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStore(myProfileDataSource, authDataSource, advertisingRepository, popupStarter, promoRouter, newEventsCounterDataStore, searchFilterDataSource, checkVersionDataSource, dispatchersProvider, pushNotificationChannelsDataStore, permissionsDataStore, globalNewsDataSource, userAppPreferencesDataSource, persistentAppPreferencesDataSource));
  }
}
