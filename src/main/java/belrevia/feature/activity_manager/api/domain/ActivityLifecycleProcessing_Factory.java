/*
 * Builds ActivityLifecycleProcessing objects for dependency injection. The factory holds four
 * providers and, on each get(), resolves every one of them and passes the results to the
 * constructor. create only wraps the providers, and nothing is resolved until get() or newInstance
 * runs. No instance is cached here, so each get() yields a fresh ActivityLifecycleProcessing and
 * queries each provider again. Any sharing comes from the providers themselves or from a wrapper
 * such as DoubleCheck applied by the component.
 */
package belrevia.feature.activity_manager.api.domain;

import android.app.Activity;
import android.content.Context;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleProcessing_Factory implements Factory<ActivityLifecycleProcessing> {
  private final Provider<Context> contextProvider;

  /**
   * Provides the Activity class that the constructor receives as its second argument.
   */
  private final Provider<Class<? extends Activity>> mainActivityClassProvider;

  private final Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  public ActivityLifecycleProcessing_Factory(
      Provider<Context> contextProvider,
      Provider<Class<? extends Activity>> mainActivityClassProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.mainActivityClassProvider = mainActivityClassProvider;
    this.persistentAppPreferencesDataSourceProvider = persistentAppPreferencesDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  public static ActivityLifecycleProcessing_Factory create(
      Provider<Context> contextProvider,
      Provider<Class<? extends Activity>> mainActivityClassProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new ActivityLifecycleProcessing_Factory(contextProvider, mainActivityClassProvider, persistentAppPreferencesDataSourceProvider, globalNewsDataSourceProvider);
  }

  /**
   * Takes providers rather than values and calls get() on each in argument order, so a provider
   * that throws stops construction before any later provider is touched.
   */
  public static ActivityLifecycleProcessing newInstance(Provider<Context> contextProvider,
                                                        Provider<Class<? extends Activity>> mainActivityClass2,
                                                        Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider2,
                                                        Provider<GlobalNewsDataSource> globalNewsDataSourceProvider2) {
    return new ActivityLifecycleProcessing(contextProvider.get(), mainActivityClass2.get(), persistentAppPreferencesDataSourceProvider2.get(), globalNewsDataSourceProvider2.get());
  }

  @Override
  public ActivityLifecycleProcessing get() {
    // Passes the stored providers in the order the constructor parameters expect.
    return newInstance(contextProvider, mainActivityClassProvider, persistentAppPreferencesDataSourceProvider, globalNewsDataSourceProvider);
  }
}
