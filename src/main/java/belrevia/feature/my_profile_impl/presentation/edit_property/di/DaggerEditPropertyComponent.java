/*
 * Builds the dependency graph for editing a property. The Builder requires an
 * EditPropertyDependencies object and creates a default EditPropertyModule, then passes itself to
 * the constructor. initialize wraps three adapters around that dependencies object and hands them
 * to the module's store factory. The factory is wrapped in DoubleCheck, so getEditPropertyStore
 * returns one EditPropertyStore per component instance, created on the first call. The adapters
 * read the dependencies object only when their get runs, and they reject null results.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditPropertyComponent extends EditPropertyComponent {
  private MyProfileDataSourceProvider myProfileDataSourceProvider;

  private GlobalNewsDataSourceProvider globalNewsDataSourceProvider;

  private DispatchersProviderProvider dispatchersProviderProvider;

  /**
   * DoubleCheck memoizes this provider with thread-safe double-checked locking. The first get
   * builds the store, and every later get returns that same instance.
   */
  private Provider<EditPropertyStore> editPropertyStoreProvider;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public EditPropertyStore getEditPropertyStore() {
    return editPropertyStoreProvider.get();
  }

  /**
   * Runs once, from the constructor. The three adapters must be assigned before the store factory
   * is created, because the factory captures them as arguments. Creating the adapters only stores
   * the dependencies reference; no getter is called yet.
   */
  private void initialize(final Builder builder) {
    this.myProfileDataSourceProvider = new MyProfileDataSourceProvider(builder.dependencies);
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceProvider(builder.dependencies);
    this.dispatchersProviderProvider = new DispatchersProviderProvider(builder.dependencies);
    this.editPropertyStoreProvider = DoubleCheck.provider(EditPropertyModule_ProvideEditPropertyStoreFactory.create(builder.module, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider));
  }

  private DaggerEditPropertyComponent(Builder builder) {

    initialize(builder);
  }

  public static final class Builder {
    private EditPropertyDependencies dependencies;

    private EditPropertyModule module;

    private Builder() {
    }

    public Builder setDependencies(EditPropertyDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public EditPropertyComponent build() {
      // No setter assigns module, so it is always null here and a fresh EditPropertyModule is
      // used.
      if (module == null) {
        this.module = new EditPropertyModule();
      }
      // Throws IllegalStateException if setDependencies was never called. A null argument has
      // already been rejected inside setDependencies.
      Preconditions.checkBuilderRequirement(dependencies, EditPropertyDependencies.class);
      return new DaggerEditPropertyComponent(this);
    }
  }

  private static class MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
    private final EditPropertyDependencies dependencies;

    MyProfileDataSourceProvider(EditPropertyDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      // Queries the dependencies object on every call and throws NullPointerException with this
      // message if it returns null. The two adapters below follow the same pattern.
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final EditPropertyDependencies dependencies;

    GlobalNewsDataSourceProvider(EditPropertyDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final EditPropertyDependencies dependencies;

    DispatchersProviderProvider(EditPropertyDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
