/*
 * Dagger factory that builds a GayDataCaptureDataStore by pulling a ContextHolder and a
 * UserCommand from their providers and handing both to the module's createGayDataCaptureDataStore.
 * This factory has no static create method, so instances come only from the public constructor.
 * Nothing is cached: each get() resolves both dependencies again and calls the module once more.
 */
package com.bratevan.net.di.main.gaydatacapture;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.gaydatacapture.GayDataCaptureDataStore;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GayDataCaptureModule_ProvideGayDataCaptureDataStoreFactory
    implements Factory<GayDataCaptureDataStore> {
  private GayDataCaptureModule module;

  private Provider<ContextHolder> holderProvider;

  private Provider<UserCommand> commandProvider;

  public GayDataCaptureModule_ProvideGayDataCaptureDataStoreFactory(GayDataCaptureModule module,
      Provider<ContextHolder> holderProvider, Provider<UserCommand> commandProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
    this.commandProvider = commandProvider;
  }

  @Override
  public GayDataCaptureDataStore get() {
    // Java evaluates arguments left to right, so the holder provider is queried before the command
    // provider.
    return provideGayDataCaptureDataStore(module, holderProvider.get(), commandProvider.get());
  }

  /** Proxies {@link GayDataCaptureModule#createGayDataCaptureDataStore(ContextHolder, UserCommand)}. */
  public static GayDataCaptureDataStore provideGayDataCaptureDataStore(
      GayDataCaptureModule instance, ContextHolder holder, UserCommand command) {
    // A null from the module fails here with a NullPointerException, so get() returns null in no
    // case.
    return Preconditions.checkNotNullFromProvides(
        instance.createGayDataCaptureDataStore(holder, command));
  }
}
