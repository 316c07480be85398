/*
 * Supplies a PopupDataMapper by calling PopupsModule.providePopupDataMapper, which takes no
 * dependencies, so the module is the only state the factory holds. get(), provideInstance and the
 * proxy method form a straight call chain that ends in a null check.
 */
package com.bratevan.net.di.main.popups;

import com.bratevan.net.models.mappers.popups.PopupDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopupsModule_ProvidePopupDataMapperFactory implements Factory<PopupDataMapper> {
  private final PopupsModule module;

  public PopupsModule_ProvidePopupDataMapperFactory(PopupsModule module) {
    this.module = module;
  }

  @Override
  public PopupDataMapper get() {
    return provideInstance(module);
  }

  public static PopupDataMapper provideInstance(PopupsModule module) {
    return proxyProvidePopupDataMapper(module);
  }

  public static PopupsModule_ProvidePopupDataMapperFactory create(PopupsModule module) {
    return new PopupsModule_ProvidePopupDataMapperFactory(module);
  }

  public static PopupDataMapper proxyProvidePopupDataMapper(PopupsModule instance) {
    // A null from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providePopupDataMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
