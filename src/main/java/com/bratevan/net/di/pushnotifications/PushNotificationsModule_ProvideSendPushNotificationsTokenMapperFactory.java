/*
 * Dagger factory for SendPushNotificationsTokenMapper that depends only on the module. It has no
 * static create method, so it is built through the public constructor. Each get() calls the module
 * again through the static helper, which rejects a null result.
 */
package com.bratevan.net.di.pushnotifications;

import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationsModule_ProvideSendPushNotificationsTokenMapperFactory
    implements Factory<SendPushNotificationsTokenMapper> {
  private PushNotificationsModule module;

  public PushNotificationsModule_ProvideSendPushNotificationsTokenMapperFactory(
      PushNotificationsModule module) {
    this.module = module;
  }

  @Override
  public SendPushNotificationsTokenMapper get() {
    return provideSendPushNotificationsTokenMapper(module);
  }

  /**
   * Proxies {@link
   * PushNotificationsModule#createSendPushNotificationsTokenMapper()}.
   */
  public static SendPushNotificationsTokenMapper provideSendPushNotificationsTokenMapper(
      PushNotificationsModule instance) {
    // A null mapper raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.createSendPushNotificationsTokenMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
