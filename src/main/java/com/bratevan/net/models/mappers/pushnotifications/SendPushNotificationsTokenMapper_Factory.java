/*
 * Creates SendPushNotificationsTokenMapper instances for the injection framework. get() builds a
 * new mapper on every call with no caching, and newInstance does the same construction statically.
 */
package com.bratevan.net.models.mappers.pushnotifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendPushNotificationsTokenMapper_Factory implements Factory<SendPushNotificationsTokenMapper> {
  @Override
  public SendPushNotificationsTokenMapper get() {
    return newInstance();
  }

  public static SendPushNotificationsTokenMapper newInstance() {
    return new SendPushNotificationsTokenMapper();
  }

  /**
   * Holds one shared factory, created when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final SendPushNotificationsTokenMapper_Factory INSTANCE = new SendPushNotificationsTokenMapper_Factory();
  }
}
