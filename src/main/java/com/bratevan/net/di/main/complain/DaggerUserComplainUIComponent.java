/*
 * Builds the injector for UserComplaintFragment: a Builder collects a UserComplainUIModule and a
 * parent UserComplainComponent, and initialize() wires lazy providers for the fragment, the
 * complaint feature, a view-model transformer and a news listener into one cached BindingsFactory
 * provider. inject() hands that BindingsFactory to the fragment. Nothing is created while wiring;
 * the first inject() triggers creation of the whole chain, and later injections reuse the same
 * BindingsFactory.
 */
package com.bratevan.net.di.main.complain;

import com.bratevan.net.di.featuresscope.complain.UserComplainComponent;
import com.bratevan.net.features.main.complaint.UserComplaintFeature;
import com.bratevan.net.presentation.main.common.complaint.BindingsFactory;
import com.bratevan.net.presentation.main.common.complaint.NewsListener;
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment;
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment_MembersInjector;
import com.bratevan.net.presentation.main.common.complaint.ViewModelTransformer;

import belrevia.core.utils.di.general.FragmentModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComplainUIComponent implements UserComplainUIComponent {
  private UserComplainUIModule_NewUserComplaintFragmentFactory newUserComplaintFragmentProvider;

  private UserComplaintFeatureProvider userComplaintFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  private DaggerUserComplainUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Left uncached because it is read only through the cached BindingsFactory provider below, so
    // the module's provideFragment() runs at most once per component.
    this.newUserComplaintFragmentProvider = UserComplainUIModule_NewUserComplaintFragmentFactory.create(builder.module);
    this.userComplaintFeatureProvider = new UserComplaintFeatureProvider(builder.component);
    // DoubleCheck memoizes the first value, so the transformer and the listener are single
    // instances for this component's lifetime.
    this.viewModelTransformerProvider = DoubleCheck.provider(UserComplainUIModule_ViewModelTransformerFactory.create(builder.module));
    this.newsListenerProvider = DoubleCheck.provider(UserComplainUIModule_NewsListenerFactory.create(builder.module));
    // Must come last because it takes the four providers above as inputs; the DoubleCheck wrapper
    // means the BindingsFactory is built once, on the first inject, and shared by every fragment
    // injected later.
    this.bindingsFactoryProvider = DoubleCheck.provider(UserComplainUIModule_BindingsFactoryFactory.create(builder.module, newUserComplaintFragmentProvider, userComplaintFeatureProvider, viewModelTransformerProvider, newsListenerProvider));
  }

  @Override
  public void inject(UserComplaintFragment fragment) {
    injectUserComplaintFragment(fragment);
  }

  private UserComplaintFragment injectUserComplaintFragment(UserComplaintFragment instance) {
    UserComplaintFragment_MembersInjector.injectBindingsFactory(instance, bindingsFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserComplainComponent component;

    private UserComplainUIModule module;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder userComplainComponent(UserComplainComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder userComplainUIModule(UserComplainUIModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Both module and component are required; build() throws IllegalStateException naming the
     * missing class if either setter was never called.
     */
    public UserComplainUIComponent build() {
      Preconditions.checkBuilderRequirement(module, UserComplainUIModule.class);
      Preconditions.checkBuilderRequirement(component, UserComplainComponent.class);
      return new DaggerUserComplainUIComponent(this);
    }
  }

  private static class UserComplaintFeatureProvider implements Provider<UserComplaintFeature> {
    private final UserComplainComponent component;

    UserComplaintFeatureProvider(UserComplainComponent component) {
      this.component = component;
    }

    @Override
    public UserComplaintFeature get() {
      // Reads the feature from the parent component on every get(), without caching; a null from
      // the parent raises NullPointerException with this message.
      return Preconditions.checkNotNull(component.getUserComplaintFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
