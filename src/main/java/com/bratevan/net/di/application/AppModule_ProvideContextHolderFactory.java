/*
 * Dagger factory whose get() returns AppModule.provideContextHolder(), with no other dependencies.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AppModule_ProvideContextHolderFactory implements Factory<ContextHolder> {
  private AppModule module;

  public AppModule_ProvideContextHolderFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null; every
   * get() calls the module method again.
   */
  public static ContextHolder proxyProvideContextHolder(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContextHolder());

  }

  @Override
  public ContextHolder get() {
    return proxyProvideContextHolder(module)

    ;
  }
}
