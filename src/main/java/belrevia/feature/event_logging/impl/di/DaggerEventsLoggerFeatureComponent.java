/*
 * Assembles the event-logging feature graph from a single EventsLoggerFeatureDependencies object
 * supplied through the Builder. initialize wires three adapters into an
 * EventTrackerDataSourceImpl_Factory, each adapter reading one value from that dependencies
 * object. It then wraps the factory in DoubleCheck, so getEventTrackerDataSource returns the same
 * instance for the life of this component. Construction must go through builder(), setDependencies
 * and build, in that order, and build fails if dependencies was never set.
 */
package belrevia.feature.event_logging.impl.di;

import android.content.Context;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource;
import belrevia.feature.event_logging.impl.data.EventTrackerDataSourceImpl_Factory;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEventsLoggerFeatureComponent extends EventsLoggerFeatureComponent {
  /**
   * The adapter is stored so the factory reads from dependencies lazily, on the first
   * getEventTrackerDataSource call rather than during construction.
   */
  private DependencyContext contextProvider;

  private DependencyMyProfileDataSource myProfileDataSourceProvider;

  private DependencyPersistentAppPreferencesDataSource persistentAppPreferencesDataSourceProvider;

  private EventTrackerDataSourceImpl_Factory eventTrackerDataSourceImplFactory;

  /**
   * This is a raw Provider whose get() returns Object, which is why getEventTrackerDataSource
   * casts the result.
   */
  private Provider eventTrackerDataSourceProvider;

  private DaggerEventsLoggerFeatureComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapters must be assigned before the factory is created, because create() captures their
   * current field values. Reordering these steps would hand nulls to the factory.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        new DependencyContext(builder.dependencies);
    this.myProfileDataSourceProvider =
        new DependencyMyProfileDataSource(builder.dependencies);
    this.persistentAppPreferencesDataSourceProvider =
        new DependencyPersistentAppPreferencesDataSource(builder.dependencies);
    this.eventTrackerDataSourceImplFactory = EventTrackerDataSourceImpl_Factory.create(this.contextProvider, this.myProfileDataSourceProvider, persistentAppPreferencesDataSourceProvider);
    // DoubleCheck memoizes the first result with double-checked locking, so concurrent first calls
    // still yield a single data source.
    this.eventTrackerDataSourceProvider = DoubleCheck.provider(eventTrackerDataSourceImplFactory);
  }

  @Override
  public EventTrackerDataSource getEventTrackerDataSource() {
        // The first call builds the data source, reading Context and MyProfileDataSource from
        // dependencies at that moment. Later calls return the cached object.
        return (EventTrackerDataSource) eventTrackerDataSourceProvider.get();
      }

  public static final class Builder {
    private EventsLoggerFeatureDependencies dependencies;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when setDependencies was never called,
     * so a missing dependency is reported here rather than on first use.
     */
    public EventsLoggerFeatureComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, EventsLoggerFeatureDependencies.class);
      return new DaggerEventsLoggerFeatureComponent(this);
    }

    public Builder setDependencies(EventsLoggerFeatureDependencies dependencies) {
      // A null argument throws NullPointerException immediately. The check in build therefore only
      // catches the never-set case.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static class DependencyPersistentAppPreferencesDataSource implements Provider<PersistentAppPreferencesDataSource> {
    private final EventsLoggerFeatureDependencies dependencies;

    DependencyPersistentAppPreferencesDataSource(EventsLoggerFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PersistentAppPreferencesDataSource get() {
      // Each call asks dependencies again. A null result throws NullPointerException with this
      // message instead of passing null into the graph.
      return Preconditions.checkNotNull(dependencies.getPersistentAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyContext implements Provider<Context> {
    private final EventsLoggerFeatureDependencies dependencies;

    DependencyContext(EventsLoggerFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // This adapter follows the same contract as the others: it reads on every get() and rejects
      // null.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyMyProfileDataSource implements Provider<MyProfileDataSource> {
    private final EventsLoggerFeatureDependencies dependencies;

    DependencyMyProfileDataSource(EventsLoggerFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
