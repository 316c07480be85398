/*
 * Builds the object graph that fills a ProfileFragment's fields, combining providers from
 * ProfileUIModule with objects fetched from a parent ProfileComponent. The Builder must receive
 * both the module and the component before build(), and the constructor then wires the providers
 * once in initialize. Each inject call reads BindingsFactory from a memoizing provider, so
 * repeated injections through one component share the same BindingsFactory. The popup starter,
 * routing and promo router are asked from the parent component on every call and rejected if null.
 */
package com.bratevan.net.di.main.profile;

import com.bratevan.net.di.featuresscope.profile.ProfileComponent;
import com.bratevan.net.features.main.profile.ProfileFeature;
import com.bratevan.net.presentation.main.profile.BindingsFactory;
import com.bratevan.net.presentation.main.profile.NewsListener;
import com.bratevan.net.presentation.main.profile.ProfileFragment;
import com.bratevan.net.presentation.main.profile.ProfileFragment_MembersInjector;
import com.bratevan.net.presentation.main.profile.ViewModelTransformer;

import belrevia.core.utils.di.general.FragmentModule;
import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfileUIComponent implements ProfileUIComponent {
  /**
   * Parent component kept for the per-injection lookups in injectProfileFragment; it is set from
   * the builder before initialize runs.
   */
  private ProfileComponent profileComponent;

  /**
   * Adapts the parent component's ProfileFeature getter into a Provider so it can feed the
   * BindingsFactory factory.
   */
  private ProfileFeatureProvider profileFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  /**
   * Left unwrapped, so each get() asks the module for the fragment again rather than caching it.
   */
  private ProfileUIModule_ProfileFragmentFactory profileFragmentFactory;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the BindingsFactory from the four dependency
   * providers and later calls return that same instance.
   */
  private Provider<BindingsFactory> bindingsFactoryProvider;

  private DaggerProfileUIComponent(Builder builder) {

    this.profileComponent = builder.profileComponent;
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters: the fragment and feature providers and the two DoubleCheck-wrapped ones must
   * exist before they are passed into the BindingsFactory factory, which captures them as fields.
   */
  private void initialize(final Builder builder) {

    this.profileFragmentFactory = ProfileUIModule_ProfileFragmentFactory.create(builder.module);

    this.profileFeatureProvider = new ProfileFeatureProvider(builder.profileComponent);

    this.viewModelTransformerProvider = DoubleCheck.provider(ProfileUIModule_ViewModelTransformerFactory.create(builder.module));

    this.newsListenerProvider = DoubleCheck.provider(ProfileUIModule_NewsListenerFactory.create(builder.module));

    this.bindingsFactoryProvider = DoubleCheck.provider(ProfileUIModule_BindingsFactoryFactory.create(builder.module, profileFragmentFactory, profileFeatureProvider, viewModelTransformerProvider, newsListenerProvider));
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {

    // The first injection triggers building the BindingsFactory, which pulls the fragment,
    // feature, transformer and listener; later injections reuse it.
    ProfileFragment_MembersInjector.injectBindingsFactory(instance, bindingsFactoryProvider.get());
    // A null from the parent component fails here with a NullPointerException carrying this
    // message instead of leaving the field empty.
    ProfileFragment_MembersInjector.injectPopupStarter(instance, Preconditions.checkNotNull(this.profileComponent.getPopupStarter(), "Cannot return null from a non-@Nullable component method"));
    ProfileFragment_MembersInjector.injectAppRouting(instance, Preconditions.checkNotNull(this.profileComponent.getAppRouting(), "Cannot return null from a non-@Nullable component method"));
    ProfileFragment_MembersInjector.injectPromoRouter(instance, Preconditions.checkNotNull(profileComponent.getPromoRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  public static final class Builder {
    private ProfileUIModule module;

    private ProfileComponent profileComponent;

    private Builder() {
    }

    public ProfileUIComponent build() {
      // Throws IllegalStateException naming the missing class if either profileUIModule or
      // profileComponent was not set.
      Preconditions.checkBuilderRequirement(module, ProfileUIModule.class);
      Preconditions.checkBuilderRequirement(profileComponent, ProfileComponent.class);
      return new DaggerProfileUIComponent(this);
    }

    public Builder fragmentModule(FragmentModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder profileComponent(ProfileComponent component) {
      this.profileComponent = Preconditions.checkNotNull(component);
      return this;
    }
    
    public Builder profileUIModule(ProfileUIModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }


  }

  /**
   * Defers the call to getProfileFeature until get() is invoked, so the parent is asked only when
   * the BindingsFactory is first built.
   */
  private static class ProfileFeatureProvider implements Provider<ProfileFeature> {
    private final ProfileComponent profileComponent;

    ProfileFeatureProvider(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }

    @Override
    public ProfileFeature get() {
      return Preconditions.checkNotNull(profileComponent.getProfileFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
