/*
 * Turns Retrofit service interfaces into implementations for dependency injection. Most methods
 * call create on the Retrofit that CoreNetworkApi.getRetrofit() returns, while seven (the ad,
 * chat, chat images, my profile, new events counter, profile and ready phrases services) call
 * create on a Retrofit passed in. Factories in this package invoke these methods on a module
 * instance and null-check what they return. Two package-private methods also build the event
 * tracking pair: an EventTrackerManager as the service and an EventTrackerRepository wrapping it.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.advertising.AdApiService;
import com.bratevan.net.data.chat.ChatApiService;
import com.bratevan.net.data.chat.ChatImagesApiService;
import com.bratevan.net.data.chat.readyphrases.ReadyPhrasesApiService;
import com.bratevan.net.data.deviceinfo.DeviceInfoApiService;
import com.bratevan.net.data.myprofile.MyProfileApiService;
import com.bratevan.net.data.neweventscounter.NewEventsCounterApiService;
import com.bratevan.net.data.profile.ProfileApiService;
import com.bratevan.net.data.settings.SettingsApiService;
import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService;
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService;
import com.bratevan.net.data.myprofile.searchcriteria.SearchCriteriaApiService;
import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService;

import retrofit2.Retrofit;

/**
 * Hands out API service interfaces. Every method goes through coreNetworkApi.getRetrofit(), so
 * whatever is set up there applies to all of them alike.
 */
@dagger.Module
public class RetrofitModule {

    /**
     * Set once by the constructor and final, so a module instance keeps the same UserCommand
     * throughout.
     */
    private final UserCommand userCommand;

    public RetrofitModule (UserCommand userCommand) {
        this.userCommand = userCommand;
    }

    /**
     * getRetrofit() is called on each invocation and Retrofit.create returns a new implementation
     * of the interface, so calling a provide method twice yields two service objects unless the
     * caller reuses one.
     */
    public ConfirmSocialNetworkApiService provideConfirmSocialNetworkApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.getRetrofit().create(ConfirmSocialNetworkApiService.class);
    }

    public EditProfileApiService provideEditProfileApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.getRetrofit().create(EditProfileApiService.class);
    }

    public MemberPaymentsApiService provideMemberPaymentsApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.getRetrofit().create(MemberPaymentsApiService.class);
    }

    public PushNotificationsApiService providePushNotificationsApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.getRetrofit().create(PushNotificationsApiService.class);
    }

    public SearchCriteriaApiService provideSearchCriteriaApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.getRetrofit().create(SearchCriteriaApiService.class);
    }

    public RemoteDebugApiService provideRemoteDebugApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.getRetrofit().create(RemoteDebugApiService.class);
    }

    /**
     * Purchases reported to the app's analytics (the purchase screen's interactor tracks them).
     */
    com.bratevan.net.repositories.eventtracker.EventTrackerService eventTrackerService(android.content.Context context) {
        // Each call builds a new EventTrackerManager from the given Context and from the command
        // that BrateVanApplication.getUserCommand() returns at that moment, which is not
        // necessarily the userCommand field.
        return new com.bratevan.net.data.eventtracker.EventTrackerManager(context, com.bratevan.net.BrateVanApplication.getUserCommand());
    }

    com.bratevan.net.repositories.eventtracker.EventTrackerRepository provideEventTrackerRepository(com.bratevan.net.repositories.eventtracker.EventTrackerService eventTrackerService) {
        // Wraps exactly the EventTrackerService it receives, so whatever the caller passes, for
        // instance the result of eventTrackerService, is what the repository tracks through.
        return new com.bratevan.net.repositories.eventtracker.EventTrackerRepository(eventTrackerService);
    }

    // The older screens' services on a given Retrofit (their factories pass the app's one).

    public AdApiService provideAdApiService(Retrofit retrofit) {
        // Base URL, converters and HTTP client here are those of the passed Retrofit rather than
        // of coreNetworkApi, so these services can point elsewhere than the methods above.
        return retrofit.create(AdApiService.class);
    }

    public ChatApiService provideChatApiService(Retrofit retrofit) {
        return retrofit.create(ChatApiService.class);
    }

    public ChatImagesApiService provideChatImagesApiService(Retrofit retrofit) {
        return retrofit.create(ChatImagesApiService.class);
    }

    public MyProfileApiService provideMyProfileApiService(Retrofit retrofit) {
        return retrofit.create(MyProfileApiService.class);
    }

    public NewEventsCounterApiService provideNewEventsCounterApiService(Retrofit retrofit) {
        return retrofit.create(NewEventsCounterApiService.class);
    }

    public ProfileApiService provideProfileApiService(Retrofit retrofit) {
        return retrofit.create(ProfileApiService.class);
    }

    public ReadyPhrasesApiService provideReadyPhrasesApiService(Retrofit retrofit) {
        return retrofit.create(ReadyPhrasesApiService.class);
    }

    public DeviceInfoApiService provideDeviceInfoApiService(CoreNetworkApi coreNetworkApi) {
        // This method and the next go back to coreNetworkApi.getRetrofit(), sharing its
        // configuration with the first group.
        return coreNetworkApi.getRetrofit().create(DeviceInfoApiService.class);
    }

    public SettingsApiService provideSettingsApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.getRetrofit().create(SettingsApiService.class);
    }
}
