/*
 * Wires the activity-manager feature graph from a single ActivityManagerFeatureDependencies object
 * supplied through Builder. initialize wraps each needed dependency getter in a small Provider
 * adapter, feeds those adapters into the lifecycle-processing and data-source factories, and wraps
 * the data-source factory in DoubleCheck. As a result, getActivityManagerDataSource creates the
 * data source lazily on its first call and returns that same object afterwards for this component
 * instance. The dependency getters are called when a provider's get() runs, not at build time, and
 * a null from any of them throws.
 */
package belrevia.feature.activity_manager.impl.di;

import android.app.Activity;
import android.content.Context;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing_Factory;
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource;
import belrevia.feature.activity_manager.impl.data.ActivityManagerDataSourceImpl_Factory;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityManagerFeatureComponent extends ActivityManagerFeatureComponent {
  private belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_context contextProvider;

  private belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_mainActivityClass mainActivityClassProvider;

  private belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_persistentAppPreferencesDataSource persistentAppPreferencesDataSourceProvider;

  private belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_globalNewsDataSource globalNewsDataSourceProvider;

  /**
   * Unscoped, so every time the data-source factory runs it asks this for a new
   * ActivityLifecycleProcessing; under the DoubleCheck wrapper that happens once.
   */
  private ActivityLifecycleProcessing_Factory activityLifecycleProcessingProvider;

  private belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_quarantineActivityClass quarantineActivityClassProvider;

  private ActivityManagerDataSourceImpl_Factory activityManagerDataSourceImplProvider;

  /**
   * Raw Provider holding the DoubleCheck wrapper; the cast in getActivityManagerDataSource
   * restores the interface type.
   */
  private Provider activityManagerDataSourceProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory's create stores the provider references it is given at that
   * moment, so building a factory before its input adapters are assigned would capture null
   * fields. The context, main-activity-class and global-news adapters are each created once and
   * shared by both factories.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_context(Builder.getActivityManagerFeatureDependencies(builder));
    this.mainActivityClassProvider = new belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_mainActivityClass(Builder.getActivityManagerFeatureDependencies(builder));
    this.persistentAppPreferencesDataSourceProvider = new belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_persistentAppPreferencesDataSource(Builder.getActivityManagerFeatureDependencies(builder));
    this.globalNewsDataSourceProvider = new belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_globalNewsDataSource(Builder.getActivityManagerFeatureDependencies(builder));
    this.activityLifecycleProcessingProvider = ActivityLifecycleProcessing_Factory.create(contextProvider, mainActivityClassProvider, persistentAppPreferencesDataSourceProvider, globalNewsDataSourceProvider);
    this.quarantineActivityClassProvider = new belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_quarantineActivityClass(Builder.getActivityManagerFeatureDependencies(builder));
    this.activityManagerDataSourceImplProvider = ActivityManagerDataSourceImpl_Factory.create(contextProvider, activityLifecycleProcessingProvider, globalNewsDataSourceProvider, mainActivityClassProvider, quarantineActivityClassProvider);
    // DoubleCheck keeps the first instance so repeated getActivityManagerDataSource calls return
    // one shared data source. Without it, each call would build a new
    // ActivityManagerDataSourceImpl and a new lifecycle object.
    this.activityManagerDataSourceProvider = DoubleCheck.provider(activityManagerDataSourceImplProvider);
  }

  @Override
  public ActivityManagerDataSource getActivityManagerDataSource() {
    return (ActivityManagerDataSource) activityManagerDataSourceProvider.get();
  }

  /**
   * Private, so the only way in is builder().build(), which has already checked that the
   * dependencies are set.
   */
  private DaggerActivityManagerFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private ActivityManagerFeatureDependencies activityManagerFeatureDependencies;

    private Builder() {
    }

    static ActivityManagerFeatureDependencies getActivityManagerFeatureDependencies(Builder builder) {
      return builder.activityManagerFeatureDependencies;
    }
    public Builder setActivityManagerFeatureDependencies(
        ActivityManagerFeatureDependencies activityManagerFeatureDependencies) {
      // Rejects null at once rather than deferring the failure to build().
      this.activityManagerFeatureDependencies = Preconditions.checkNotNull(activityManagerFeatureDependencies);
      return this;
    }

    public ActivityManagerFeatureComponent build() {
      // Throws if setActivityManagerFeatureDependencies was never called, so initialize never sees
      // a null dependencies object.
      Preconditions.checkBuilderRequirement(activityManagerFeatureDependencies, ActivityManagerFeatureDependencies.class);
      return new DaggerActivityManagerFeatureComponent(this);
    }
  }

  private static class belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_context implements Provider<Context> {
    private final ActivityManagerFeatureDependencies dependencies;

    belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_context(
        ActivityManagerFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // Calls through to the dependencies on every get(). A null return becomes a
      // NullPointerException carrying this message instead of a null reaching a constructor.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_mainActivityClass implements Provider<Class<? extends Activity>> {
    private final ActivityManagerFeatureDependencies dependencies;

    belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_mainActivityClass(
        ActivityManagerFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends Activity> get() {
      // The main-activity-class value is read from getWorkerClass on the dependencies, not from a
      // getter of matching name.
      return Preconditions.checkNotNull(dependencies.getWorkerClass(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_persistentAppPreferencesDataSource implements Provider<PersistentAppPreferencesDataSource> {
    private final ActivityManagerFeatureDependencies dependencies;

    belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_persistentAppPreferencesDataSource(
        ActivityManagerFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PersistentAppPreferencesDataSource get() {
      // Same pass-through-and-null-check pattern as the context adapter, applied to the persistent
      // preferences source.
      return Preconditions.checkNotNull(dependencies.getPersistentAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_globalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final ActivityManagerFeatureDependencies dependencies;

    belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_globalNewsDataSource(
        ActivityManagerFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_quarantineActivityClass implements Provider<Class<? extends Activity>> {
    private final ActivityManagerFeatureDependencies dependencies;

    belrevia_feature_activity_manager_impl_di_ActivityManagerFeatureDependencies_quarantineActivityClass(
        ActivityManagerFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends Activity> get() {
      // The quarantine activity class is read from getLauncherClass on the dependencies.
      return Preconditions.checkNotNull(dependencies.getLauncherClass(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
