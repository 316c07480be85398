/*
 * Supplies a BindingsFactory by calling ProfileUIModule's provideBindingsFactory with a fragment,
 * a profile feature, a view-model transformer and a news listener. The instance-level get() holds
 * the five inputs and delegates to the static getBindingsFactory. That method pulls one value from
 * each provider, in the order fragment, feature, transformer, listener, and passes them to
 * provideBindingsFactory, which rejects a null from the module. No caching happens here, so every
 * get() makes a new call to the module; DaggerProfileUIComponent wraps this factory in DoubleCheck
 * to get one instance.
 */
package com.bratevan.net.di.main.profile;

import com.bratevan.net.features.main.profile.ProfileFeature;
import com.bratevan.net.presentation.main.profile.BindingsFactory;
import com.bratevan.net.presentation.main.profile.NewsListener;
import com.bratevan.net.presentation.main.profile.ProfileFragment;
import com.bratevan.net.presentation.main.profile.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final ProfileUIModule module;

  private final Provider<ProfileFragment> fragmentProvider;

  private final Provider<ProfileFeature> featureProvider;

  private final Provider<ViewModelTransformer> transformerProvider;

  private final Provider<NewsListener> listenerProvider;

  public ProfileUIModule_BindingsFactoryFactory(ProfileUIModule module,
      Provider<ProfileFragment> fragmentProvider, Provider<ProfileFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> listenerProvider) {
    this.module = module;

    this.fragmentProvider = fragmentProvider;

    this.featureProvider = featureProvider;

    this.transformerProvider = transformerProvider;

    this.listenerProvider = listenerProvider;
  }

  @Override
  public BindingsFactory get() {
    return getBindingsFactory(module, fragmentProvider, featureProvider, transformerProvider, listenerProvider);
  }

  public static ProfileUIModule_BindingsFactoryFactory create(ProfileUIModule module,
      Provider<ProfileFragment> fragmentProvider, Provider<ProfileFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> listenerProvider) {
    return new ProfileUIModule_BindingsFactoryFactory(module, fragmentProvider, featureProvider, transformerProvider, listenerProvider);
  }

  public static BindingsFactory getBindingsFactory(ProfileUIModule instance,
      Provider<ProfileFragment> fragmentProvider, Provider<ProfileFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> listenerProvider) {
    // Each provider is read once per call; any reuse of values depends on how the provider passed
    // in was wrapped.
    return provideBindingsFactory(instance, fragmentProvider.get(), featureProvider.get(), transformerProvider.get(), listenerProvider.get());
  }

  public static BindingsFactory provideBindingsFactory(ProfileUIModule instance,
      ProfileFragment fragment, ProfileFeature feature, ViewModelTransformer transformer,
      NewsListener listener) {
    // A null result throws NullPointerException with this message, so callers never receive a null
    // BindingsFactory.
    return Preconditions.checkNotNull(instance.provideBindingsFactory(fragment, feature, transformer, listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
