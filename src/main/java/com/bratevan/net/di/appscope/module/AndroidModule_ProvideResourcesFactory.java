/*
 * Supplies Android Resources by taking a ContextHolder from the provider and asking the held
 * AndroidModule for the Resources via the static helper, which null-checks the answer.
 */
package com.bratevan.net.di.appscope.module;

import android.content.res.Resources;

import com.bratevan.net.ContextHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidModule_ProvideResourcesFactory implements Factory<Resources> {
  private AndroidModule module;

  private Provider<ContextHolder> contextProvider;

  public AndroidModule_ProvideResourcesFactory(AndroidModule module,
      Provider<ContextHolder> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Each call reads the provider and calls the module again.
    return provideResources(module, contextProvider.get());
  }

  public static Resources provideResources(AndroidModule instance, ContextHolder context) {
    // A null Resources from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
