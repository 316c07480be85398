/*
 * Builds ActivityManagerDataSourceImpl objects from five providers. Each get() resolves all of
 * them and hands the values to the constructor in a fixed order. The ActivityLifecycleProcessing
 * provider is one of those inputs, so when it is an unscoped factory, each new data source gets
 * its own lifecycle object. Nothing is cached here, and repeated get() calls build repeated
 * instances.
 */
package belrevia.feature.activity_manager.impl.data;

import android.app.Activity;
import android.content.Context;

import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityManagerDataSourceImpl_Factory implements Factory<ActivityManagerDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  /**
   * The main and quarantine activity classes share the type Class<? extends Activity>, so only
   * their position tells them apart. Swapping them in create or the constructor still compiles but
   * hands the wrong class to the data source.
   */
  private final Provider<Class<? extends Activity>> mainActivityClassProvider;

  private final Provider<Class<? extends Activity>> quarantineActivityClassProvider;

  public ActivityManagerDataSourceImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<Class<? extends Activity>> mainActivityClassProvider,
      Provider<Class<? extends Activity>> quarantineActivityClassProvider) {
    this.contextProvider = contextProvider;
    this.activityLifecycleProcessingProvider = activityLifecycleProcessingProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.mainActivityClassProvider = mainActivityClassProvider;
    this.quarantineActivityClassProvider = quarantineActivityClassProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get() or newInstance is called.
   */
  public static ActivityManagerDataSourceImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<Class<? extends Activity>> mainActivityClassProvider,
      Provider<Class<? extends Activity>> quarantineActivityClassProvider) {
    return new ActivityManagerDataSourceImpl_Factory(contextProvider, activityLifecycleProcessingProvider, globalNewsDataSourceProvider, mainActivityClassProvider, quarantineActivityClassProvider);
  }

  public static ActivityManagerDataSourceImpl newInstance(Provider<Context> contextProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider2,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider2,
      Provider<Class<? extends Activity>> mainActivityClassProvider2,
      Provider<Class<? extends Activity>> quarantineActivityClassProvider2) {
    // Each provider is resolved exactly once per call, left to right, and an exception inside a
    // provider aborts before the constructor runs.
    return new ActivityManagerDataSourceImpl(contextProvider.get(), activityLifecycleProcessingProvider2.get(), globalNewsDataSourceProvider2.get(), mainActivityClassProvider2.get(), quarantineActivityClassProvider2.get());
  }

  @Override
  public ActivityManagerDataSourceImpl get() {
    return newInstance(contextProvider, activityLifecycleProcessingProvider, globalNewsDataSourceProvider, mainActivityClassProvider, quarantineActivityClassProvider);
  }
}
