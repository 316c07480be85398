/*
 * Builds the injector for GameOfSympathyContainerFragment from a GameOfSympathyUIModule and a
 * parent GameOfSympathyComponent, both supplied through the Builder. initialize() wires lazy
 * providers for the fragment, the game feature, a view-model transformer and a news listener into
 * a single cached BindingsFactory provider, and keeps the parent component for direct lookups.
 * inject() sets two members: the shared BindingsFactory, which is built on the first injection,
 * and a local Cicerone holder fetched from the parent each time.
 */
package com.bratevan.net.di.main.gameofsympathy.ui;

import com.bratevan.net.di.featuresscope.gameofsympathy.GameOfSympathyComponent;
import com.bratevan.net.presentation.main.gameofsympathy.BindingsFactory;
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment;
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment_MembersInjector;
import com.bratevan.net.presentation.main.gameofsympathy.NewsListener;
import com.bratevan.net.presentation.main.gameofsympathy.ViewModelTransformer;

import belrevia.core.utils.di.general.FragmentModule;
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameOfSympathyUIComponent implements GameOfSympathyUIComponent {
  private GameOfSympathyUIModule_GameOfSympathyContainerFragmentFactory gameOfSympathyContainerFragmentProvider;

  private GameOfSympathyFeatureProvider gameOfSympathyFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  private GameOfSympathyComponent gameOfSympathyComponent;

  private DaggerGameOfSympathyUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Not cached on its own; only the cached BindingsFactory provider reads it, so the module's
    // provideFragment() runs at most once per component.
    this.gameOfSympathyContainerFragmentProvider = GameOfSympathyUIModule_GameOfSympathyContainerFragmentFactory.create(builder.module);
    this.gameOfSympathyFeatureProvider = new GameOfSympathyFeatureProvider(builder.component);
    // DoubleCheck keeps the first transformer, and on the next line the first listener, for this
    // component's lifetime.
    this.viewModelTransformerProvider = DoubleCheck.provider(GameOfSympathyUIModule_ViewModelTransformerFactory.create(builder.module));
    this.newsListenerProvider = DoubleCheck.provider(GameOfSympathyUIModule_NewsListenerFactory.create(builder.module));
    // Created after its four inputs because it receives their providers; the DoubleCheck wrapper
    // builds one BindingsFactory on the first get() and returns that same instance on every later
    // call.
    this.bindingsFactoryProvider = DoubleCheck.provider(GameOfSympathyUIModule_BindingsFactoryFactory.create(builder.module, gameOfSympathyContainerFragmentProvider, gameOfSympathyFeatureProvider, viewModelTransformerProvider, newsListenerProvider));
    // Kept so inject() can ask the parent for the Cicerone holder, which none of the providers
    // here supplies.
    this.gameOfSympathyComponent = builder.component;
  }

  @Override
  public void inject(GameOfSympathyContainerFragment fragment) {
    injectGameOfSympathyContainerFragment(fragment);
  }

  private GameOfSympathyContainerFragment injectGameOfSympathyContainerFragment(
      GameOfSympathyContainerFragment instance) {
    GameOfSympathyContainerFragment_MembersInjector.injectBindingsFactory(instance, bindingsFactoryProvider.get());
    // The holder is looked up on every injection, not cached, and only after the BindingsFactory
    // is set; a null from the parent raises NullPointerException with this message before the
    // fragment receives it.
    GameOfSympathyContainerFragment_MembersInjector.injectLocalCiceroneHolder(instance, Preconditions.checkNotNull(gameOfSympathyComponent.getLocalCiceroneHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private GameOfSympathyComponent component;

    private GameOfSympathyUIModule module;

    private Builder() {
    }

    public Builder setFragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setComponent(GameOfSympathyComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder setModule(GameOfSympathyUIModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public GameOfSympathyUIComponent build() {
      // build() throws IllegalStateException naming the missing class when setModule or
      // setComponent was not called; setFragmentModule is not checked here.
      Preconditions.checkBuilderRequirement(module, GameOfSympathyUIModule.class);
      Preconditions.checkBuilderRequirement(component, GameOfSympathyComponent.class);
      return new DaggerGameOfSympathyUIComponent(this);
    }
  }

  private static class GameOfSympathyFeatureProvider implements Provider<GameOfSympathyFeature> {
    private final GameOfSympathyComponent component;

    GameOfSympathyFeatureProvider(GameOfSympathyComponent component) {
      this.component = component;
    }

    @Override
    public GameOfSympathyFeature get() {
      // Reads the feature from the parent on each get(), without caching; a null value fails with
      // this message.
      return Preconditions.checkNotNull(component.getGameOfSympathyFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
