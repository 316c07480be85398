/*
 * Supplies the GameOfSympathyContainerFragment from GameOfSympathyUIModule.provideFragment(),
 * routing get() through two static helpers and keeping only the module as state.
 */
package com.bratevan.net.di.main.gameofsympathy.ui;

import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameOfSympathyUIModule_GameOfSympathyContainerFragmentFactory implements Factory<GameOfSympathyContainerFragment> {
  private final GameOfSympathyUIModule module;

  public GameOfSympathyUIModule_GameOfSympathyContainerFragmentFactory(
      GameOfSympathyUIModule module) {
    this.module = module;
  }

  @Override
  public GameOfSympathyContainerFragment get() {
    return provideGameOfSympathyContainerFragment(module);
  }

  public static GameOfSympathyUIModule_GameOfSympathyContainerFragmentFactory create(
      GameOfSympathyUIModule module) {
    return new GameOfSympathyUIModule_GameOfSympathyContainerFragmentFactory(module);
  }

  public static GameOfSympathyContainerFragment provideGameOfSympathyContainerFragment(
      GameOfSympathyUIModule instance) {
    return provideGameOfSympathyContainerFragmentChecked(instance);
  }

  public static GameOfSympathyContainerFragment provideGameOfSympathyContainerFragmentChecked(
      GameOfSympathyUIModule instance) {
    // The module is called on every get(), with no caching here; a null fragment raises
    // NullPointerException with this message, so the BindingsFactory that takes the fragment as
    // input never sees null.
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
