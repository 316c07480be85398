/*
 * Wraps provideMessageMapper for the graph. get() resolves the string-resources provider and then
 * the profile data source. The static messageMapper calls the module and rejects a null result
 * through checkNotNullFromProvides. Every get() builds a new mapper.
 */
package com.bratevan.net.di.innernotification;

import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.models.mappers.chat.MessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the chat's message mapper from the module.
 */
public final class InnerNotificationsModule_ProvideMessageMapperFactory implements Factory<MessageMapper> {
  private final InnerNotificationsModule module;

  private final Provider<ChatStringResourcesProvider> stringResourcesProviderProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  /**
   * The constructor only keeps references, so creating the factory resolves none of the chat's
   * dependencies.
   */
  public InnerNotificationsModule_ProvideMessageMapperFactory(InnerNotificationsModule module, Provider<ChatStringResourcesProvider> stringResourcesProviderProvider, Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    this.module = module;
    this.stringResourcesProviderProvider = stringResourcesProviderProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
  }

  @Override
  public MessageMapper get() {
    // Because nothing is stored, two callers never share a mapper; each sees the UserCommand
    // current at its own get().
    return messageMapper(module, stringResourcesProviderProvider.get(), myProfileDataSourceProvider.get());
  }

  public static InnerNotificationsModule_ProvideMessageMapperFactory create(InnerNotificationsModule module, Provider<ChatStringResourcesProvider> stringResourcesProviderProvider, Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    return new InnerNotificationsModule_ProvideMessageMapperFactory(module, stringResourcesProviderProvider, myProfileDataSourceProvider);
  }

  /**
   * A module returning null here raises NullPointerException instead of handing a null mapper
   * onward.
   */
  public static MessageMapper messageMapper(InnerNotificationsModule instance, ChatStringResourcesProvider stringResourcesProvider, MyProfileDataSource myProfileDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageMapper(stringResourcesProvider, myProfileDataSource));
  }
}
