/*
 * Supplies a SendPushNotificationsTokenMapper by calling
 * MainModule.provideSendPushNotificationsTokenMapper, which needs no inputs. get() delegates to
 * provideInstance and then to the proxy, which null-checks the module's return value. The factory
 * holds only the module reference and keeps no mapper between calls.
 */
package com.bratevan.net.di.main;

import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideSendPushNotificationsTokenMapperFactory implements Factory<SendPushNotificationsTokenMapper> {
  private final MainModule module;

  public MainModule_ProvideSendPushNotificationsTokenMapperFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public SendPushNotificationsTokenMapper get() {
    return provideInstance(module);
  }

  public static SendPushNotificationsTokenMapper provideInstance(MainModule module) {
    // There is nothing to resolve, so the call goes straight to the module through the proxy.
    return proxyProvideSendPushNotificationsTokenMapper(module);
  }

  public static MainModule_ProvideSendPushNotificationsTokenMapperFactory create(MainModule module) {
    return new MainModule_ProvideSendPushNotificationsTokenMapperFactory(module);
  }

  /** Proxies {@link MainModule#provideSendPushNotificationsTokenMapper()}. */
  public static SendPushNotificationsTokenMapper proxyProvideSendPushNotificationsTokenMapper(MainModule instance) {
    // Raises a NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSendPushNotificationsTokenMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
