/*
 * Supplies ContextHolder objects by calling the held AndroidModule's provideContextHolder through
 * the static helper; it needs no other dependency, so construction takes only the module.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.ContextHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidModule_ProvideContextHolderFactory implements Factory<ContextHolder> {
  private AndroidModule module;

  public AndroidModule_ProvideContextHolderFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public ContextHolder get() {
    return provideContextHolder(module);
  }

  public static ContextHolder provideContextHolder(AndroidModule instance) {
    // A null ContextHolder from the module causes a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideContextHolder());
  }
}
