/*
 * Adapts GetAbonementModule.createStore to a Factory that builds a GetAbonementStore from
 * dispatchers, a repository and the profile data source. get passes the stored providers to
 * provideInstance, which resolves them and hands them to provideGetAbonementStore; that method
 * calls the module and rejects null. The repository arrives through a provider, so that provider's
 * scoping decides whether stores share a repository.
 */
package belrevia.feature.get_abonement.impl.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.get_abonement.api.domain.GetAbonementRepository;
import belrevia.feature.get_abonement.api.domain.GetAbonementStore;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetAbonementModule_ProvideGetAbonementStoreFactory implements Factory<GetAbonementStore> {
  private final GetAbonementModule module;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * In DaggerGetAbonementComponent this is the DoubleCheck-wrapped repository provider, so
   * resolving it reuses the component's single repository.
   */
  private final Provider<GetAbonementRepository> repositoryProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  public GetAbonementModule_ProvideGetAbonementStoreFactory(GetAbonementModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GetAbonementRepository> repositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.repositoryProvider = repositoryProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
  }

  @Override
  public GetAbonementStore get() {
    // Each call resolves all three providers and calls createStore again, so this factory alone
    // never reuses a store.
    return provideInstance(module, dispatchersProvider, repositoryProvider, myProfileDataSourceProvider);
  }

  public static GetAbonementModule_ProvideGetAbonementStoreFactory create(GetAbonementModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GetAbonementRepository> repositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    return new GetAbonementModule_ProvideGetAbonementStoreFactory(module, dispatchersProvider, repositoryProvider, myProfileDataSourceProvider);
  }

  public static GetAbonementStore provideInstance(GetAbonementModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GetAbonementRepository> repositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    // Dispatchers are resolved before the repository, and resolving the repository may build it on
    // first use.
    return provideGetAbonementStore(module, dispatchersProvider.get(), repositoryProvider.get(), myProfileDataSourceProvider.get());
  }

  public static GetAbonementStore provideGetAbonementStore(GetAbonementModule instance,
      DispatchersProvider dispatchersProvider, GetAbonementRepository repository,
      MyProfileDataSource myProfileDataSource) {
    // A null store from createStore throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.createStore(dispatchersProvider, repository, myProfileDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
