/*
 * Creates EventTrackerDataSourceImpl objects from providers for a Context, a profile data source
 * and a persistent preferences data source. The component builds this factory through create().
 * get() then calls newInstance, which resolves providers and calls the EventTrackerDataSourceImpl
 * constructor. Each get() builds a fresh instance, so any sharing depends on the wrapper the
 * caller places around this factory.
 */
package belrevia.feature.event_logging.impl.data;

import android.content.Context;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTrackerDataSourceImpl_Factory implements Factory<EventTrackerDataSourceImpl> {
  /**
   * These providers are final and set only by the constructor. No value is requested from them
   * until get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider;

  public EventTrackerDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.persistentAppPreferencesDataSourceProvider = persistentAppPreferencesDataSourceProvider;
  }

  @Override
  public EventTrackerDataSourceImpl get() {
    return newInstance(contextProvider, myProfileDataSourceProvider, persistentAppPreferencesDataSourceProvider);
  }

  /**
   * This static creator does the same as the constructor with the same three providers.
   * DaggerEventsLoggerFeatureComponent builds its factory through this method.
   */
  public static EventTrackerDataSourceImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider) {
    return new EventTrackerDataSourceImpl_Factory(contextProvider, myProfileDataSourceProvider, persistentAppPreferencesDataSourceProvider);
  }

  public static EventTrackerDataSourceImpl newInstance(Provider<Context> contextProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider) {
    // Context is resolved before the profile data source because Java evaluates arguments left to
    // right. A throwing Context provider stops construction before the profile provider is asked.
    return new EventTrackerDataSourceImpl(contextProvider.get(), myProfileDataSourceProvider.get());
  }
}
