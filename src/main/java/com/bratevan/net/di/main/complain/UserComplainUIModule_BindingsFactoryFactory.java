/*
 * Supplies a BindingsFactory for the complaint screen by combining four upstream values: the
 * fragment, the complaint feature, a view-model transformer and a news listener. It stores the
 * providers, not the values, so nothing is resolved at construction. Each get() resolves all four,
 * in that order, passes them to the module's provideBindingsFactory() and null-checks what comes
 * back.
 */
package com.bratevan.net.di.main.complain;

import com.bratevan.net.features.main.complaint.UserComplaintFeature;
import com.bratevan.net.presentation.main.common.complaint.BindingsFactory;
import com.bratevan.net.presentation.main.common.complaint.NewsListener;
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment;
import com.bratevan.net.presentation.main.common.complaint.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserComplainUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final UserComplainUIModule module;

  private final Provider<UserComplaintFragment> fragmentProvider;

  private final Provider<UserComplaintFeature> featureProvider;

  private final Provider<ViewModelTransformer> transformerProvider;

  private final Provider<NewsListener> listenerProvider;

  public UserComplainUIModule_BindingsFactoryFactory(UserComplainUIModule module,
      Provider<UserComplaintFragment> fragmentProvider,
      Provider<UserComplaintFeature> featureProvider,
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
    // No caching here; repeated get() calls reach the module again each time unless the caller
    // wraps this factory, as the component does with DoubleCheck.
    return provideBindingsFactoryFromProviders(module, fragmentProvider, featureProvider, transformerProvider, listenerProvider);
  }

  public static UserComplainUIModule_BindingsFactoryFactory create(UserComplainUIModule module,
      Provider<UserComplaintFragment> fragmentProvider,
      Provider<UserComplaintFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> listenerProvider) {
    return new UserComplainUIModule_BindingsFactoryFactory(module, fragmentProvider, featureProvider, transformerProvider, listenerProvider);
  }

  public static BindingsFactory provideBindingsFactoryFromProviders(UserComplainUIModule module,
      Provider<UserComplaintFragment> fragmentProvider,
      Provider<UserComplaintFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> listenerProvider) {
    // Each provider is asked exactly once per call and in argument order, so if an earlier one
    // throws, for example when the parent component returns a null feature, the later ones are
    // never asked.
    return provideBindingsFactoryChecked(module, fragmentProvider.get(), featureProvider.get(), transformerProvider.get(), listenerProvider.get());
  }

  public static BindingsFactory provideBindingsFactoryChecked(UserComplainUIModule instance,
      UserComplaintFragment fragment, UserComplaintFeature feature,
      ViewModelTransformer transformer, NewsListener listener) {
    // The module's result is null-checked only after all four inputs are resolved; a null
    // BindingsFactory raises NullPointerException with this message instead of reaching the
    // fragment.
    return Preconditions.checkNotNull(instance.provideBindingsFactory(fragment, feature, transformer, listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
