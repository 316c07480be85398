/*
 * Builds and holds the search filter screen's object graph. The builder takes the context, the
 * UserRepository and the schedulers, rejects a null for each, and build() refuses to run until all
 * three are set; initialize then wires the module's factories into providers kept in fields.
 * inject hands SearchFilterActivity its view model factory, and every object behind it is created
 * lazily on the first inject and reused by later ones on the same component.
 */
package com.bratevan.net.di.searchfilter;

import android.content.Context;

import com.bratevan.net.business.searchfilter.SearchFilterInteractor;
import com.bratevan.net.data.myprofile.parameters.ProfileParametersDataStore;
import com.bratevan.net.data.searchfilter.SearchFilterDataStore;
import com.bratevan.net.data.searchfilter.SearchFilterImageResourceProvider;
import com.bratevan.net.data.searchfilter.SearchFilterStringResourcesProvider;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.searchfilter.SearchFilterActivity;
import com.bratevan.net.presentation.searchfilter.SearchFilterActivity_MembersInjector;
import com.bratevan.net.presentation.searchfilter.SearchFilterViewModelFactory;
import com.bratevan.net.repositories.myprofile.ParametersRepository;
import com.bratevan.net.repositories.searchfilter.SearchFilterRepository;
import com.bratevan.net.repositories.user.UserRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchFilterComponent implements SearchFilterComponent {
  private Provider<Context> contextProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<SearchFilterStringResourcesProvider> searchFilterStringResourcesProvider;

  private Provider<SearchFilterImageResourceProvider> searchFilterImageResourceProvider;

  private Provider<SearchFilterDataStore> searchFilterDataStoreProvider;

  private Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private Provider<ProfileParametersDataStore> profileParametersDataStoreProvider;

  private Provider<ParametersRepository> parametersRepositoryProvider;

  private Provider<SearchFilterInteractor> searchFilterInteractorProvider;

  private Provider<SearchFilterViewModelFactory> searchFilterViewModelFactoryProvider;

  /**
   * Private: a component is only made through builder().build(), which has already checked the
   * three inputs.
   */
  private DaggerSearchFilterComponent(Builder builder) {
    initialize(builder);
  }

  public static SearchFilterComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every module binding is scoped, so each provider is wrapped once and the graph holds one
   * instance of each; a provider is set up only after the ones it reads.
   */
  private void initialize(final Builder builder) {
    // The module is created here rather than passed in, so each component has its own
    // SearchFilterModule instance.
    SearchFilterModule module = new SearchFilterModule();
    // InstanceFactory returns the very object handed to the builder on every get(), so these three
    // need no caching.
    this.contextProvider = InstanceFactory.create(builder.context);
    this.userRepositoryProvider = InstanceFactory.create(builder.userRepository);
    this.schedulersProvider = InstanceFactory.create(builder.schedulersProvider);
    // DoubleCheck makes the first get() call the factory and every later get() return that same
    // object; the check is guarded by a lock, so two threads asking at once still get one
    // instance.
    this.searchFilterStringResourcesProvider = DoubleCheck.provider(SearchFilterModule_ProvideSearchFilterStringResourcesProviderFactory.create(module, contextProvider));
    this.searchFilterImageResourceProvider = DoubleCheck.provider(SearchFilterModule_ProvideSearchFilterImageResourceProviderFactory.create(module));
    this.searchFilterDataStoreProvider = DoubleCheck.provider(SearchFilterModule_ProvideSearchFilterDataStoreFactory.create(module, searchFilterStringResourcesProvider, searchFilterImageResourceProvider));
    this.searchFilterRepositoryProvider = DoubleCheck.provider(SearchFilterModule_ProvideSearchFilterRepositoryFactory.create(module, searchFilterDataStoreProvider));
    this.profileParametersDataStoreProvider = DoubleCheck.provider(SearchFilterModule_ProvideProfileParametersDataStoreFactory.create(module));
    this.parametersRepositoryProvider = DoubleCheck.provider(SearchFilterModule_ProvideParametersRepositoryFactory.create(module, profileParametersDataStoreProvider));
    // The interactor gets the same string resources instance the data store got, since both read
    // one cached provider.
    this.searchFilterInteractorProvider = DoubleCheck.provider(SearchFilterModule_ProvideSearchFilterInteractorFactory.create(module, searchFilterRepositoryProvider, userRepositoryProvider, parametersRepositoryProvider, searchFilterStringResourcesProvider, schedulersProvider));
    this.searchFilterViewModelFactoryProvider = DoubleCheck.provider(SearchFilterModule_ProvideSearchFilterViewModelFactoryFactory.create(module, searchFilterInteractorProvider));
  }

  @Override
  public void inject(SearchFilterActivity searchFilterActivity) {
    // On the first call this get() builds the interactor and, through it, both repositories, both
    // data stores and both resource providers; a later inject on the same component receives the
    // very same view model factory.
    SearchFilterActivity_MembersInjector.injectSearchFilterViewModelFactory(searchFilterActivity, searchFilterViewModelFactoryProvider.get());
  }

  /**
   * Collects the three bound instances; each setter rejects null at once with a
   * NullPointerException and returns the builder for chaining.
   */
  private static final class Builder implements SearchFilterComponent.Builder {
    private Context context;

    private UserRepository userRepository;

    private SchedulersProvider schedulersProvider;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder userRepository(UserRepository userRepository) {
      this.userRepository = Preconditions.checkNotNull(userRepository);
      return this;
    }

    @Override
    public Builder schedulersProvider(SchedulersProvider schedulersProvider) {
      this.schedulersProvider = Preconditions.checkNotNull(schedulersProvider);
      return this;
    }

    @Override
    public SearchFilterComponent build() {
      // A setter never called leaves its field null, and checkBuilderRequirement then throws an
      // IllegalStateException naming the missing type before any object is built.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(userRepository, UserRepository.class);
      Preconditions.checkBuilderRequirement(schedulersProvider, SchedulersProvider.class);
      return new DaggerSearchFilterComponent(this);
    }
  }
}
