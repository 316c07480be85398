/*
 * Dagger factory for AboutAppStringResourcesProvider. get() fetches a ContextHolder and a
 * UserCommand from its two providers and passes them with the module to the static proxy. The
 * proxy calls AppModule.provideAboutAppStringResourcesProvider and rejects a null result with
 * NullPointerException. No instance is kept, so each get() builds through the module again.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProvider;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AppModule_ProvideAboutAppStringResourcesProviderFactory implements Factory<AboutAppStringResourcesProvider> {
  private AppModule module;

  /**
   * Raw Provider types; the constructor's typed parameters make the casts in get() hold.
   */
  private Provider holderProvider;

  private Provider commandProvider;

  public AppModule_ProvideAboutAppStringResourcesProviderFactory(AppModule module,
      Provider<ContextHolder> holderProvider, Provider<UserCommand> commandProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
    this.commandProvider = commandProvider;
  }

  public static AboutAppStringResourcesProvider proxyProvideAboutAppStringResourcesProvider(
      AppModule instance, ContextHolder holder, UserCommand command) {
    return Preconditions.checkNotNullFromProvides(instance.provideAboutAppStringResourcesProvider( holder, command));

  }

  @Override
  public AboutAppStringResourcesProvider get() {
    // The holder is fetched before the command, matching the module method's parameter order.
    return proxyProvideAboutAppStringResourcesProvider(module, (ContextHolder)holderProvider.get(), (UserCommand)commandProvider.get())

    ;
  }
}
