/*
 * Supplies the game screen's NewsListener from GameOfSympathyUIModule.provideNewsListener(), with
 * get() forwarding through two static helpers.
 */
package com.bratevan.net.di.main.gameofsympathy.ui;

import com.bratevan.net.presentation.main.gameofsympathy.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameOfSympathyUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final GameOfSympathyUIModule module;

  public GameOfSympathyUIModule_NewsListenerFactory(GameOfSympathyUIModule module) {
    this.module = module;
  }

  @Override
  public NewsListener get() {
    return provideNewsListener(module);
  }

  public static GameOfSympathyUIModule_NewsListenerFactory create(GameOfSympathyUIModule module) {
    return new GameOfSympathyUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideNewsListener(GameOfSympathyUIModule instance) {
    return provideNewsListenerChecked(instance);
  }

  public static NewsListener provideNewsListenerChecked(GameOfSympathyUIModule instance) {
    // A null listener raises NullPointerException with this message; the module runs again on each
    // get(), and the single instance per component comes from the DoubleCheck wrapper the
    // component adds.
    return Preconditions.checkNotNull(instance.provideNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
