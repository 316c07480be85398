/*
 * Dagger module that builds the invite-friends chain: a string resource provider wrapping the
 * ContextHolder, a repository combining that provider with MyProfileDataStore, and an interactor
 * pairing the repository with a SchedulersProvider. None of its @Provides methods carries a scope
 * annotation, so Dagger builds a new instance on each request.
 */
package com.bratevan.net.di.invitefriends;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.business.invitefriends.InviteFriendsInteractor;
import com.bratevan.net.data.invitefriends.InviteFriendsStringResourceProvider;
import com.bratevan.net.data.invitefriends.InviteFriendsStringResourceProviderImpl;
import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStore;
import com.bratevan.net.repositories.invitefriends.InviteFriendsRepository;

import belrevia.core.utils.SchedulersProvider;

@dagger.Module
public class InviteFriendsModule {

    @dagger.Provides
    public InviteFriendsStringResourceProvider createStringResourceProvider(ContextHolder contextHolder) {
        return new InviteFriendsStringResourceProviderImpl(contextHolder);
    }

    /**
     * The stringResourceProvider argument is the object built by createStringResourceProvider
     * above.
     */
    @dagger.Provides
    public InviteFriendsRepository createRepository(MyProfileDataStore myProfileDataStore,
                                             InviteFriendsStringResourceProvider stringResourceProvider) {
        return new InviteFriendsRepository(myProfileDataStore, stringResourceProvider);
    }

    @dagger.Provides
    public InviteFriendsInteractor createInteractor(InviteFriendsRepository repository,
                                             SchedulersProvider schedulersProvider) {
        return new InviteFriendsInteractor(repository, schedulersProvider);
    }
}
