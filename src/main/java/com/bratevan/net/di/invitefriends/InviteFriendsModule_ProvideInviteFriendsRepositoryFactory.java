/*
 * Dagger factory for InviteFriendsRepository that hands a MyProfileDataStore and an
 * InviteFriendsStringResourceProvider to the module's createRepository. get() is the only path
 * that reads the two providers; it fetches both on each call in argument order, then routes them
 * through the static inviteFriendsRepository.
 */
package com.bratevan.net.di.invitefriends;

import com.bratevan.net.data.invitefriends.InviteFriendsStringResourceProvider;
import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStore;
import com.bratevan.net.repositories.invitefriends.InviteFriendsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that yields the invite-friends repository through the module's create method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteFriendsModule_ProvideInviteFriendsRepositoryFactory
    implements Factory<InviteFriendsRepository> {
  private final InviteFriendsModule module;

  private final Provider<MyProfileDataStore> myProfileDataStoreProvider;

  private final Provider<InviteFriendsStringResourceProvider> stringResourceProviderProvider;

  public InviteFriendsModule_ProvideInviteFriendsRepositoryFactory(InviteFriendsModule module,
      Provider<MyProfileDataStore> myProfileDataStoreProvider,
      Provider<InviteFriendsStringResourceProvider> stringResourceProviderProvider) {
    this.module = module;
    this.myProfileDataStoreProvider = myProfileDataStoreProvider;
    this.stringResourceProviderProvider = stringResourceProviderProvider;
  }

  @Override
  public InviteFriendsRepository get() {
    // The data store is fetched before the string provider. If fetching the first throws, the
    // second is never requested and no repository is built.
    return inviteFriendsRepository(module, myProfileDataStoreProvider.get(), stringResourceProviderProvider.get());
  }

  public static InviteFriendsRepository inviteFriendsRepository(InviteFriendsModule instance,
      MyProfileDataStore myProfileDataStore, InviteFriendsStringResourceProvider stringResourceProvider) {
    // A null coming back from createRepository becomes a NullPointerException here, so consumers
    // never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(myProfileDataStore, stringResourceProvider));
  }
}
