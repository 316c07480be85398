/*
 * Dagger factory for OnlyStatusResultMapper that needs only the module, because
 * createOnlyStatusResultMapper takes no arguments. get() calls the static helper, which invokes
 * the module and rejects a null result; nothing is cached, so each call yields the module's fresh
 * mapper.
 */
package com.bratevan.net.di.pushnotifications;

import com.bratevan.net.models.mappers.OnlyStatusResultMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationsModule_ProvideOnlyStatusResultMapperFactory
    implements Factory<OnlyStatusResultMapper> {
  private PushNotificationsModule module;

  public PushNotificationsModule_ProvideOnlyStatusResultMapperFactory(
      PushNotificationsModule module) {
    this.module = module;
  }

  public static PushNotificationsModule_ProvideOnlyStatusResultMapperFactory create(
      PushNotificationsModule module) {
    return new PushNotificationsModule_ProvideOnlyStatusResultMapperFactory(module);
  }

  @Override
  public OnlyStatusResultMapper get() {
    return provideOnlyStatusResultMapper(module);
  }

  /**
   * Proxies {@link
   * PushNotificationsModule#createOnlyStatusResultMapper()}.
   */
  public static OnlyStatusResultMapper provideOnlyStatusResultMapper(
      PushNotificationsModule instance) {
    // A null from the module raises a NullPointerException carrying the given message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.createOnlyStatusResultMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
