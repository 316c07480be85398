/*
 * Supplies the BindingsFactory for the game-of-sympathy container by combining the container
 * fragment, the GameOfSympathyFeature, a view-model transformer and a news listener. The
 * constructor stores only providers, so construction resolves nothing. Each get() resolves all
 * four, hands them to the module's provideBindingsFactory() and then null-checks the result.
 */
package com.bratevan.net.di.main.gameofsympathy.ui;

import com.bratevan.net.presentation.main.gameofsympathy.BindingsFactory;
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment;
import com.bratevan.net.presentation.main.gameofsympathy.NewsListener;
import com.bratevan.net.presentation.main.gameofsympathy.ViewModelTransformer;

import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameOfSympathyUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final GameOfSympathyUIModule module;

  private final Provider<GameOfSympathyContainerFragment> fragmentProvider;

  private final Provider<GameOfSympathyFeature> featureProvider;

  private final Provider<ViewModelTransformer> transformerProvider;

  private final Provider<NewsListener> listenerProvider;

  public GameOfSympathyUIModule_BindingsFactoryFactory(GameOfSympathyUIModule module,
      Provider<GameOfSympathyContainerFragment> fragmentProvider,
      Provider<GameOfSympathyFeature> featureProvider,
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
    // No caching at this level: each call reaches the module again, so the component wraps this
    // factory in DoubleCheck to keep one instance.
    return provideBindingsFactoryFromProviders(module, fragmentProvider, featureProvider, transformerProvider, listenerProvider);
  }

  public static GameOfSympathyUIModule_BindingsFactoryFactory create(
      GameOfSympathyUIModule module, Provider<GameOfSympathyContainerFragment> fragmentProvider,
      Provider<GameOfSympathyFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> listenerProvider) {
    return new GameOfSympathyUIModule_BindingsFactoryFactory(module, fragmentProvider, featureProvider, transformerProvider, listenerProvider);
  }

  public static BindingsFactory provideBindingsFactoryFromProviders(
      GameOfSympathyUIModule module, Provider<GameOfSympathyContainerFragment> fragmentProvider,
      Provider<GameOfSympathyFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> listenerProvider) {
    // Arguments are evaluated left to right, so the fragment is resolved first and the listener
    // last; if one provider throws, for example when the parent component returns a null feature,
    // the providers after it are not called.
    return provideBindingsFactoryChecked(module, fragmentProvider.get(), featureProvider.get(), transformerProvider.get(), listenerProvider.get());
  }

  public static BindingsFactory provideBindingsFactoryChecked(GameOfSympathyUIModule instance,
      GameOfSympathyContainerFragment fragment, GameOfSympathyFeature feature,
      ViewModelTransformer transformer, NewsListener listener) {
    // A null BindingsFactory from the module raises NullPointerException with this message instead
    // of reaching the fragment's member injection.
    return Preconditions.checkNotNull(instance.provideBindingsFactory(fragment, feature, transformer, listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
