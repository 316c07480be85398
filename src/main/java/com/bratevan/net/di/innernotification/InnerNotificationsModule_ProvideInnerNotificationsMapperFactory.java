/*
 * Lets the graph ask for InnerNotificationsMapper on demand. get() first pulls a MessageMapper
 * from its provider. The static method then runs the module's provider method and passes the
 * result through Preconditions.checkNotNullFromProvides, which throws NullPointerException if the
 * module returned null. Nothing is cached, so every get() yields a new mapper around whatever
 * MessageMapper the provider returns.
 */
package com.bratevan.net.di.innernotification;

import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.innernotifications.InnerNotificationsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the mapper of the long poll's answers from the module.
 */
public final class InnerNotificationsModule_ProvideInnerNotificationsMapperFactory implements Factory<InnerNotificationsMapper> {
  private final InnerNotificationsModule module;

  private final Provider<MessageMapper> messageMapperProvider;

  public InnerNotificationsModule_ProvideInnerNotificationsMapperFactory(InnerNotificationsModule module, Provider<MessageMapper> messageMapperProvider) {
    this.module = module;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public InnerNotificationsMapper get() {
    // The MessageMapper is resolved first, so a failure in its own construction surfaces before
    // the module is called.
    return innerNotificationsMapper(module, messageMapperProvider.get());
  }

  public static InnerNotificationsModule_ProvideInnerNotificationsMapperFactory create(InnerNotificationsModule module, Provider<MessageMapper> messageMapperProvider) {
    return new InnerNotificationsModule_ProvideInnerNotificationsMapperFactory(module, messageMapperProvider);
  }

  public static InnerNotificationsMapper innerNotificationsMapper(InnerNotificationsModule instance, MessageMapper messageMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideInnerNotificationsMapper(messageMapper));
  }
}
