/*
 * Produces the SendUserComplaintFeatureRepositoryImpl by collecting four inputs and passing them
 * to UserComplainModule.provideSendUserComplaintFeatureRepository. The inputs are the profile
 * feature API, the complaint data source, the global news data source and the context holder.
 * DaggerUserComplainComponent creates this factory with its AppComponent adapters and the memoized
 * data source, then wraps it in DoubleCheck, so there the repository is built once per component.
 */
package com.bratevan.net.di.featuresscope.complain;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.complain.SendUserComplaintFeatureRepositoryImpl;
import com.bratevan.net.data.main.complain.UserComplainDataSource;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserComplainModule_ProvideSendUserComplaintFeatureRepositoryFactory implements Factory<SendUserComplaintFeatureRepositoryImpl> {
  private final UserComplainModule module;

  /**
   * Although it is named apiProvider, this supplies the MyProfileFeatureApi, which becomes the
   * first argument to the module method.
   */
  private final Provider<MyProfileFeatureApi> apiProvider;

  /**
   * When DaggerUserComplainComponent wires this factory, this provider is memoized, so repeated
   * gets return the same data source.
   */
  private final Provider<UserComplainDataSource> userComplainDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<ContextHolder> contextHolderProvider;

  public UserComplainModule_ProvideSendUserComplaintFeatureRepositoryFactory(
      UserComplainModule module, Provider<MyProfileFeatureApi> apiProvider,
      Provider<UserComplainDataSource> userComplainDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userComplainDataSourceProvider = userComplainDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public SendUserComplaintFeatureRepositoryImpl get() {
    // The data source provider may be what first builds the complaint API service and data source
    // when resolved here, since under the component they are created lazily on their first get.
    return provideSendUserComplaintFeatureRepository(module, apiProvider.get(), userComplainDataSourceProvider.get(), globalNewsDataSourceProvider.get(), contextHolderProvider.get());
  }

  public static UserComplainModule_ProvideSendUserComplaintFeatureRepositoryFactory create(
      UserComplainModule module, Provider<MyProfileFeatureApi> apiProvider,
      Provider<UserComplainDataSource> userComplainDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<ContextHolder> contextHolderProvider) {
    return new UserComplainModule_ProvideSendUserComplaintFeatureRepositoryFactory(module, apiProvider, userComplainDataSourceProvider, globalNewsDataSourceProvider, contextHolderProvider);
  }

  public static SendUserComplaintFeatureRepositoryImpl provideInstance(
      UserComplainModule instance, Provider<MyProfileFeatureApi> apiProvider,
      Provider<UserComplainDataSource> userComplainDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<ContextHolder> contextHolderProvider) {
    return provideSendUserComplaintFeatureRepository(instance, apiProvider.get(), userComplainDataSourceProvider.get(), globalNewsDataSourceProvider.get(), contextHolderProvider.get());
  }

  public static SendUserComplaintFeatureRepositoryImpl provideSendUserComplaintFeatureRepository(
      UserComplainModule instance, MyProfileFeatureApi api,
      UserComplainDataSource userComplainDataSource, GlobalNewsDataSource globalNewsDataSource,
      ContextHolder contextHolder) {
    // Arguments keep the module method's parameter order. A null return throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideSendUserComplaintFeatureRepository(api, userComplainDataSource, globalNewsDataSource, contextHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
