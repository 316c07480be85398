/*
 * Dagger factory that yields a MainWelcomeStringResourcesProvider by taking a ContextHolder from
 * its provider and passing it to the module's createMainWelcomeStringResourcesProvider. The
 * constructor is private, so the static create method is the only way to obtain a factory. Each
 * get() resolves the holder afresh and delegates to the static mainWelcomeStringResourcesProvider
 * helper, which callers can also invoke directly with their own module and holder.
 */
package com.bratevan.net.di.main.welcome;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory
    implements Factory<MainWelcomeStringResourcesProvider> {
  private MainWelcomeModule module;

  private Provider<ContextHolder> holderProvider;

  /**
   * Private, so code outside this class must go through create.
   */
  private MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory(
      MainWelcomeModule module, Provider<ContextHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  public static MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory create(
      MainWelcomeModule module, Provider<ContextHolder> holderProvider) {
    return new MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory(
        module, holderProvider);
  }

  @Override
  public MainWelcomeStringResourcesProvider get() {
    // The helper's name lacks the provide prefix used by the other factories.
    return mainWelcomeStringResourcesProvider(module, holderProvider.get());
  }

  /** Proxies {@link MainWelcomeModule#createMainWelcomeStringResourcesProvider(ContextHolder)}. */
  public static MainWelcomeStringResourcesProvider mainWelcomeStringResourcesProvider(
      MainWelcomeModule instance, ContextHolder holder) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        instance.createMainWelcomeStringResourcesProvider(holder));
  }
}
