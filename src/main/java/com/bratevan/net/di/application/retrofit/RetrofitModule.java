package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService;
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService;
import com.bratevan.net.data.myprofile.searchcriteria.SearchCriteriaApiService;
import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService;

/**
 * Hands out API service interfaces. Every method goes through coreNetworkApi.retrofit(), so
 * whatever is set up there applies to all of them alike.
 */
@dagger.Module
public class RetrofitModule {

    private final UserCommand userCommand;

    /**
     * The UserCommand is final and set only here, so it stays fixed for the module's lifetime.
     */
    public RetrofitModule (UserCommand userCommand) {
        this.userCommand = userCommand;
    }

    /**
     * CoreNetworkApi is passed in on each call. The module holds no network state of its own.
     */
    public ConfirmSocialNetworkApiService provideConfirmSocialNetworkApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.retrofit().b(ConfirmSocialNetworkApiService.class);
    }

    public EditProfileApiService provideEditProfileApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.retrofit().b(EditProfileApiService.class);
    }

    public MemberPaymentsApiService provideMemberPaymentsApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.retrofit().b(MemberPaymentsApiService.class);
    }

    public PushNotificationsApiService providePushNotificationsApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.retrofit().b(PushNotificationsApiService.class);
    }

    public SearchCriteriaApiService provideSearchCriteriaApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.retrofit().b(SearchCriteriaApiService.class);
    }

    public RemoteDebugApiService provideRemoteDebugApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.retrofit().b(RemoteDebugApiService.class);
    }

    /**
     * Purchases reported to the app's analytics (the purchase screen's interactor tracks them).
     */
    com.bratevan.net.repositories.eventtracker.EventTrackerService eventTrackerService(android.content.Context context) {
        return new com.bratevan.net.repositories.eventtracker.EventTrackerService(context);
    }

    com.bratevan.net.repositories.eventtracker.EventTrackerRepository provideEventTrackerRepository(com.bratevan.net.repositories.eventtracker.EventTrackerService eventTrackerService) {
        return new com.bratevan.net.repositories.eventtracker.EventTrackerRepository(eventTrackerService);
    }
}
