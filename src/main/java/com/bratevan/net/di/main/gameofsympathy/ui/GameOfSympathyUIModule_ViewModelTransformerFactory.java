/*
 * Supplies the game screen's ViewModelTransformer from
 * GameOfSympathyUIModule.provideViewModelTransformer(), forwarding get() through two static
 * helpers that add a null check.
 */
package com.bratevan.net.di.main.gameofsympathy.ui;

import com.bratevan.net.presentation.main.gameofsympathy.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameOfSympathyUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final GameOfSympathyUIModule module;

  public GameOfSympathyUIModule_ViewModelTransformerFactory(GameOfSympathyUIModule module) {
    this.module = module;
  }

  @Override
  public ViewModelTransformer get() {
    return provideViewModelTransformer(module);
  }

  public static GameOfSympathyUIModule_ViewModelTransformerFactory create(
      GameOfSympathyUIModule module) {
    return new GameOfSympathyUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideViewModelTransformer(GameOfSympathyUIModule instance) {
    return provideViewModelTransformerChecked(instance);
  }

  public static ViewModelTransformer provideViewModelTransformerChecked(
      GameOfSympathyUIModule instance) {
    // A null transformer raises NullPointerException with this message; nothing is cached here, so
    // each get() calls the module again unless wrapped, as the component does with DoubleCheck.
    return Preconditions.checkNotNull(instance.provideViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
