/*
 * Turns EditPropertyModule's provideEditPropertyStore method into a Factory. get resolves the
 * three providers in this order: MyProfileDataSource, GlobalNewsDataSource, DispatchersProvider.
 * It then calls the module with those values. The factory holds no cache, so each get returns
 * whatever the module produces; a caller such as the component's DoubleCheck wrapper decides
 * whether the result is reused.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPropertyModule_ProvideEditPropertyStoreFactory implements Factory<EditPropertyStore> {
  private final EditPropertyModule module;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Only stores its arguments. None is checked for null here, so a null provider fails only when
   * get runs.
   */
  public EditPropertyModule_ProvideEditPropertyStoreFactory(EditPropertyModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EditPropertyStore get() {
    return provideEditPropertyStore(module, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProvider);
  }

  public static EditPropertyModule_ProvideEditPropertyStoreFactory create(
      EditPropertyModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new EditPropertyModule_ProvideEditPropertyStoreFactory(module, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProvider);
  }

  public static EditPropertyStore provideEditPropertyStore(
      EditPropertyModule instance,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The providers are resolved here, at request time, not when the factory is built. Java
    // evaluates arguments left to right, so if one provider throws, the later ones are never asked
    // and the module is not reached.
    return proxyProvideEditPropertyStore(instance, myProfileDataSourceProvider.get(), globalNewsDataSourceProvider.get(), dispatchersProvider.get());
  }

  public static EditPropertyStore proxyProvideEditPropertyStore(
      EditPropertyModule instance, MyProfileDataSource myProfileDataSource,
      GlobalNewsDataSource globalNewsDataSource, DispatchersProvider dispatchersProvider) {
    // If the module returns null, this throws NullPointerException with this message. Callers of
    // get never receive null.
    return Preconditions.checkNotNull(instance.provideEditPropertyStore(myProfileDataSource, globalNewsDataSource, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
