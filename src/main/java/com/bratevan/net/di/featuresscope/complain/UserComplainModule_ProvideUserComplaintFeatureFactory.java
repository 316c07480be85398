/*
 * Turns the send-complaint repository into the UserComplaintFeature through
 * UserComplainModule.provideUserComplaintFeature. It is the last link of the complaint chain.
 * DaggerUserComplainComponent wraps it in DoubleCheck and returns its value from
 * getUserComplaintFeature.
 */
package com.bratevan.net.di.featuresscope.complain;

import com.bratevan.net.data.main.complain.SendUserComplaintFeatureRepositoryImpl;
import com.bratevan.net.features.main.complaint.UserComplaintFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserComplainModule_ProvideUserComplaintFeatureFactory implements Factory<UserComplaintFeature> {
  private final UserComplainModule module;

  private final Provider<SendUserComplaintFeatureRepositoryImpl> repositoryProvider;

  public UserComplainModule_ProvideUserComplaintFeatureFactory(UserComplainModule module,
      Provider<SendUserComplaintFeatureRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserComplaintFeature get() {
    // Resolving the repository first can cascade into building the data source and API service
    // when they have not been created yet.
    return provideUserComplaintFeature(module, repositoryProvider.get());
  }

  public static UserComplainModule_ProvideUserComplaintFeatureFactory create(
      UserComplainModule module,
      Provider<SendUserComplaintFeatureRepositoryImpl> repositoryProvider) {
    return new UserComplainModule_ProvideUserComplaintFeatureFactory(module, repositoryProvider);
  }

  public static UserComplaintFeature provideInstance(UserComplainModule instance,
      Provider<SendUserComplaintFeatureRepositoryImpl> repositoryProvider) {
    return provideUserComplaintFeature(instance, repositoryProvider.get());
  }

  public static UserComplaintFeature provideUserComplaintFeature(UserComplainModule instance,
      SendUserComplaintFeatureRepositoryImpl repository) {
    // If the module method returns null, this throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(instance.provideUserComplaintFeature(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
