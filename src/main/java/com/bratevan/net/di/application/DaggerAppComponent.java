/*
 * Builds the app's object graph on demand. Builder collects AppModule and RetrofitModule, and
 * build returns one AppComponentImpl whose feature methods hand out child components bound to it.
 * App-wide objects sit behind DoubleCheck-wrapped SwitchingProvider fields, so the first get()
 * creates an object and later reads reuse it. Child components either use their own id-switched
 * providers the same way or fill nullable fields by hand on their first inject, and they reach
 * back into the parent's providers and the lazily built ChatApiServices bundle for shared
 * services. Caching is per component instance, so each factory call opens a fresh scope.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.business.inappbilling.InAppBillingInteractor;
import com.bratevan.net.di.application.retrofit.RetrofitModule_EventTrackerServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitModule_ProvideEventTrackerRepositoryFactory;
import com.bratevan.net.di.inappbilling.InAppBillingComponent;
import com.bratevan.net.di.inappbilling.InAppBillingModule;
import com.bratevan.net.di.inappbilling.InAppBillingModule_ProvideIabOnBoardMangerFactory;
import com.bratevan.net.di.inappbilling.InAppBillingModule_ProvideIabOnBoardRepositoryFactory;
import com.bratevan.net.di.inappbilling.InAppBillingModule_ProvideInAppBillingServiceFactory;
import com.bratevan.net.di.inappbilling.InAppBillingModule_ProvideInteractorFactory;
import com.bratevan.net.di.inappbilling.InAppBillingModule_ProvideMemberPaymentsRepositoryFactory;
import com.bratevan.net.di.inappbilling.InAppBillingModule_ProvidePlayMarketRepositoryFactory;
import com.bratevan.net.di.inappbilling.InAppBillingModule_ProvideSubscriptionPricesDataStoreFactory;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_MembersInjector;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;
import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.bratevan.net.ContextHolder;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.innernotifications.InnerNotificationsInteractor;
import com.bratevan.net.business.invitefriends.InviteFriendsInteractor;
import com.bratevan.net.business.main.welcome.MainWelcomeInteractor;
import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor;
import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;
import com.bratevan.net.business.pushnotifications.PushNotificationsInteractor;
import com.bratevan.net.business.settings.about.AboutAppInteractor;
import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor;
import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;
import com.bratevan.net.data.innernotification.ConfirmLongPollingApiService;
import com.bratevan.net.data.innernotification.LongPollingApiService;
import com.bratevan.net.data.invitefriends.InviteFriendsStringResourceProvider;
import com.bratevan.net.data.main.welcome.MainWelcomeApiService;
import com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProvider;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworkConfigDataStore;
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService;
import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStore;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;
import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProvider;
import com.bratevan.net.di.application.retrofit.RetrofitModule;
import com.bratevan.net.di.innernotification.InnerNotificationsComponent;
import com.bratevan.net.di.innernotification.InnerNotificationsModule;
import com.bratevan.net.di.innernotification.InnerNotificationsModule_ProvideInnerNotificationsMapperFactory;
import com.bratevan.net.di.innernotification.InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory;
import com.bratevan.net.di.innernotification.InnerNotificationsModule_ProvideInteractorFactory;
import com.bratevan.net.di.innernotification.InnerNotificationsModule_ProvideMessageMapperFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideGsonFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideOkHttpClientFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideRetrofitFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory;
import com.bratevan.net.di.invitefriends.InviteFriendsComponent;
import com.bratevan.net.di.invitefriends.InviteFriendsModule;
import com.bratevan.net.di.main.welcome.MainWelcomeComponent;
import com.bratevan.net.di.main.welcome.MainWelcomeModule;
import com.bratevan.net.di.main.welcome.MainWelcomeModule_ProvideInteractorFactory;
import com.bratevan.net.di.main.welcome.MainWelcomeModule_ProvideMainWelcomeApiServiceFactory;
import com.bratevan.net.di.main.welcome.MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory;
import com.bratevan.net.di.main.welcome.MainWelcomeModule_ProvideMainWelcomeViewModelFactoryFactory;
import com.bratevan.net.di.main.welcome.MainWelcomeModule_ProvideRepositoryFactory;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkComponent;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule_ProvideInteractorFactory;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory;
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberComponent;
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberModule;
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberComponent;
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberModule;
import com.bratevan.net.di.pushnotifications.PushNotificationsComponent;
import com.bratevan.net.di.pushnotifications.PushNotificationsModule;
import com.bratevan.net.di.settings.about.AboutAppComponent;
import com.bratevan.net.di.settings.about.AboutAppModule;
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleComponent;
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleModule;
import com.bratevan.net.models.mappers.OnlyStatusResultMapper;
import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.innernotifications.InnerNotificationsMapper;
import com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks.VerifiedSocialNetworkMapper;
import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper;
import com.bratevan.net.presentation.innernotifications.InnerNotificationService;
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_MembersInjector;
import com.bratevan.net.presentation.invitefriends.InviteFriendsDialogFragment;
import com.bratevan.net.presentation.invitefriends.InviteFriendsDialogFragment_MembersInjector;
import com.bratevan.net.presentation.main.welcome.GreetingsToUsersFragment;
import com.bratevan.net.presentation.main.welcome.GreetingsToUsersFragment_MembersInjector;
import com.bratevan.net.presentation.main.welcome.IAmLookingForFragment;
import com.bratevan.net.presentation.main.welcome.IAmLookingForFragment_MembersInjector;
import com.bratevan.net.presentation.main.welcome.MainWelcomeActivity;
import com.bratevan.net.presentation.main.welcome.MainWelcomeActivity_MembersInjector;
import com.bratevan.net.presentation.main.welcome.MainWelcomeFragment;
import com.bratevan.net.presentation.main.welcome.MainWelcomeFragment_MembersInjector;
import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModelFactory;
import com.bratevan.net.presentation.main.welcome.WhereILiveFragment;
import com.bratevan.net.presentation.main.welcome.WhereILiveFragment_MembersInjector;
import com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkDialogFragment;
import com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkDialogFragment_MembersInjector;
import com.bratevan.net.presentation.settings.about.AboutAppActivity;
import com.bratevan.net.presentation.settings.about.AboutAppActivity_MembersInjector;
import com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocaleActivity;
import com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocaleActivity_MembersInjector;
import com.bratevan.net.repositories.changeapplocale.ChangeAppLocaleRepository;
import com.bratevan.net.repositories.innernotifications.InnerNotificationsRepository;
import com.bratevan.net.repositories.invitefriends.InviteFriendsRepository;
import com.bratevan.net.repositories.main.welcome.MainWelcomeRepository;
import com.bratevan.net.repositories.myprofile.confirmsocialnetwork.ConfirmSocialNetworkRepository;
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository;
import com.bratevan.net.services.firebase.MyFirebaseMessagingService;
import com.bratevan.net.services.firebase.MyFirebaseMessagingService_MembersInjector;
import com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment;
import com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment_MembersInjector;
import com.bratevan.net.data.application.SystemSettingsDataStore;
import com.bratevan.net.data.database.AppDatabase;
import com.bratevan.net.data.settings.developer.restlogging.LpRestLoggingDataStore;
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequestsDao;
import com.bratevan.net.data.settings.developer.restlogging.RestLoggingDataStore;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.domain.HostProvider;
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;
import com.bratevan.net.business.myprofile.highlightedmember.HighlightedMemberInteractor;
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberConfirmFragment;
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment;
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment_MembersInjector;
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberInfoFragment;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.bratevan.net.business.chat.ChatInteractor;
import com.bratevan.net.business.chat.readyphrases.ReadyPhrasesInteractor;
import com.bratevan.net.business.chat.uploadimage.ChatUploadImageServiceInteractor;
import com.bratevan.net.data.chat.ChatApiService;
import com.bratevan.net.data.chat.ChatImagesApiService;
import com.bratevan.net.data.chat.readyphrases.ReadyPhrasesApiService;
import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiService;
import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiServiceOld;
import com.bratevan.net.data.common.DisplayParametersData;
import com.bratevan.net.data.common.DisplayParametersDataImpl;
import com.bratevan.net.data.myprofile.AboutMyProfileData;
import com.bratevan.net.data.myprofile.AboutMyProfileDataImpl;
import com.bratevan.net.data.myprofile.MyProfileApiService;
import com.bratevan.net.models.mappers.myprofile.VerificationEmailMapper;
import com.bratevan.net.repositories.myprofile.MyProfileRepository;
import com.bratevan.net.data.neweventscounter.NewEventsCounterApiService;
import com.bratevan.net.data.neweventscounter.NewEventsCounterDataStoreFactory;
import com.bratevan.net.data.profile.ProfileApiService;
import com.bratevan.net.di.chat.ChatComponent;
import com.bratevan.net.di.chat.ChatModule;
import com.bratevan.net.di.chat.ChatModule_ProvideChatImageCacheControlFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideChatImageCheckExistMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideChatImageUrlFactoryFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideChatInteractorFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideChatRepositoryFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideChatRestrictionsResourcesProviderFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideChatRestrictionsUiMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideChatUploadImageRepositoryFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideDeleteMessageMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideEditMessageMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideImageMessagesAccessStatusMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideMarkAllMessagesAsReadResultMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideMessageMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideMessageUiMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideMyProfileRepositoryFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideOnlineStatusMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideOnlyStatusResultMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvidePortionMessagesMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideProfileRepositoryFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideSendMessageMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideUnsetMessagesDataStoreFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideUserInteractionStatusMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideUserProfileMapperFactory;
import com.bratevan.net.di.chat.ChatModule_ProvideVerificationEmailMapperFactory;
import com.bratevan.net.di.chat.uploadimage.ChatUploadImageServiceModule_ProvideChatImageCheckExistMapperFactory;
import com.bratevan.net.di.chat.uploadimage.ChatUploadImageServiceModule_ProvideChatUploadImageRepositoryFactory;
import com.bratevan.net.di.chat.uploadimage.ChatUploadImageServiceModule_ProvideInteractorFactory;
import com.bratevan.net.di.chat.uploadimage.ChatUploadImageServiceModule_ProvideMessageMapperFactory;
import com.bratevan.net.di.chat.uploadimage.ChatUploadImageServiceModule_ProvideSendMessageMapperFactory;
import com.bratevan.net.di.chat.readyphrases.ReadyPhrasesModule_ProvideInteractorFactory;
import com.bratevan.net.di.chat.readyphrases.ReadyPhrasesModule_ProvideReadyPhraseMapperFactory;
import com.bratevan.net.di.chat.readyphrases.ReadyPhrasesModule_ProvideReadyPhrasesRepositoryFactory;
import com.bratevan.net.di.chat.readyphrases.ReadyPhrasesComponent;
import com.bratevan.net.di.chat.readyphrases.ReadyPhrasesModule;
import com.bratevan.net.di.chat.uploadimage.ChatUploadImageServiceComponent;
import com.bratevan.net.di.chat.uploadimage.ChatUploadImageServiceModule;
import com.bratevan.net.models.mappers.chat.ChatRestrictionsUiMapper;
import com.bratevan.net.models.mappers.chat.MessageUiMapper;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;
import com.bratevan.net.models.mappers.neweventscounter.NewEventsCounterMapper;
import com.bratevan.net.presentation.chat.ChatActivity;
import com.bratevan.net.presentation.chat.ChatActivity_MembersInjector;
import com.bratevan.net.presentation.chat.ChatUploadImageService;
import com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesDialogFragment;
import com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesDialogFragment_MembersInjector;
import com.bratevan.net.presentation.common.AppSchedulersProvider;
import com.bratevan.net.repositories.chat.ChatRepository;
import com.bratevan.net.repositories.neweventscounter.NewEventsCounterRepository;
import com.bratevan.net.repositories.user.UserRepository;
import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import com.bratevan.net.business.main.MainInteractor;
import com.bratevan.net.di.application.retrofit.RetrofitModule_ProvideAdApiServiceFactory;
import com.bratevan.net.models.mappers.advertising.AdvertisingMapper;
import com.bratevan.net.business.splashscreen.SplashInteractor;
import com.bratevan.net.data.permissions.PermissionsDataStoreImpl;
import com.bratevan.net.data.subscription.SubscriptionButtonDynamicTitleDataSource;
import com.bratevan.net.di.main.MainComponent;
import com.bratevan.net.di.main.MainModule;
import com.bratevan.net.business.profile.ProfileInteractor;
import com.bratevan.net.data.profile.ProfileApiService;
import com.bratevan.net.di.profile.ProfileComponent;
import com.bratevan.net.di.profile.ProfileModule;
import com.bratevan.net.models.mappers.myprofile.UserInteractionStatusMapper;
import com.bratevan.net.ui.activities.ProfileActivity;
import com.bratevan.net.ui.activities.ProfileActivity_MembersInjector;
import com.bratevan.net.business.gameofsympathy.GameOfSympathyInteractorKt;
import com.bratevan.net.business.likematch.LikeMatchInteractor;
import com.bratevan.net.business.myprofile.topmember.TopMemberInteractor;
import com.bratevan.net.business.sendinggift.SendingGiftInteractor;
import com.bratevan.net.di.gameofsympathy.GameOfSympathyComponent;
import com.bratevan.net.di.gameofsympathy.GameOfSympathyModule;
import com.bratevan.net.di.likematch.LikeMatchComponent;
import com.bratevan.net.di.likematch.LikeMatchModule;
import com.bratevan.net.di.myprofile.topmember.TopMemberComponent;
import com.bratevan.net.di.myprofile.topmember.TopMemberModule;
import com.bratevan.net.di.sendinggift.SendingGiftComponent;
import com.bratevan.net.di.sendinggift.SendingGiftModule;
import com.bratevan.net.presentation.likematch.LikeMatchDialogFragment;
import com.bratevan.net.presentation.likematch.LikeMatchDialogFragment_MembersInjector;
import com.bratevan.net.ui.fragments.main.GameOfSympathyFragment;
import com.bratevan.net.ui.fragments.main.GameOfSympathyFragment_MembersInjector;
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment;
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment_MembersInjector;
import com.bratevan.net.ui.fragments.main.TopMemberDialogFragment;
import com.bratevan.net.ui.fragments.main.TopMemberDialogFragment_MembersInjector;
import com.bratevan.net.di.main.popups.PopupsComponent;
import com.bratevan.net.di.main.popups.PopupsModule;
import com.bratevan.net.di.main.popups.trialtariff.TrialTariffPopupComponent;
import com.bratevan.net.di.main.popups.trialtariff.TrialTariffPopupModule;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffDialogFragment;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffDialogFragment_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupViewModelFactory;
import com.bratevan.net.repositories.inappbilling.IabOnBoardService;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;
import com.bratevan.net.repositories.main.popups.PopupsRepository;
import com.bratevan.net.repositories.user.UserRepository;
import com.bratevan.net.services.PopupsService;
import com.bratevan.net.services.PopupsService_MembersInjector;
import com.bratevan.net.di.main.MainModule_ProvideInteractorFactory;
import com.bratevan.net.di.main.MainModule_ProvideOnlyStatusResultMapperFactory;
import com.bratevan.net.di.main.MainModule_ProvidePushNotificationsRepositoryFactory;
import com.bratevan.net.di.main.MainModule_ProvideSendPushNotificationsTokenMapperFactory;
import com.bratevan.net.di.splashscreen.SplashComponent;
import com.bratevan.net.di.splashscreen.SplashModule;
import com.bratevan.net.di.splashscreen.SplashModule_ProvideCheckForUpdateMapperFactory;
import com.bratevan.net.di.splashscreen.SplashModule_ProvideInteractorFactory;
import com.bratevan.net.di.splashscreen.SplashModule_ProvideSplashApiServiceFactory;
import com.bratevan.net.di.splashscreen.SplashModule_ProvideSplashRepositoryFactory;
import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.presentation.main.MainActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupStarter;
import com.bratevan.net.repositories.permissions.PermissionsRepository;
import com.bratevan.net.ui.activities.SplashActivity;
import com.bratevan.net.ui.activities.SplashActivity_MembersInjector;
import belrevia.feature.server_driven_app_config.impl.data.ServerDrivenAppConfigDataSourceImpl;
import belrevia.core.network.api.app_config.AppConfigApiService;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the builder entry point and, as nested classes, the implementations of AppComponent and
 * its child components. Those implementations are private, so outside code reaches them only
 * through the AppComponent that Builder.build returns and through the interfaces its methods
 * return.
 */
@DaggerGenerated
public final class DaggerAppComponent {
    /**
     * Returns a new Builder on every call, so two callers never share module settings; no graph
     * object exists until build is called on the returned builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable collector for the two modules AppComponentImpl needs. Each setter rejects null at
     * once through Preconditions.checkNotNull, so a missing module shows up as a
     * NullPointerException at the setter rather than later inside a provider. Calling a setter
     * twice keeps the last module passed.
     */
    public static final class Builder {
        private AppModule appModule;

        private RetrofitModule retrofitModule;

        private Builder() {}

        /**
         * Stores the module whose provide methods back most app-wide bindings (context,
         * preferences, locale, router, database, ads); returning this lets setter calls be chained
         * before build.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Stores the module used for Retrofit-based API services, such as remote debug, push
         * notifications, edit profile and confirm social network, and for the ad, profile and
         * event tracker services that child scopes build by hand.
         */
        public Builder retrofitModule(RetrofitModule retrofitModule) {
            this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
            return this;
        }

        /**
         * Both modules are required: checkBuilderRequirement throws IllegalStateException naming
         * the first class still unset, checking appModule before retrofitModule. Every successful
         * call constructs a separate AppComponentImpl, so building twice yields two graphs whose
         * singletons, for example CoreNetworkApi or Router, are not shared between them.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(retrofitModule, RetrofitModule.class);
            return new AppComponentImpl(appModule, retrofitModule);
        }
    }

    /**
     * Root scope of the graph. It keeps the two modules for SwitchingProvider to call, one cached
     * provider per app-wide binding, and the lazily built ChatApiServices bundle. Child components
     * receive this instance and read its provider fields and modules directly when they need
     * app-wide objects.
     */
    private static final class AppComponentImpl implements AppComponent {
        private final AppModule appModule;

        private final RetrofitModule retrofitModule;

        /**
         * Self reference handed to every SwitchingProvider and child component, so that they
         * resolve modules and sibling providers through this one graph instead of building their
         * own copies.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * The provider fields use the raw Provider type, so get() returns Object and every reader
         * casts to the bound type. The cast is checked only at run time: a field wired to the
         * wrong id would fail with ClassCastException at its first use, not when the graph is
         * built.
         */
        Provider contextHolderProvider;

        Provider appContextProvider;

        Provider userCommandProvider;

        Provider persistentDataPreferencesProvider;

        Provider aboutAppStringResourcesProviderProvider;

        Provider brateVanApplicationProvider;

        Provider activityLifecycleProcessingProvider;

        Provider globalNewsDataSourceProvider;

        Provider appLocaleStateProvider;

        Provider aboutAppDataStoreProvider;

        Provider routerProvider;

        Provider coreNetworkApiProvider;

        Provider remoteDebugApiServiceProvider;

        Provider remoteDebugDataSourceProvider;

        Provider systemSettingsDataStoreProvider;

        Provider privateApplicationSettingsRepositoryProvider;

        Provider schedulersProviderProvider;

        Provider confirmSocialNetworkApiServiceProvider;

        Provider myProfileDataStoreProvider;

        Provider myProfileDataSourceProvider;

        Provider appDatabaseProvider;

        Provider networkHostDataStoreProvider;

        Provider chatStringResourcesProviderProvider;

        Provider pushNotificationsApiServiceProvider;

        Provider userPreferencesProvider;

        Provider pushNotificationChannelsDataStoreProvider;

        Provider editProfileApiServiceProvider;

        Provider restLoggingDataStoreProvider;


        Provider appSettingsDataSourceProvider;

        Provider popupStarterProvider;

        /**
         * The modules are stored before initialize and initialize2 run, because
         * SwitchingProvider.get reads appComponentImpl.appModule and retrofitModule. The two
         * initialize methods only create DoubleCheck wrappers and build nothing, so the
         * constructor does little work and every real object is made on the first get() that needs
         * it.
         */
        AppComponentImpl(AppModule appModuleParam, RetrofitModule retrofitModuleParam) {
            this.appModule = appModuleParam;
            this.retrofitModule = retrofitModuleParam;
            initialize(appModuleParam, retrofitModuleParam);
            initialize2(appModuleParam, retrofitModuleParam);
        }

        /**
         * Each field receives a DoubleCheck around a SwitchingProvider whose id selects the case
         * in get(). The id must match the field's type because readers cast the result:
         * routerProvider uses id 10 and contextHolderProvider id 1, for example. Assignment order
         * does not matter, since no provider is read before the constructor returns, so ids can
         * appear here as 1, 3, 2 and so on.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final AppModule appModuleParam, final RetrofitModule retrofitModuleParam) {
            this.contextHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
            this.appContextProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
            this.userCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
            this.persistentDataPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
            this.aboutAppStringResourcesProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
            this.brateVanApplicationProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
            this.activityLifecycleProcessingProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
            this.globalNewsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
            this.appLocaleStateProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
            this.aboutAppDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
            this.routerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
            this.coreNetworkApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
            this.remoteDebugApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
            this.remoteDebugDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
            this.systemSettingsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
            this.privateApplicationSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
            this.schedulersProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));
            this.confirmSocialNetworkApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
            this.myProfileDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
            this.myProfileDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
            this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));
            this.networkHostDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));
            this.chatStringResourcesProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 22));
            this.pushNotificationsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 23));
            this.userPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 24));
        }

        /**
         * Continues the wiring with the ids from 25 up to 30 shown below; it runs right after
         * initialize in the constructor, so every provider field is set before any component
         * method can be called on this graph.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(final AppModule appModuleParam, final RetrofitModule retrofitModuleParam) {
            this.pushNotificationChannelsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 25));
            this.editProfileApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 26));
            this.restLoggingDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 27));
            this.appSettingsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 29));
            this.popupStarterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 30));
        }



        /**
         * Each call returns a new PushNotificationsComponentImpl with its own interactor,
         * repository and mapper caches, while the MyFirebaseMessagingService it injects still
         * receives this graph's single ActivityLifecycleProcessing. A null module throws
         * NullPointerException before anything is created.
         */
        @Override
        public PushNotificationsComponent pushNotificationsComponent(PushNotificationsModule pushNotificationsModule) {
            Preconditions.checkNotNull(pushNotificationsModule);
            return new PushNotificationsComponentImpl(appComponentImpl, pushNotificationsModule);
        }


        /**
         * Exposes the cached repository. The first call builds SystemSettingsDataStore (id 15)
         * from the app Context (id 3) and passes it to the repository (id 14); later calls, and
         * the child scopes that read the same provider (invisible member, highlighted member, like
         * match, top member, sending gift, inner notifications, in-app billing), all get that same
         * object.
         */
        @Override
        public PrivateApplicationSettingsRepository privateApplicationSettingsRepository() {
            return (PrivateApplicationSettingsRepository) privateApplicationSettingsRepositoryProvider.get();
        }

        /**
         * Returns a new inner notifications scope. That scope creates its own
         * LongPollingRetrofitModule, so every call here also leads to a separate long-polling
         * OkHttpClient and Retrofit once the returned scope's interactor is first requested.
         */
        @Override
        public InnerNotificationsComponent innerNotificationsComponent(
                InnerNotificationsModule innerNotificationsModule) {
            Preconditions.checkNotNull(innerNotificationsModule);
            return new InnerNotificationsComponentImpl(appComponentImpl, innerNotificationsModule);
        }

        /**
         * The returned scope's interactor reads aboutAppDataStore from this graph, so the first
         * About screen injection may be the point where the AppLocaleState chain at id 6,
         * including BrateVanApplication, is first created.
         */
        @Override
        public AboutAppComponent aboutAppComponent(AboutAppModule aboutAppModule) {
            Preconditions.checkNotNull(aboutAppModule);
            return new AboutAppComponentImpl(appComponentImpl, aboutAppModule);
        }



        /**
         * A null module is rejected before the scope exists; the scope keeps the module only to
         * call provideHighlightedMemberInteractor when the bold member dialog is first injected.
         */
        @Override
        public HighlightedMemberComponent highlightedMemberComponent(
                HighlightedMemberModule highlightedMemberModule) {
            Preconditions.checkNotNull(highlightedMemberModule);
            return new HighlightedMemberComponentImpl(appComponentImpl, highlightedMemberModule);
        }

        /**
         * Returns the app-wide AboutAppDataStore (id 0). Its first build pulls ContextHolder,
         * UserCommand, PersistentDataPreferences_, AboutAppStringResourcesProvider and
         * AppLocaleState, so calling this can be where the application object and its lifecycle
         * and news sources are created.
         */
        @Override
        public AboutAppDataStore aboutAppDataStore() {
            return (AboutAppDataStore) aboutAppDataStoreProvider.get();
        }

        /**
         * Returns a new invite friends scope per call; its repository reads this graph's
         * MyProfileDataStore (id 18), which in turn depends on UserCommand and therefore on the
         * app Context.
         */
        @Override
        public InviteFriendsComponent inviteFriendsComponent(InviteFriendsModule inviteFriendsModule) {
            Preconditions.checkNotNull(inviteFriendsModule);
            return new InviteFriendsComponentImpl(appComponentImpl, inviteFriendsModule);
        }

        /**
         * Returns a new invisible member scope per call; its interactor is cached in that scope,
         * while PrivateApplicationSettingsRepository, GlobalNewsDataSource and SchedulersProvider
         * come from this graph.
         */
        @Override
        public InvisibleMemberComponent invisibleMemberComponent(
                InvisibleMemberModule invisibleMemberModule) {
            Preconditions.checkNotNull(invisibleMemberModule);
            return new InvisibleMemberComponentImpl(appComponentImpl, invisibleMemberModule);
        }

        /**
         * Returns a new welcome scope per call. Within one returned scope the welcome activity and
         * its four fragments receive the same MainWelcomeViewModelFactory; two calls here give two
         * separate factories and two interactors.
         */
        @Override
        public MainWelcomeComponent mainWelcomeComponent(MainWelcomeModule mainWelcomeModule) {
            Preconditions.checkNotNull(mainWelcomeModule);
            return new MainWelcomeComponentImpl(appComponentImpl, mainWelcomeModule);
        }

        /**
         * Returns a new locale change scope per call; its repository combines this graph's
         * AppLocaleState with PushNotificationChannelsDataStore (id 25), so both exist once the
         * scope's interactor is requested.
         */
        @Override
        public ChangeAppLocaleComponent changeAppLocaleComponent(
                ChangeAppLocaleModule changeAppLocaleModule) {
            Preconditions.checkNotNull(changeAppLocaleModule);
            return new ChangeAppLocaleComponentImpl(appComponentImpl, changeAppLocaleModule);
        }

        /**
         * Returns a new confirm social network scope per call. Its API service is the app-wide one
         * (id 17) built over CoreNetworkApi, while the config store, mapper and preferences source
         * are created inside the returned scope.
         */
        @Override
        public ConfirmSocialNetworkComponent confirmSocialNetworkComponent(
                ConfirmSocialNetworkModule confirmSocialNetworkModule) {
            Preconditions.checkNotNull(confirmSocialNetworkModule);
            return new ConfirmSocialNetworkComponentImpl(appComponentImpl, confirmSocialNetworkModule);
        }

        /**
         * The returned scope has no provider fields: it builds its interactor by hand on the first
         * inject and keeps it in a field, so the module passed here is used only at that moment.
         */
        @Override
        public GameOfSympathyComponent gameOfSympathyComponent(GameOfSympathyModule gameOfSympathyModule) {
            Preconditions.checkNotNull(gameOfSympathyModule);
            return new GameOfSympathyComponentImpl(appComponentImpl, gameOfSympathyModule);
        }

        @Override
        public LikeMatchComponent likeMatchComponent(LikeMatchModule likeMatchModule) {
            Preconditions.checkNotNull(likeMatchModule);
            return new LikeMatchComponentImpl(appComponentImpl, likeMatchModule);
        }

        @Override
        public TopMemberComponent topMemberComponent(TopMemberModule topMemberModule) {
            Preconditions.checkNotNull(topMemberModule);
            return new TopMemberComponentImpl(appComponentImpl, topMemberModule);
        }

        @Override
        public ProfileComponent profileComponent(ProfileModule profileModule) {
            Preconditions.checkNotNull(profileModule);
            return new ProfileComponentImpl(appComponentImpl, profileModule);
        }

        /**
         * The only factory here with no parameter: it constructs a SendingGiftModule itself, so
         * callers cannot supply a configured module and there is no null check.
         */
        @Override
        public SendingGiftComponent sendingGiftComponent() {
            return new SendingGiftComponentImpl(appComponentImpl, new SendingGiftModule());
        }

        @Override
        public PopupsComponent popupsComponent(PopupsModule popupsModule) {
            Preconditions.checkNotNull(popupsModule);
            return new PopupsComponentImpl(appComponentImpl, popupsModule);
        }

        @Override
        public TrialTariffPopupComponent trialTariffPopupComponent(TrialTariffPopupModule trialTariffPopupModule) {
            Preconditions.checkNotNull(trialTariffPopupModule);
            return new TrialTariffPopupComponentImpl(appComponentImpl, trialTariffPopupModule);
        }

        @Override
        public SplashComponent splashComponent(SplashModule splashModule) {
            Preconditions.checkNotNull(splashModule);
            return new SplashComponentImpl(appComponentImpl, splashModule);
        }

        @Override
        public MainComponent mainComponent(MainModule mainModule) {
            Preconditions.checkNotNull(mainModule);
            return new MainComponentImpl(appComponentImpl, mainModule);
        }

        @Override
        public ChatComponent chatComponent(ChatModule chatModule) {
            Preconditions.checkNotNull(chatModule);
            return new ChatComponentImpl(appComponentImpl, chatModule);
        }

        @Override
        public ReadyPhrasesComponent readyPhrasesComponent(ReadyPhrasesModule readyPhrasesModule) {
            Preconditions.checkNotNull(readyPhrasesModule);
            return new ReadyPhrasesComponentImpl(appComponentImpl, readyPhrasesModule);
        }

        @Override
        public ChatUploadImageServiceComponent chatUploadImageServiceComponent(
                ChatUploadImageServiceModule chatUploadImageServiceModule) {
            Preconditions.checkNotNull(chatUploadImageServiceModule);
            return new ChatUploadImageServiceComponentImpl(appComponentImpl, chatUploadImageServiceModule);
        }

        @Override
        public InAppBillingComponent inAppBillingComponent(InAppBillingModule inAppBillingModule) {
            Preconditions.checkNotNull(inAppBillingModule);
            return new InAppBillingComponentImpl(appComponentImpl, inAppBillingModule);
        }

        /**
         * The member's own profile calls (my profile screen), over the chat's MyProfileApiService.
         */
        @Override
        public MyProfileRepository myProfileRepository() {
            // Not cached: every call makes a new MyProfileRepository and VerificationEmailMapper.
            // It does force the shared bundle through chatApiServices(), so the first call may
            // create the chat's Retrofit services, database handle and repositories as a side
            // effect.
            return new MyProfileRepository(chatApiServices().myProfileApiService, new VerificationEmailMapper());
        }

        /**
         * The chat's objects that the app graph holds once (the chat's API services over the core
         * Retrofit, whose interceptor sends every call to the host setting, uploads to its upload
         * address).
         */
        ChatApiServices chatApiServices() {
            // The bundle is created on the first call only, reading CoreNetworkApi, the app
            // Context and UserCommand from their providers. Later calls from myProfileRepository,
            // ChatComponentImpl, ReadyPhrasesComponentImpl and ChatUploadImageServiceComponentImpl
            // return the same object, so those all use one set of API services and one
            // AppSchedulersProvider.
            if (chatApiServices == null) {
                chatApiServices = new ChatApiServices(
                        ((CoreNetworkApi) coreNetworkApiProvider.get()).getRetrofit(),
                        (Context) appContextProvider.get(),
                        (UserCommand) userCommandProvider.get());
            }
            return chatApiServices;
        }

        /**
         * Null until chatApiServices() first runs; that method is the only writer shown.
         */
        private ChatApiServices chatApiServices;

        /**
         * One class serves all app-wide bindings: get() switches on the id fixed at construction
         * and calls the matching module method, reading its inputs through the graph's cached
         * providers. Because the inputs are DoubleCheck providers too, a request builds only what
         * is still missing; for example id 0 reuses the ContextHolder already made for id 5 rather
         * than calling provideContextHolder again.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl1, int id) {
                this.appComponentImpl = appComponentImpl1;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Every case wraps the module result in checkNotNullFromProvides, so a provide
                // method returning null fails here with NullPointerException instead of handing
                // null to a consumer. When get() throws, the surrounding DoubleCheck stores
                // nothing and the next read tries again.
                switch (id) {
                    case 0: // com.bratevan.net.data.settings.about.AboutAppDataStore
                     {
                        // Arguments are evaluated left to right, so a first request builds
                        // ContextHolder (1), then UserCommand (2, which first builds Context, 3),
                        // PersistentDataPreferences_ (4), AboutAppStringResourcesProvider (5,
                        // reusing 1 and 2) and AppLocaleState (6) before provideAboutAppDataStore
                        // runs.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideAboutAppDataStore((ContextHolder) appComponentImpl.contextHolderProvider.get(), (UserCommand) appComponentImpl.userCommandProvider.get(), (PersistentDataPreferences_) appComponentImpl.persistentDataPreferencesProvider.get(), (AboutAppStringResourcesProvider) appComponentImpl.aboutAppStringResourcesProviderProvider.get(), (AppLocaleState) appComponentImpl.appLocaleStateProvider.get()));
                    }

                    case 1: // com.bratevan.net.ContextHolder
                     {
                        // No inputs: the module alone supplies the holder, which the About, chat
                        // strings, invite friends, welcome strings and push channel bindings, plus
                        // AboutAppActivity, then share.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideContextHolder());
                    }

                    case 2: // com.bratevan.net.utils.command.UserCommand
                     {
                        // UserCommand depends on the app Context from id 3, so the first request
                        // for it builds Context first. App bindings 0, 5, 6 and 18 and the
                        // hand-built chat, trial tariff, confirm social network and chat
                        // restriction objects read this same UserCommand.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideUserCommand((Context) appComponentImpl.appContextProvider.get()));
                    }

                    case 3: // android.content.Context
                     {
                        // Root of the Context-based bindings: UserCommand, both preference stores,
                        // system settings and, in child scopes, ads, popups, permissions and
                        // billing objects all receive this one Context.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideAppContext());
                    }

                    case 4: // com.bratevan.net.utils.prefs.PersistentDataPreferences_
                     {
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.providePersistentDataPreferences((Context) appComponentImpl.appContextProvider.get()));
                    }

                    case 5: // com.bratevan.net.data.settings.about.AboutAppStringResourcesProvider
                     {
                        // Receives the same ContextHolder and UserCommand instances that id 0
                        // later gets, because both cases read the cached providers rather than
                        // calling the module again.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideAboutAppStringResourcesProvider((ContextHolder) appComponentImpl.contextHolderProvider.get(), (UserCommand) appComponentImpl.userCommandProvider.get()));
                    }

                    // AppLocaleState needs five inputs (application, UserCommand,
                    // ActivityLifecycleProcessing, PersistentDataPreferences_ and
                    // GlobalNewsDataSource) and is read by AboutAppDataStore, the locale change
                    // repository and SplashActivity, so any of those can trigger this whole build.
                    case 6: // com.bratevan.net.data.applocale.AppLocaleState
                     {
                        // BrateVanApplication (id 7) is reached here directly and again through
                        // ActivityLifecycleProcessing and GlobalNewsDataSource, yet it is built
                        // only once because its provider is cached.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideAppLocaleState((BrateVanApplication) appComponentImpl.brateVanApplicationProvider.get(), (UserCommand) appComponentImpl.userCommandProvider.get(), (ActivityLifecycleProcessing) appComponentImpl.activityLifecycleProcessingProvider.get(), (PersistentDataPreferences_) appComponentImpl.persistentDataPreferencesProvider.get(), (GlobalNewsDataSource) appComponentImpl.globalNewsDataSourceProvider.get()));
                    }

                    case 7: // com.bratevan.net.BrateVanApplication
                     {
                        // Built from the module with no inputs; ids 6, 8 and 9 all receive this
                        // one application object through the cached provider.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideBrateVanApplication());
                    }

                    case 8: // belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
                     {
                        // Derived from the application object; AppLocaleState,
                        // MyFirebaseMessagingService and InnerNotificationService all receive this
                        // same instance.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideActivityLifecycleProcessing((BrateVanApplication) appComponentImpl.brateVanApplicationProvider.get()));
                    }

                    case 9: // belrevia.feature.app_events.api.domain.GlobalNewsDataSource
                     {
                        // Also derived from the application; inner notifications, its interactor,
                        // the invisible member dialog, the gift dialog and its interactor read
                        // this same instance.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideGlobalNewsDataSource((BrateVanApplication) appComponentImpl.brateVanApplicationProvider.get()));
                    }

                    case 10: // com.github.terrakok.cicerone.Router
                     {
                        // The Router is a graph-wide singleton with no inputs: MainWelcomeFragment
                        // and MainActivity receive the same object, so navigation from both goes
                        // through one router.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideRouter());
                    }

                    case 11: // com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource
                     {
                        // Requesting RemoteDebugDataSource (11) builds its API service (12), which
                        // in turn needs CoreNetworkApi (13); on first use the chain runs in that
                        // order and each step is cached.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideRemoteDebugDataSource((RemoteDebugApiService) appComponentImpl.remoteDebugApiServiceProvider.get()));
                    }

                    case 12: // com.bratevan.net.data.common.remotedebug.RemoteDebugApiService
                     {
                        // This case and ids 17, 23 and 26 call retrofitModule rather than
                        // appModule, each passing the one shared CoreNetworkApi.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.retrofitModule.provideRemoteDebugApiService((CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get()));
                    }

                    case 13: // belrevia.core.network.api.CoreNetworkApi
                     {
                        // CoreNetworkApi is the common network root: app bindings 12, 17, 23 and
                        // 26, the confirm long-polling service, the welcome API, and the
                        // hand-built chat, profile, popups, splash, main, trial tariff and billing
                        // services all start from this instance.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideCoreNetworkApi());
                    }

                    case 14: // belrevia.core.utils.domain.PrivateApplicationSettingsRepository
                     {
                        // The repository is built over SystemSettingsDataStore (15), so its first
                        // request also creates that store from the app Context.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.providePrivateApplicationSettingsRepository((SystemSettingsDataStore) appComponentImpl.systemSettingsDataStoreProvider.get()));
                    }

                    case 15: // belrevia.core.utils.domain.SystemSettingsDataStore
                     {
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideSystemSettingsDataStore((Context) appComponentImpl.appContextProvider.get()));
                    }

                    case 16: // belrevia.core.utils.SchedulersProvider
                     {
                        // The shared SchedulersProvider for most scopes. The chat bundle, splash,
                        // main and in-app billing scopes instead create their own
                        // AppSchedulersProvider objects, so those screens and the ready phrase and
                        // upload scopes do not receive this instance.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideSchedulersProvider());
                    }

                    case 17: // com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService
                     {
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.retrofitModule.provideConfirmSocialNetworkApiService((CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get()));
                    }

                    case 18: // com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStore
                     {
                        // MyProfileDataStore needs only UserCommand; the invite friends repository
                        // reads it.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideMyProfileDataStore((UserCommand) appComponentImpl.userCommandProvider.get()));
                    }

                    case 19: // belrevia.feature.my_profile_api.domain.MyProfileDataSource
                     {
                        // MyProfileDataSource has no inputs here; the welcome interactor and the
                        // inner notification interactor and message mapper all share it.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideMyProfileDataSource());
                    }

                    case 20: // belrevia.core.utils.database.AppDatabase
                     {
                        // This AppDatabase feeds RestLoggingDataStore (27) and the long-polling
                        // request DAO; the chat bundle obtains its database through
                        // AppDatabase.Companion.getInstance instead of this provider.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideAppDatabase());
                    }

                    case 21: // belrevia.core.utils.domain.HostProvider
                     {
                        // Bound as HostProvider; the long-polling Retrofit reads it when built.
                        // The chat bundle creates its own NetworkHostDataStore instead of using
                        // this one.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideNetworkHostDataStore());
                    }

                    case 22: // com.bratevan.net.data.chat.ChatStringResourcesProvider
                     {
                        // Chat strings depend only on ContextHolder; ChatActivity, the inner
                        // notification message mapper and the chat and upload message mappers
                        // receive this instance.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideChatStringResourcesProvider((ContextHolder) appComponentImpl.contextHolderProvider.get()));
                    }

                    case 23: // com.bratevan.net.data.pushnotifications.PushNotificationsApiService
                     {
                        // The push API service is shared by the push notifications scope's
                        // repository and the main scope's push repository.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.retrofitModule.providePushNotificationsApiService((CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get()));
                    }

                    case 24: // com.bratevan.net.utils.prefs.UserPreferences_
                     {
                        // UserPreferences_ is read by the push interactor and by the advertising
                        // config stores built in the profile and main scopes.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideUserPreferences((Context) appComponentImpl.appContextProvider.get()));
                    }

                    case 25: // com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
                     {
                        // Push channel data depends on ContextHolder and is read by the locale
                        // change repository and SplashActivity.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.providePushNotificationChannelsDataStore((ContextHolder) appComponentImpl.contextHolderProvider.get()));
                    }

                    case 26: // com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
                     {
                        // EditProfileApiService goes to the welcome repository, built over the
                        // shared CoreNetworkApi.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.retrofitModule.provideEditProfileApiService((CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get()));
                    }

                    case 27: // belrevia.core.utils.database.restlogging.RestLoggingDataStore
                     {
                        // Request logging storage depends on the database from id 20, so its first
                        // use also creates that database binding.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideRestLoggingDataStore((AppDatabase) appComponentImpl.appDatabaseProvider.get()));
                    }


                    case 29: // belrevia.feature.app_settings.api.domain.AppSettingsDataSource
                     {
                        // AppSettingsDataSource needs no inputs and is read by the welcome
                        // repository.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideAppSettingsDataSource());
                    }

                    case 30: // belrevia.feature.popups.api.domain.PopupStarter
                     {
                        // MainWelcomeFragment gets this PopupStarter, while MainActivity is handed
                        // a new TrialTariffPopupStarter on each inject, so the two do not share an
                        // instance.
                        return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.appModule.provideTrialTariffPopupStarter());
                    }

                    // Reached only if a provider field was wired with an id that has no case; the
                    // AssertionError carries that id.
                    default:     throw new AssertionError(id);
                }
            }
        }
    }



    /**
     * Scope for MyFirebaseMessagingService. Its four bindings form a chain: the interactor (0)
     * needs the repository (1), which needs the two mappers (2, 3) and the app's push API service;
     * the interactor also takes the app's UserPreferences_ and SchedulersProvider.
     */
    private static final class PushNotificationsComponentImpl implements PushNotificationsComponent {
        private final PushNotificationsModule pushNotificationsModule;

        private final AppComponentImpl appComponentImpl;

        /**
         * Self reference given to this scope's SwitchingProviders so their cases can read the
         * scope's module and local providers.
         */
        private final PushNotificationsComponentImpl pushNotificationsComponentImpl = this;

        PushNotificationsComponentImpl(AppComponentImpl appComponentImpl1,
                PushNotificationsModule pushNotificationsModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.pushNotificationsModule = pushNotificationsModuleParam;
            // initialize runs after the module is stored and only creates wrappers, so nothing in
            // the chain is built until inject asks for the interactor.
            initialize(pushNotificationsModuleParam);
        }

        @Override
        public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
            injectMyFirebaseMessagingService(myFirebaseMessagingService);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PushNotificationsModule pushNotificationsModuleParam) {
            // Ids here are local to this scope's SwitchingProvider: 2 and 3 are the mappers, 1 the
            // repository and 0 the interactor; they are unrelated to the app graph's ids of the
            // same value.
            this.onlyStatusResultMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, pushNotificationsComponentImpl, 2));
            this.sendPushNotificationsTokenMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, pushNotificationsComponentImpl, 3));
            this.pushNotificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, pushNotificationsComponentImpl, 1));
            this.pushNotificationsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, pushNotificationsComponentImpl, 0));
        }

        private MyFirebaseMessagingService injectMyFirebaseMessagingService(
                MyFirebaseMessagingService instance) {
            // Reading the interactor builds the local chain on the first inject; injecting another
            // service through the same scope reuses every object in it.
            MyFirebaseMessagingService_MembersInjector.injectPushNotificationsInteractor(instance, (PushNotificationsInteractor) pushNotificationsInteractorProvider.get());
            MyFirebaseMessagingService_MembersInjector.injectActivityLifecycleProcessing(instance, (ActivityLifecycleProcessing) appComponentImpl.activityLifecycleProcessingProvider.get());
            return instance;
        }

        /**
         * Declared after their first use, which Java allows for fields; initialize sets all four
         * before any inject call can read them.
         */
        Provider onlyStatusResultMapperProvider;

        Provider sendPushNotificationsTokenMapperProvider;

        Provider pushNotificationsRepositoryProvider;

        Provider pushNotificationsInteractorProvider;

        /**
         * Keeps both the app graph and this scope so a case can mix app-wide inputs, such as the
         * push API service, with scope-local mappers.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final PushNotificationsComponentImpl pushNotificationsComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl1,
                    PushNotificationsComponentImpl pushNotificationsComponentImpl1, int id) {
                this.appComponentImpl = appComponentImpl1;
                this.pushNotificationsComponentImpl = pushNotificationsComponentImpl1;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.bratevan.net.business.pushnotifications.PushNotificationsInteractor
                     {
                        // Needs the repository from this scope plus UserPreferences_ and
                        // SchedulersProvider from the app graph.
                        return (T) Preconditions.checkNotNullFromProvides(pushNotificationsComponentImpl.pushNotificationsModule.createInteractor((PushNotificationsRepository) pushNotificationsComponentImpl.pushNotificationsRepositoryProvider.get(), (UserPreferences_) appComponentImpl.userPreferencesProvider.get(), (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get()));
                    }

                    case 1: // com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository
                     {
                        // The API service comes from the app graph (id 23), the two mappers from
                        // this scope's ids 2 and 3.
                        return (T) Preconditions.checkNotNullFromProvides(pushNotificationsComponentImpl.pushNotificationsModule.createRepository((PushNotificationsApiService) appComponentImpl.pushNotificationsApiServiceProvider.get(), (OnlyStatusResultMapper) pushNotificationsComponentImpl.onlyStatusResultMapperProvider.get(), (SendPushNotificationsTokenMapper) pushNotificationsComponentImpl.sendPushNotificationsTokenMapperProvider.get()));
                    }

                    case 2: // com.bratevan.net.models.mappers.OnlyStatusResultMapper
                     {
                        return (T) Preconditions.checkNotNullFromProvides(pushNotificationsComponentImpl.pushNotificationsModule.createOnlyStatusResultMapper());
                    }

                    case 3: // com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper
                     {
                        return (T) Preconditions.checkNotNullFromProvides(pushNotificationsComponentImpl.pushNotificationsModule.createSendPushNotificationsTokenMapper());
                    }

                    default:     throw new AssertionError(id);
                }
            }
        }
    }


    /**
     * Scope for InnerNotificationService with its own long-polling stack: the request DAO (6)
     * feeds the logging store (5), which with the preferences source (7) makes the OkHttpClient
     * (4), then Retrofit (3) and the polling service (2). The confirm service (8) uses the app's
     * CoreNetworkApi instead. Mappers (10, 9) and the services form the repository (1) and the
     * interactor (0).
     */
    private static final class InnerNotificationsComponentImpl implements InnerNotificationsComponent {
        private final InnerNotificationsModule innerNotificationsModule;

        private final AppComponentImpl appComponentImpl;

        private final InnerNotificationsComponentImpl innerNotificationsComponentImpl = this;

        private final LongPollingRetrofitModule longPollingRetrofitModule;

        InnerNotificationsComponentImpl(AppComponentImpl appComponentImpl1,
                InnerNotificationsModule innerNotificationsModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.innerNotificationsModule = innerNotificationsModuleParam;
            // The long-polling module is created here instead of being passed in, so each scope
            // has its own module and therefore its own client, Retrofit and services once first
            // requested.
            this.longPollingRetrofitModule = new LongPollingRetrofitModule();
            initialize(innerNotificationsModuleParam);
        }

        @Override
        public void inject(InnerNotificationService innerNotificationService) {
            injectInnerNotificationService(innerNotificationService);
        }

        /**
         * Only wrappers are made; the first get on innerNotificationsInteractorProvider walks the
         * chain down to the DAO and the app database.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final InnerNotificationsModule innerNotificationsModuleParam) {
            this.lpRestRequestsDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, innerNotificationsComponentImpl, 6));
            this.lpRestLoggingDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, innerNotificationsComponentImpl, 5));
            this.userAppPreferencesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, innerNotificationsComponentImpl, 7));
            this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, innerNotificationsComponentImpl, 4));
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, innerNotificationsComponentImpl, 3));
            this.longPollingApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, innerNotificationsComponentImpl, 2));
            this.confirmLongPollingApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, innerNotificationsComponentImpl, 8));
            this.messageMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, innerNotificationsComponentImpl, 10));
            this.innerNotificationsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, innerNotificationsComponentImpl, 9));
            this.innerNotificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, innerNotificationsComponentImpl, 1));
            this.innerNotificationsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, innerNotificationsComponentImpl, 0));
        }

        /**
         * The interactor is scope-local; the news source, schedulers and lifecycle processing are
         * the app graph's shared instances.
         */
        private InnerNotificationService injectInnerNotificationService(
                InnerNotificationService instance) {
            InnerNotificationService_MembersInjector.injectInteractor(instance, (InnerNotificationsInteractor) innerNotificationsInteractorProvider.get());
            InnerNotificationService_MembersInjector.injectNewsDataSource(instance, (GlobalNewsDataSource) appComponentImpl.globalNewsDataSourceProvider.get());
            InnerNotificationService_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get());
            InnerNotificationService_MembersInjector.injectActivityLifecycleProcessing(instance, (ActivityLifecycleProcessing) appComponentImpl.activityLifecycleProcessingProvider.get());
            return instance;
        }

        Provider lpRestRequestsDaoProvider;

        Provider lpRestLoggingDataStoreProvider;

        Provider userAppPreferencesDataSourceProvider;

        Provider okHttpClientProvider;

        Provider retrofitProvider;

        Provider longPollingApiServiceProvider;

        Provider confirmLongPollingApiServiceProvider;

        Provider messageMapperProvider;

        Provider innerNotificationsMapperProvider;

        Provider innerNotificationsRepositoryProvider;

        Provider innerNotificationsInteractorProvider;

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final InnerNotificationsComponentImpl innerNotificationsComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl1,
                    InnerNotificationsComponentImpl innerNotificationsComponentImpl1, int id) {
                this.appComponentImpl = appComponentImpl1;
                this.innerNotificationsComponentImpl = innerNotificationsComponentImpl1;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.bratevan.net.business.innernotifications.InnerNotificationsInteractor
                     {
                        // These cases go through the modules' static factory helpers, passing the
                        // module as first argument, rather than calling the module and
                        // checkNotNullFromProvides inline as the app graph does. The interactor
                        // takes six inputs, five from the app graph and the repository from this
                        // scope.
                        return (T) InnerNotificationsModule_ProvideInteractorFactory.innerNotificationsInteractor(innerNotificationsComponentImpl.innerNotificationsModule, (MyProfileDataSource) appComponentImpl.myProfileDataSourceProvider.get(), (InnerNotificationsRepository) innerNotificationsComponentImpl.innerNotificationsRepositoryProvider.get(), (PrivateApplicationSettingsRepository) appComponentImpl.privateApplicationSettingsRepositoryProvider.get(), (GlobalNewsDataSource) appComponentImpl.globalNewsDataSourceProvider.get(), (RemoteDebugDataSource) appComponentImpl.remoteDebugDataSourceProvider.get(), (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get());
                    }

                    case 1: // com.bratevan.net.repositories.innernotifications.InnerNotificationsRepository
                     {
                        // The repository joins the long-polling service (2) and the confirm
                        // service (8), which come from different Retrofit instances, with the
                        // notification mapper (9).
                        return (T) InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory.innerNotificationsRepository(innerNotificationsComponentImpl.innerNotificationsModule, (LongPollingApiService) innerNotificationsComponentImpl.longPollingApiServiceProvider.get(), (ConfirmLongPollingApiService) innerNotificationsComponentImpl.confirmLongPollingApiServiceProvider.get(), (InnerNotificationsMapper) innerNotificationsComponentImpl.innerNotificationsMapperProvider.get());
                    }

                    case 2: // com.bratevan.net.data.innernotification.LongPollingApiService
                     {
                        return (T) LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory.longPollingApiService(innerNotificationsComponentImpl.longPollingRetrofitModule, (Retrofit) innerNotificationsComponentImpl.retrofitProvider.get());
                    }

                    case 3: // retrofit2.Retrofit
                     {
                        // A Gson is made inline here rather than through a provider, but this case
                        // runs once per scope when it succeeds, because of its DoubleCheck, so one
                        // Gson is built per scope. The host input is the app's HostProvider (id
                        // 21).
                        return (T) LongPollingRetrofitModule_ProvideRetrofitFactory.retrofit(innerNotificationsComponentImpl.longPollingRetrofitModule, (OkHttpClient) innerNotificationsComponentImpl.okHttpClientProvider.get(), LongPollingRetrofitModule_ProvideGsonFactory.gson(innerNotificationsComponentImpl.longPollingRetrofitModule), (HostProvider) appComponentImpl.networkHostDataStoreProvider.get());
                    }

                    case 4: // okhttp3.OkHttpClient
                     {
                        // The client takes the logging store and the preferences source, both
                        // scope-local.
                        return (T) LongPollingRetrofitModule_ProvideOkHttpClientFactory.okHttpClient(innerNotificationsComponentImpl.longPollingRetrofitModule, (LpRestLoggingDataStore) innerNotificationsComponentImpl.lpRestLoggingDataStoreProvider.get(), (UserAppPreferencesDataSource) innerNotificationsComponentImpl.userAppPreferencesDataSourceProvider.get());
                    }

                    case 5: // belrevia.core.utils.database.restlogging.LpRestLoggingDataStore
                     {
                        return (T) LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory.lpRestLoggingDataStore(innerNotificationsComponentImpl.longPollingRetrofitModule, (LpRestRequestsDao) innerNotificationsComponentImpl.lpRestRequestsDaoProvider.get());
                    }

                    case 6: // belrevia.core.utils.database.restlogging.LpRestRequestsDao
                     {
                        // The DAO is obtained from the app-wide AppDatabase (id 20), so starting
                        // long polling also creates that database binding if needed.
                        return (T) LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory.lpRestRequestsDao(innerNotificationsComponentImpl.longPollingRetrofitModule, (AppDatabase) appComponentImpl.appDatabaseProvider.get());
                    }

                    case 7: // belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
                     {
                        return (T) LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory.userAppPreferencesDataSource(innerNotificationsComponentImpl.longPollingRetrofitModule);
                    }

                    case 8: // com.bratevan.net.data.innernotification.ConfirmLongPollingApiService
                     {
                        // Built from CoreNetworkApi rather than from the long-polling Retrofit
                        // above, so confirmations use the core network stack.
                        return (T) LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory.confirmLongPollingApiService(innerNotificationsComponentImpl.longPollingRetrofitModule, (CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get());
                    }

                    case 9: // com.bratevan.net.models.mappers.innernotifications.InnerNotificationsMapper
                     {
                        return (T) InnerNotificationsModule_ProvideInnerNotificationsMapperFactory.innerNotificationsMapper(innerNotificationsComponentImpl.innerNotificationsModule, (MessageMapper) innerNotificationsComponentImpl.messageMapperProvider.get());
                    }

                    case 10: // com.bratevan.net.models.mappers.chat.MessageMapper
                     {
                        // This MessageMapper belongs to the inner notification scope; the chat and
                        // upload scopes build separate MessageMapper objects.
                        return (T) InnerNotificationsModule_ProvideMessageMapperFactory.messageMapper(innerNotificationsComponentImpl.innerNotificationsModule, (ChatStringResourcesProvider) appComponentImpl.chatStringResourcesProviderProvider.get(), (MyProfileDataSource) appComponentImpl.myProfileDataSourceProvider.get());
                    }

                    default:     throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Scope for InviteFriendsDialogFragment: the string provider (2) and the app's
     * MyProfileDataStore form the repository (1), which with the app's schedulers forms the
     * interactor (0).
     */
    private static final class InviteFriendsComponentImpl implements InviteFriendsComponent {
        private final InviteFriendsModule inviteFriendsModule;

        private final AppComponentImpl appComponentImpl;

        private final InviteFriendsComponentImpl inviteFriendsComponentImpl = this;

        InviteFriendsComponentImpl(AppComponentImpl appComponentImpl1,
                InviteFriendsModule inviteFriendsModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.inviteFriendsModule = inviteFriendsModuleParam;
            initialize(inviteFriendsModuleParam);
        }

        @Override
        public void inject(InviteFriendsDialogFragment inviteFriendsDialogFragment) {
            injectInviteFriendsDialogFragment(inviteFriendsDialogFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final InviteFriendsModule inviteFriendsModuleParam) {
            this.inviteFriendsStringResourceProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, inviteFriendsComponentImpl, 2));
            this.inviteFriendsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, inviteFriendsComponentImpl, 1));
            this.inviteFriendsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, inviteFriendsComponentImpl, 0));
        }

        private InviteFriendsDialogFragment injectInviteFriendsDialogFragment(
                InviteFriendsDialogFragment instance) {
            // The fragment receives the scope's interactor and the app-wide schedulers.
            InviteFriendsDialogFragment_MembersInjector.injectInteractor(instance, (InviteFriendsInteractor) inviteFriendsInteractorProvider.get());
            InviteFriendsDialogFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get());
            return instance;
        }

        Provider inviteFriendsStringResourceProviderProvider;

        Provider inviteFriendsRepositoryProvider;

        Provider inviteFriendsInteractorProvider;

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final InviteFriendsComponentImpl inviteFriendsComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl1,
                    InviteFriendsComponentImpl inviteFriendsComponentImpl1, int id) {
                this.appComponentImpl = appComponentImpl1;
                this.inviteFriendsComponentImpl = inviteFriendsComponentImpl1;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.bratevan.net.business.invitefriends.InviteFriendsInteractor
                     {
                        return (T) Preconditions.checkNotNullFromProvides(inviteFriendsComponentImpl.inviteFriendsModule.createInteractor((InviteFriendsRepository) inviteFriendsComponentImpl.inviteFriendsRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get()));
                    }

                    case 1: // com.bratevan.net.repositories.invitefriends.InviteFriendsRepository
                     {
                        return (T) Preconditions.checkNotNullFromProvides(inviteFriendsComponentImpl.inviteFriendsModule.createRepository((MyProfileDataStore) appComponentImpl.myProfileDataStoreProvider.get(), (InviteFriendsStringResourceProvider) inviteFriendsComponentImpl.inviteFriendsStringResourceProviderProvider.get()));
                    }

                    case 2: // com.bratevan.net.data.invitefriends.InviteFriendsStringResourceProvider
                     {
                        return (T) Preconditions.checkNotNullFromProvides(inviteFriendsComponentImpl.inviteFriendsModule.createStringResourceProvider((ContextHolder) appComponentImpl.contextHolderProvider.get()));
                    }

                    default:     throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Scope for AboutAppActivity with a single cached binding, the interactor, built over the
     * app's AboutAppDataStore and SchedulersProvider.
     */
    private static final class AboutAppComponentImpl implements AboutAppComponent {
        private final AboutAppModule aboutAppModule;

        private final AppComponentImpl appComponentImpl;

        private final AboutAppComponentImpl aboutAppComponentImpl = this;

        AboutAppComponentImpl(AppComponentImpl appComponentImpl1,
                AboutAppModule aboutAppModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.aboutAppModule = aboutAppModuleParam;
            initialize(aboutAppModuleParam);
        }

        @Override
        public void inject(AboutAppActivity aboutAppActivity) {
            injectAboutAppActivity(aboutAppActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AboutAppModule aboutAppModuleParam) {
            this.aboutAppInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, aboutAppComponentImpl, 0));
        }

        /**
         * Three fields are set; only the interactor is scope-local, the schedulers and
         * ContextHolder being the app graph's singletons.
         */
        private AboutAppActivity injectAboutAppActivity(AboutAppActivity instance) {
            AboutAppActivity_MembersInjector.injectInteractor(instance, (AboutAppInteractor) aboutAppInteractorProvider.get());
            AboutAppActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get());
            AboutAppActivity_MembersInjector.injectContextHolder(instance, (ContextHolder) appComponentImpl.contextHolderProvider.get());
            return instance;
        }

        Provider aboutAppInteractorProvider;

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final AboutAppComponentImpl aboutAppComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl1,
                    AboutAppComponentImpl aboutAppComponentImpl1, int id) {
                this.appComponentImpl = appComponentImpl1;
                this.aboutAppComponentImpl = aboutAppComponentImpl1;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.bratevan.net.business.settings.about.AboutAppInteractor
                     {
                        return (T) Preconditions.checkNotNullFromProvides(aboutAppComponentImpl.aboutAppModule.provideInteractor((AboutAppDataStore) appComponentImpl.aboutAppDataStoreProvider.get(), (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get()));
                    }

                    default:     throw new AssertionError(id);
                }
            }
        }
    }


    /**
     * Scope for ChangeAppLocaleActivity: the repository (1) over the app's AppLocaleState and push
     * channel store, then the interactor (0) over that repository.
     */
    private static final class ChangeAppLocaleComponentImpl implements ChangeAppLocaleComponent {
        private final ChangeAppLocaleModule changeAppLocaleModule;

        private final AppComponentImpl appComponentImpl;

        private final ChangeAppLocaleComponentImpl changeAppLocaleComponentImpl = this;

        ChangeAppLocaleComponentImpl(AppComponentImpl appComponentImpl1,
                ChangeAppLocaleModule changeAppLocaleModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.changeAppLocaleModule = changeAppLocaleModuleParam;
            initialize(changeAppLocaleModuleParam);
        }

        @Override
        public void inject(ChangeAppLocaleActivity changeAppLocaleActivity) {
            injectChangeAppLocaleActivity(changeAppLocaleActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ChangeAppLocaleModule changeAppLocaleModuleParam) {
            this.changeAppLocaleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, changeAppLocaleComponentImpl, 1));
            this.changeAppLocaleInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, changeAppLocaleComponentImpl, 0));
        }

        private ChangeAppLocaleActivity injectChangeAppLocaleActivity(
                ChangeAppLocaleActivity instance) {
            ChangeAppLocaleActivity_MembersInjector.injectInteractor(instance, (ChangeAppLocaleInteractor) changeAppLocaleInteractorProvider.get());
            ChangeAppLocaleActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get());
            return instance;
        }

        Provider changeAppLocaleRepositoryProvider;

        Provider changeAppLocaleInteractorProvider;

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final ChangeAppLocaleComponentImpl changeAppLocaleComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl1,
                    ChangeAppLocaleComponentImpl changeAppLocaleComponentImpl1, int id) {
                this.appComponentImpl = appComponentImpl1;
                this.changeAppLocaleComponentImpl = changeAppLocaleComponentImpl1;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor
                     {
                        return (T) Preconditions.checkNotNullFromProvides(changeAppLocaleComponentImpl.changeAppLocaleModule.provideAppChangeLocaleInteractor((ChangeAppLocaleRepository) changeAppLocaleComponentImpl.changeAppLocaleRepositoryProvider.get()));
                    }

                    case 1: // com.bratevan.net.repositories.changeapplocale.ChangeAppLocaleRepository
                     {
                        return (T) Preconditions.checkNotNullFromProvides(changeAppLocaleComponentImpl.changeAppLocaleModule.createChangeAppLocaleRepository((AppLocaleState) appComponentImpl.appLocaleStateProvider.get(), (PushNotificationChannelsDataStore) appComponentImpl.pushNotificationChannelsDataStoreProvider.get()));
                    }

                    default:     throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Scope for the welcome flow. The API service (3) and strings (4) feed the repository (2),
     * which with the app's schedulers and MyProfileDataSource feeds the interactor (1), and that
     * feeds the view model factory (0) each welcome screen receives.
     */
    private static final class MainWelcomeComponentImpl implements MainWelcomeComponent {
        private final MainWelcomeModule mainWelcomeModule;

        private final AppComponentImpl appComponentImpl;

        private final MainWelcomeComponentImpl mainWelcomeComponentImpl = this;

        MainWelcomeComponentImpl(AppComponentImpl appComponentImpl1,
                MainWelcomeModule mainWelcomeModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.mainWelcomeModule = mainWelcomeModuleParam;
            initialize(mainWelcomeModuleParam);
        }

        @Override
        public void inject(GreetingsToUsersFragment greetingsToUsersFragment) {
            injectGreetingsToUsersFragment(greetingsToUsersFragment);
        }

        @Override
        public void inject(WhereILiveFragment whereILiveFragment) {
            injectWhereILiveFragment(whereILiveFragment);
        }

        @Override
        public void inject(IAmLookingForFragment iAmLookingForFragment) {
            injectIAmLookingForFragment(iAmLookingForFragment);
        }

        @Override
        public void inject(MainWelcomeFragment mainWelcomeFragment) {
            injectMainWelcomeFragment(mainWelcomeFragment);
        }

        @Override
        public void inject(MainWelcomeActivity mainWelcomeActivity) {
            // The activity's injection is done inline instead of through a private helper; it gets
            // the same cached factory as the fragments.
            MainWelcomeActivity_MembersInjector.injectViewModelFactory(mainWelcomeActivity, (MainWelcomeViewModelFactory) mainWelcomeViewModelFactoryProvider.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MainWelcomeModule mainWelcomeModuleParam) {
            this.mainWelcomeApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, mainWelcomeComponentImpl, 3));
            this.mainWelcomeStringResourcesProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, mainWelcomeComponentImpl, 4));
            this.mainWelcomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, mainWelcomeComponentImpl, 2));
            this.mainWelcomeInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, mainWelcomeComponentImpl, 1));
            this.mainWelcomeViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, mainWelcomeComponentImpl, 0));
        }

        private GreetingsToUsersFragment injectGreetingsToUsersFragment(
                GreetingsToUsersFragment instance) {
            GreetingsToUsersFragment_MembersInjector.injectViewModelFactory(instance, (MainWelcomeViewModelFactory) mainWelcomeViewModelFactoryProvider.get());
            return instance;
        }

        private WhereILiveFragment injectWhereILiveFragment(WhereILiveFragment instance) {
            WhereILiveFragment_MembersInjector.injectViewModelFactory(instance, (MainWelcomeViewModelFactory) mainWelcomeViewModelFactoryProvider.get());
            return instance;
        }

        private IAmLookingForFragment injectIAmLookingForFragment(IAmLookingForFragment instance) {
            IAmLookingForFragment_MembersInjector.injectViewModelFactory(instance, (MainWelcomeViewModelFactory) mainWelcomeViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Besides the factory, the welcome fragment receives the app-wide PopupStarter (id 30) and
         * Router (id 10).
         */
        private MainWelcomeFragment injectMainWelcomeFragment(MainWelcomeFragment instance) {
            MainWelcomeFragment_MembersInjector.injectViewModelFactory(instance, (MainWelcomeViewModelFactory) mainWelcomeViewModelFactoryProvider.get());
            MainWelcomeFragment_MembersInjector.injectPopupStarter(instance, (PopupStarter) appComponentImpl.popupStarterProvider.get());
            MainWelcomeFragment_MembersInjector.injectRouter(instance, (Router) appComponentImpl.routerProvider.get());
            return instance;
        }

        Provider mainWelcomeApiServiceProvider;

        Provider mainWelcomeStringResourcesProviderProvider;

        Provider mainWelcomeRepositoryProvider;

        Provider mainWelcomeInteractorProvider;

        Provider mainWelcomeViewModelFactoryProvider;

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final MainWelcomeComponentImpl mainWelcomeComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl1,
                    MainWelcomeComponentImpl mainWelcomeComponentImpl1, int id) {
                this.appComponentImpl = appComponentImpl1;
                this.mainWelcomeComponentImpl = mainWelcomeComponentImpl1;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.bratevan.net.presentation.main.welcome.MainWelcomeViewModelFactory
                     {
                        return (T) MainWelcomeModule_ProvideMainWelcomeViewModelFactoryFactory.mainWelcomeViewModelFactory(mainWelcomeComponentImpl.mainWelcomeModule, (MainWelcomeInteractor) mainWelcomeComponentImpl.mainWelcomeInteractorProvider.get(), (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get());
                    }

                    case 1: // com.bratevan.net.business.main.welcome.MainWelcomeInteractor
                     {
                        return (T) MainWelcomeModule_ProvideInteractorFactory.interactor(mainWelcomeComponentImpl.mainWelcomeModule, (MainWelcomeRepository) mainWelcomeComponentImpl.mainWelcomeRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get(), (MyProfileDataSource) appComponentImpl.myProfileDataSourceProvider.get());
                    }

                    case 2: // com.bratevan.net.repositories.main.welcome.MainWelcomeRepository
                     {
                        // The repository mixes two local inputs with two from the app graph:
                        // EditProfileApiService (26) and AppSettingsDataSource (29).
                        return (T) MainWelcomeModule_ProvideRepositoryFactory.repository(mainWelcomeComponentImpl.mainWelcomeModule, (MainWelcomeApiService) mainWelcomeComponentImpl.mainWelcomeApiServiceProvider.get(), (EditProfileApiService) appComponentImpl.editProfileApiServiceProvider.get(), (MainWelcomeStringResourcesProvider) mainWelcomeComponentImpl.mainWelcomeStringResourcesProviderProvider.get(), (AppSettingsDataSource) appComponentImpl.appSettingsDataSourceProvider.get());
                    }

                    case 3: // com.bratevan.net.data.main.welcome.MainWelcomeApiService
                     {
                        // The welcome API service is built from the app's CoreNetworkApi through
                        // the module helper.
                        return (T) MainWelcomeModule_ProvideMainWelcomeApiServiceFactory.mainWelcomeApiService(mainWelcomeComponentImpl.mainWelcomeModule, (CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get());
                    }

                    case 4: // com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProvider
                     {
                        return (T) MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory.mainWelcomeStringResourcesProvider(mainWelcomeComponentImpl.mainWelcomeModule, (ContextHolder) appComponentImpl.contextHolderProvider.get());
                    }

                    default:     throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Scope for ConfirmSocialNetworkDialogFragment: the config store (2), mapper (3) and app API
     * service (17) build the repository (1), which with schedulers and a scope-local preferences
     * source (4) builds the interactor (0).
     */
    private static final class ConfirmSocialNetworkComponentImpl implements ConfirmSocialNetworkComponent {
        private final ConfirmSocialNetworkModule confirmSocialNetworkModule;

        private final AppComponentImpl appComponentImpl;

        private final ConfirmSocialNetworkComponentImpl confirmSocialNetworkComponentImpl = this;

        ConfirmSocialNetworkComponentImpl(AppComponentImpl appComponentImpl1,
                ConfirmSocialNetworkModule confirmSocialNetworkModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.confirmSocialNetworkModule = confirmSocialNetworkModuleParam;
            initialize(confirmSocialNetworkModuleParam);
        }

        @Override
        public void inject(ConfirmSocialNetworkDialogFragment confirmSocialNetworkDialogFragment) {
            injectConfirmSocialNetworkDialogFragment(confirmSocialNetworkDialogFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ConfirmSocialNetworkModule confirmSocialNetworkModuleParam) {
            this.socialNetworkConfigDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, confirmSocialNetworkComponentImpl, 2));
            this.verifiedSocialNetworkMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, confirmSocialNetworkComponentImpl, 3));
            this.confirmSocialNetworkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, confirmSocialNetworkComponentImpl, 1));
            this.userAppPreferencesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, confirmSocialNetworkComponentImpl, 4));
            this.confirmSocialNetworkInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, confirmSocialNetworkComponentImpl, 0));
        }

        private ConfirmSocialNetworkDialogFragment injectConfirmSocialNetworkDialogFragment(
                ConfirmSocialNetworkDialogFragment instance) {
            ConfirmSocialNetworkDialogFragment_MembersInjector.injectInteractor(instance, (ConfirmSocialNetworkInteractor) confirmSocialNetworkInteractorProvider.get());
            ConfirmSocialNetworkDialogFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get());
            return instance;
        }

        Provider socialNetworkConfigDataStoreProvider;

        Provider verifiedSocialNetworkMapperProvider;

        Provider confirmSocialNetworkRepositoryProvider;

        Provider userAppPreferencesDataSourceProvider;

        Provider confirmSocialNetworkInteractorProvider;

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final ConfirmSocialNetworkComponentImpl confirmSocialNetworkComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl1,
                    ConfirmSocialNetworkComponentImpl confirmSocialNetworkComponentImpl1, int id) {
                this.appComponentImpl = appComponentImpl1;
                this.confirmSocialNetworkComponentImpl = confirmSocialNetworkComponentImpl1;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor
                     {
                        return (T) ConfirmSocialNetworkModule_ProvideInteractorFactory.interactor(confirmSocialNetworkComponentImpl.confirmSocialNetworkModule, (ConfirmSocialNetworkRepository) confirmSocialNetworkComponentImpl.confirmSocialNetworkRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get(), (UserAppPreferencesDataSource) confirmSocialNetworkComponentImpl.userAppPreferencesDataSourceProvider.get());
                    }

                    case 1: // com.bratevan.net.repositories.myprofile.confirmsocialnetwork.ConfirmSocialNetworkRepository
                     {
                        return (T) ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory.confirmSocialNetwork(confirmSocialNetworkComponentImpl.confirmSocialNetworkModule, (SocialNetworkConfigDataStore) confirmSocialNetworkComponentImpl.socialNetworkConfigDataStoreProvider.get(), (ConfirmSocialNetworkApiService) appComponentImpl.confirmSocialNetworkApiServiceProvider.get(), (VerifiedSocialNetworkMapper) confirmSocialNetworkComponentImpl.verifiedSocialNetworkMapperProvider.get());
                    }

                    case 2: // com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworkConfigDataStore
                     {
                        // The config store reads the app's UserCommand.
                        return (T) ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory.socialNetworkConfigDataStore(confirmSocialNetworkComponentImpl.confirmSocialNetworkModule, (UserCommand) appComponentImpl.userCommandProvider.get());
                    }

                    case 3: // com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks.VerifiedSocialNetworkMapper
                     {
                        return (T) ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory.verifiedSocialNetworkMapper(confirmSocialNetworkComponentImpl.confirmSocialNetworkModule);
                    }

                    case 4: // belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
                     {
                        // This preferences source is made by ConfirmSocialNetworkModule, separate
                        // from the one in the inner notification scope.
                        return (T) ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory.userAppPreferencesDataSource(confirmSocialNetworkComponentImpl.confirmSocialNetworkModule);
                    }

                    default:     throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Scope for InvisibleMemberDialogFragment holding only the interactor, built from the app's
     * settings repository and schedulers.
     */
    private static final class InvisibleMemberComponentImpl implements InvisibleMemberComponent {
        private final InvisibleMemberModule invisibleMemberModule;

        private final AppComponentImpl appComponentImpl;

        private final InvisibleMemberComponentImpl invisibleMemberComponentImpl = this;

        InvisibleMemberComponentImpl(AppComponentImpl appComponentImpl1,
                InvisibleMemberModule invisibleMemberModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.invisibleMemberModule = invisibleMemberModuleParam;
            initialize(invisibleMemberModuleParam);
        }

        @Override
        public void inject(InvisibleMemberDialogFragment invisibleMemberDialogFragment) {
            injectInvisibleMemberDialogFragment(invisibleMemberDialogFragment);
        }

        private void initialize(final InvisibleMemberModule invisibleMemberModuleParam) {
            this.invisibleMemberInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, invisibleMemberComponentImpl, 0));
        }

        private InvisibleMemberDialogFragment injectInvisibleMemberDialogFragment(
                InvisibleMemberDialogFragment instance) {
            // Besides its interactor the fragment gets the app's GlobalNewsDataSource and
            // SchedulersProvider.
            InvisibleMemberDialogFragment_MembersInjector.injectInteractor(instance, (InvisibleMemberInteractor) invisibleMemberInteractorProvider.get());
            InvisibleMemberDialogFragment_MembersInjector.injectNewsDataSource(instance, (GlobalNewsDataSource) appComponentImpl.globalNewsDataSourceProvider.get());
            InvisibleMemberDialogFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get());
            return instance;
        }

        Provider invisibleMemberInteractorProvider;

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final InvisibleMemberComponentImpl invisibleMemberComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl1,
                    InvisibleMemberComponentImpl invisibleMemberComponentImpl1, int id) {
                this.appComponentImpl = appComponentImpl1;
                this.invisibleMemberComponentImpl = invisibleMemberComponentImpl1;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor
                     {
                        return (T) Preconditions.checkNotNullFromProvides(invisibleMemberComponentImpl.invisibleMemberModule.provideInvisibleMemberInteractor((PrivateApplicationSettingsRepository) appComponentImpl.privateApplicationSettingsRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get()));
                    }

                    default:     throw new AssertionError(id);
                }
            }
        }
    }


    /**
     * Scope for the bold member dialogs; only HighlightedMemberInteractor is cached here (the info
     * and confirm pages inject nothing).
     */
    private static final class HighlightedMemberComponentImpl implements HighlightedMemberComponent {
        private final HighlightedMemberModule highlightedMemberModule;

        private final AppComponentImpl appComponentImpl;

        private final HighlightedMemberComponentImpl highlightedMemberComponentImpl = this;

        HighlightedMemberComponentImpl(AppComponentImpl appComponentImpl1,
                HighlightedMemberModule highlightedMemberModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.highlightedMemberModule = highlightedMemberModuleParam;
            initialize(highlightedMemberModuleParam);
        }

        @Override
        public void inject(BoldMemberDialogFragment boldMemberDialogFragment) {
            injectBoldMemberDialogFragment(boldMemberDialogFragment);
        }

        /**
         * Neither this method nor the confirm page's one reads a provider, so injecting those
         * pages does not create the interactor; it is built only when the dialog fragment itself
         * is injected.
         */
        @Override
        public void inject(BoldMemberInfoFragment boldMemberInfoFragment) {
        }

        @Override
        public void inject(BoldMemberConfirmFragment boldMemberConfirmFragment) {
        }

        private void initialize(final HighlightedMemberModule highlightedMemberModuleParam) {
            this.highlightedMemberInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, highlightedMemberComponentImpl, 0));
        }

        private BoldMemberDialogFragment injectBoldMemberDialogFragment(
                BoldMemberDialogFragment instance) {
            // The dialog gets the scope's interactor and the app-wide schedulers; the interactor
            // itself is built from the app's settings repository.
            BoldMemberDialogFragment_MembersInjector.injectHighlightedMemberInteractor(instance, (HighlightedMemberInteractor) highlightedMemberInteractorProvider.get());
            BoldMemberDialogFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get());
            return instance;
        }

        Provider highlightedMemberInteractorProvider;

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final HighlightedMemberComponentImpl highlightedMemberComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl1,
                    HighlightedMemberComponentImpl highlightedMemberComponentImpl1, int id) {
                this.appComponentImpl = appComponentImpl1;
                this.highlightedMemberComponentImpl = highlightedMemberComponentImpl1;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.bratevan.net.business.myprofile.highlightedmember.HighlightedMemberInteractor
                     {
                        return (T) Preconditions.checkNotNullFromProvides(highlightedMemberComponentImpl.highlightedMemberModule.provideHighlightedMemberInteractor((PrivateApplicationSettingsRepository) appComponentImpl.privateApplicationSettingsRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get()));
                    }

                    default:     throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * App-wide objects of the chat screens: the API services, the member's own data and the
     * stores the chat modules take from the app graph.
     */
    static final class ChatApiServices {
        /**
         * All fields are final and set once in the constructor; ChatComponentImpl,
         * ReadyPhrasesComponentImpl and ChatUploadImageServiceComponentImpl read them directly.
         */
        final ChatApiService chatApiService;
        final ChatImagesApiService chatImagesApiService;
        final ChatUploadImageApiService chatUploadImageApiService;
        final ChatUploadImageApiServiceOld chatUploadImageApiServiceOld;
        final ReadyPhrasesApiService readyPhrasesApiService;
        final MyProfileApiService myProfileApiService;
        final ProfileApiService profileApiService;
        final com.bratevan.net.presentation.common.SchedulersProvider schedulersProvider;
        final AboutMyProfileData aboutMyProfileData;
        final UserRepository userRepository;
        final NewEventsCounterRepository newEventsCounterRepository;
        final com.bratevan.net.data.database.AppDatabase appDatabase;
        final DisplayParametersData displayParametersData;
        final NetworkHostDataStore networkHostDataStore;

        /**
         * Every API service comes from the one Retrofit passed in, the core Retrofit from
         * CoreNetworkApi.getRetrofit. The schedulers, profile data, user repository, counters,
         * database handle, display parameters and host store are built here rather than read from
         * the app graph's providers.
         */
        ChatApiServices(Retrofit retrofit, Context context, UserCommand userCommand) {
            chatApiService = retrofit.create(ChatApiService.class);
            chatImagesApiService = retrofit.create(ChatImagesApiService.class);
            chatUploadImageApiService = retrofit.create(ChatUploadImageApiService.class);
            chatUploadImageApiServiceOld = retrofit.create(ChatUploadImageApiServiceOld.class);
            readyPhrasesApiService = retrofit.create(ReadyPhrasesApiService.class);
            myProfileApiService = retrofit.create(MyProfileApiService.class);
            profileApiService = retrofit.create(ProfileApiService.class);
            schedulersProvider = new AppSchedulersProvider();
            aboutMyProfileData = new AboutMyProfileDataImpl(userCommand);
            userRepository = new UserRepository(userCommand);
            // The counter repository gets its own NewEventsCounterApiService, created inline and
            // not kept as a field, plus a data store factory over the Context and a new mapper.
            newEventsCounterRepository = new NewEventsCounterRepository(
                    new NewEventsCounterDataStoreFactory(context),
                    retrofit.create(NewEventsCounterApiService.class),
                    new NewEventsCounterMapper());
            // The database comes from the static getInstance call with the app Context, not from
            // appDatabaseProvider.
            appDatabase = com.bratevan.net.data.database.AppDatabase.Companion.getInstance(context);
            displayParametersData = new DisplayParametersDataImpl(context);
            networkHostDataStore = new NetworkHostDataStore(context);
        }
    }

    /**
     * Scope of one chat (ChatActivity): its interactor, repositories and mappers are built once per
     * instance of this class.
     */
    private static final class ChatComponentImpl implements ChatComponent {
        private final ChatModule chatModule;

        private final AppComponentImpl appComponentImpl;

        /**
         * Scope-local caches, null until the first inject; the helper methods below fill them and
         * later ChatActivity injections through this instance reuse them.
         */
        private ChatInteractor chatInteractor;

        private MessageUiMapper messageUiMapper;

        private ChatRestrictionsUiMapper chatRestrictionsUiMapper;

        /**
         * Nothing is wired in the constructor; all construction happens in inject through the
         * helpers below.
         */
        ChatComponentImpl(AppComponentImpl appComponentImpl1, ChatModule chatModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.chatModule = chatModuleParam;
        }

        @Override
        public void inject(ChatActivity chatActivity) {
            injectChatActivity(chatActivity);
        }

        private ChatActivity injectChatActivity(ChatActivity instance) {
            // The shared bundle is fetched once per inject and passed to every helper, so they all
            // use the same API services and schedulers.
            ChatApiServices app = appComponentImpl.chatApiServices();
            // The restrictions mapper depends on the UI mapper, which its helper builds if needed,
            // so the order of these calls does not change which objects are created.
            ChatActivity_MembersInjector.injectChatStringResourcesProvider(instance, chatStringResourcesProvider());
            ChatActivity_MembersInjector.injectChatInteractor(instance, chatInteractor(app));
            ChatActivity_MembersInjector.injectMessageUiMapper(instance, messageUiMapper(app));
            ChatActivity_MembersInjector.injectChatRestrictionsUiMapper(instance, chatRestrictionsUiMapper(app));
            ChatActivity_MembersInjector.injectSchedulersProvider(instance, app.schedulersProvider);
            return instance;
        }

        private ChatStringResourcesProvider chatStringResourcesProvider() {
            return (ChatStringResourcesProvider) appComponentImpl.chatStringResourcesProviderProvider.get();
        }

        /**
         * Built from the bundle's display parameters on first use.
         */
        private MessageUiMapper messageUiMapper(ChatApiServices app) {
            if (messageUiMapper == null) {
                messageUiMapper = ChatModule_ProvideMessageUiMapperFactory.proxyProvideMessageUiMapper(chatModule, app.displayParametersData);
            }
            return messageUiMapper;
        }

        private ChatRestrictionsUiMapper chatRestrictionsUiMapper(ChatApiServices app) {
            if (chatRestrictionsUiMapper == null) {
                // Calls messageUiMapper(app), so the restrictions mapper wraps the same
                // MessageUiMapper the activity receives; its resources provider is built from the
                // app's UserCommand and held only inside this mapper.
                chatRestrictionsUiMapper = ChatModule_ProvideChatRestrictionsUiMapperFactory.proxyProvideChatRestrictionsUiMapper(chatModule, messageUiMapper(app),
                        ChatModule_ProvideChatRestrictionsResourcesProviderFactory.proxyProvideChatRestrictionsResourcesProvider(chatModule, (UserCommand) appComponentImpl.userCommandProvider.get()));
            }
            return chatRestrictionsUiMapper;
        }

        private ChatInteractor chatInteractor(ChatApiServices app) {
            if (chatInteractor == null) {
                // One MessageMapper is shared by the send, portion, edit and delete mappers and
                // passed to the repository itself.
                MessageMapper messageMapper = ChatModule_ProvideMessageMapperFactory.proxyProvideMessageMapper(chatModule, chatStringResourcesProvider(), app.aboutMyProfileData);
                // This SendMessageMapper goes both to the chat repository and to the upload image
                // repository below.
                SendMessageMapper sendMessageMapper = ChatModule_ProvideSendMessageMapperFactory.proxyProvideSendMessageMapper(chatModule, messageMapper);
                // Arguments are positional: the chat and images API services, an image URL factory
                // over the bundle's host store, an UnsetMessagesDataStore over the bundle's
                // database, then the mappers in the order listed; any change must follow the
                // provide method's parameter order.
                ChatRepository chatRepository = ChatModule_ProvideChatRepositoryFactory.proxyProvideChatRepository(chatModule, 
                        app.chatApiService,
                        app.chatImagesApiService,
                        ChatModule_ProvideChatImageUrlFactoryFactory.proxyProvideChatImageUrlFactory(chatModule, app.networkHostDataStore),
                        ChatModule_ProvideUnsetMessagesDataStoreFactory.proxyProvideUnsetMessagesDataStore(chatModule, app.appDatabase),
                        ChatModule_ProvidePortionMessagesMapperFactory.proxyProvidePortionMessagesMapper(chatModule, messageMapper),
                        messageMapper,
                        ChatModule_ProvideImageMessagesAccessStatusMapperFactory.proxyProvideImageMessagesAccessStatusMapper(chatModule),
                        sendMessageMapper,
                        ChatModule_ProvideEditMessageMapperFactory.proxyProvideEditMessageMapper(chatModule, messageMapper),
                        ChatModule_ProvideDeleteMessageMapperFactory.proxyProvideDeleteMessageMapper(chatModule, messageMapper),
                        ChatModule_ProvideMarkAllMessagesAsReadResultMapperFactory.proxyProvideMarkAllMessagesAsReadResultMapper(chatModule),
                        ChatModule_ProvideOnlyStatusResultMapperFactory.proxyProvideOnlyStatusResultMapper(chatModule));
                // The interactor takes the repository, a MyProfileRepository over the bundle's
                // MyProfileApiService (a different object from what myProfileRepository returns),
                // a profile repository with three mappers, the bundle's UserRepository, an upload
                // repository over chatUploadImageApiServiceOld, the counter repository, an image
                // cache control and the bundle's schedulers.
                chatInteractor = ChatModule_ProvideChatInteractorFactory.proxyProvideChatInteractor(chatModule, 
                        chatRepository,
                        ChatModule_ProvideMyProfileRepositoryFactory.proxyProvideMyProfileRepository(chatModule, app.myProfileApiService, ChatModule_ProvideVerificationEmailMapperFactory.proxyProvideVerificationEmailMapper(chatModule)),
                        ChatModule_ProvideProfileRepositoryFactory.proxyProvideProfileRepository(chatModule, app.profileApiService, ChatModule_ProvideUserProfileMapperFactory.proxyProvideUserProfileMapper(chatModule),
                                ChatModule_ProvideUserInteractionStatusMapperFactory.proxyProvideUserInteractionStatusMapper(chatModule), ChatModule_ProvideOnlineStatusMapperFactory.proxyProvideOnlineStatusMapper(chatModule)),
                        app.userRepository,
                        ChatModule_ProvideChatUploadImageRepositoryFactory.proxyProvideChatUploadImageRepository(chatModule, app.chatUploadImageApiServiceOld,
                                ChatModule_ProvideChatImageCheckExistMapperFactory.proxyProvideChatImageCheckExistMapper(chatModule), sendMessageMapper),
                        app.newEventsCounterRepository,
                        ChatModule_ProvideChatImageCacheControlFactory.proxyProvideChatImageCacheControl(chatModule),
                        app.schedulersProvider);
            }
            return chatInteractor;
        }
    }

    /**
     * Scope of one ready-phrase dialog.
     */
    private static final class ReadyPhrasesComponentImpl implements ReadyPhrasesComponent {
        private final ReadyPhrasesModule readyPhrasesModule;

        private final AppComponentImpl appComponentImpl;

        private ReadyPhrasesInteractor readyPhrasesInteractor;

        ReadyPhrasesComponentImpl(AppComponentImpl appComponentImpl1, ReadyPhrasesModule readyPhrasesModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.readyPhrasesModule = readyPhrasesModuleParam;
        }

        @Override
        public void inject(ReadyPhrasesDialogFragment readyPhrasesDialogFragment) {
            // The bundle is read on every inject, but the interactor is made only on the first;
            // later dialogs injected through this scope reuse it.
            ChatApiServices app = appComponentImpl.chatApiServices();
            if (readyPhrasesInteractor == null) {
                readyPhrasesInteractor = ReadyPhrasesModule_ProvideInteractorFactory.proxyProvideInteractor(readyPhrasesModule, 
                        ReadyPhrasesModule_ProvideReadyPhrasesRepositoryFactory.proxyProvideReadyPhrasesRepository(readyPhrasesModule, app.readyPhrasesApiService,
                                ReadyPhrasesModule_ProvideReadyPhraseMapperFactory.proxyProvideReadyPhraseMapper(readyPhrasesModule)),
                        app.schedulersProvider);
            }
            // Both the interactor and the fragment use the bundle's schedulers, not the app
            // graph's SchedulersProvider.
            ReadyPhrasesDialogFragment_MembersInjector.injectReadyPhrasesInteractor(readyPhrasesDialogFragment, readyPhrasesInteractor);
            ReadyPhrasesDialogFragment_MembersInjector.injectSchedulersProvider(readyPhrasesDialogFragment, app.schedulersProvider);
        }
    }

    /**
     * Scope of the chat's upload service, from its creation to its stop.
     */
    private static final class ChatUploadImageServiceComponentImpl implements ChatUploadImageServiceComponent {
        private final ChatUploadImageServiceModule chatUploadImageServiceModule;

        private final AppComponentImpl appComponentImpl;

        private ChatUploadImageServiceInteractor interactor;

        ChatUploadImageServiceComponentImpl(AppComponentImpl appComponentImpl1,
                ChatUploadImageServiceModule chatUploadImageServiceModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.chatUploadImageServiceModule = chatUploadImageServiceModuleParam;
        }

        @Override
        public void inject(ChatUploadImageService chatUploadImageService) {
            // Built once per scope over the bundle's ChatUploadImageApiService, while the chat
            // scope's upload repository uses chatUploadImageApiServiceOld; both services come from
            // the same Retrofit.
            ChatApiServices app = appComponentImpl.chatApiServices();
            if (interactor == null) {
                // This MessageMapper belongs to the upload scope and only feeds its
                // SendMessageMapper.
                MessageMapper messageMapper = ChatUploadImageServiceModule_ProvideMessageMapperFactory.proxyProvideMessageMapper(chatUploadImageServiceModule, 
                        (ChatStringResourcesProvider) appComponentImpl.chatStringResourcesProviderProvider.get(),
                        app.aboutMyProfileData);
                interactor = ChatUploadImageServiceModule_ProvideInteractorFactory.proxyProvideInteractor(chatUploadImageServiceModule, 
                        ChatUploadImageServiceModule_ProvideChatUploadImageRepositoryFactory.proxyProvideChatUploadImageRepository(chatUploadImageServiceModule, app.chatUploadImageApiService,
                                ChatUploadImageServiceModule_ProvideChatImageCheckExistMapperFactory.proxyProvideChatImageCheckExistMapper(chatUploadImageServiceModule),
                                ChatUploadImageServiceModule_ProvideSendMessageMapperFactory.proxyProvideSendMessageMapper(chatUploadImageServiceModule, messageMapper)),
                        app.schedulersProvider);
            }
            // The service's fields are assigned directly rather than through a MembersInjector;
            // since the service is in another package, these fields have to stay public.
            chatUploadImageService.chatUploadImageServiceInteractor = interactor;
            chatUploadImageService.schedulersProvider = app.schedulersProvider;
        }
    }

    /**
     * Scope of the old splash screen: its update check (SplashApiService over the core Retrofit,
     * whose interceptor sends every call to the host setting) is built once per instance.
     */
    /**
     * Scope of the old sympathy game screen (GameOfSympathyFragment): its ads interactor, built once
     * per instance of this class.
     */
    private static final class GameOfSympathyComponentImpl implements GameOfSympathyComponent {
        private final GameOfSympathyModule gameOfSympathyModule;

        private final AppComponentImpl appComponentImpl;

        /**
         * Null until the first inject; the module is used only at that moment.
         */
        private GameOfSympathyInteractorKt interactor;

        GameOfSympathyComponentImpl(AppComponentImpl appComponentImpl1, GameOfSympathyModule moduleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.gameOfSympathyModule = moduleParam;
        }

        @Override
        public void inject(GameOfSympathyFragment gameOfSympathyFragment) {
            // Schedulers are read on every inject, so the fragment and, on the first inject, the
            // interactor get the same app-wide instance.
            SchedulersProvider schedulers = (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get();
            if (interactor == null) {
                Context context = (Context) appComponentImpl.appContextProvider.get();
                // The ads command and factory are built straight from AppModule with the app
                // Context, outside any provider, so they are made once per scope along with the
                // interactor.
                interactor = Preconditions.checkNotNullFromProvides(gameOfSympathyModule.provideInteractor(
                        appComponentImpl.appModule.provideAdsFactory(context, appComponentImpl.appModule.provideAdsCommand(context)),
                        schedulers));
            }
            GameOfSympathyFragment_MembersInjector.injectGameOfSympathyInteractorKt(gameOfSympathyFragment, interactor);
            GameOfSympathyFragment_MembersInjector.injectSchedulersProvider(gameOfSympathyFragment, schedulers);
        }
    }

    /**
     * Scope of the match dialog (LikeMatchDialogFragment): its interactor over the app's settings.
     */
    private static final class LikeMatchComponentImpl implements LikeMatchComponent {
        private final LikeMatchModule likeMatchModule;

        private final AppComponentImpl appComponentImpl;

        private LikeMatchInteractor interactor;

        LikeMatchComponentImpl(AppComponentImpl appComponentImpl1, LikeMatchModule moduleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.likeMatchModule = moduleParam;
        }

        @Override
        public void inject(LikeMatchDialogFragment likeMatchDialogFragment) {
            // Only the interactor is injected, built once per scope from the app's
            // PrivateApplicationSettingsRepository.
            if (interactor == null) {
                interactor = Preconditions.checkNotNullFromProvides(likeMatchModule.provideLikeMatchInteractor(
                        (PrivateApplicationSettingsRepository) appComponentImpl.privateApplicationSettingsRepositoryProvider.get()));
            }
            LikeMatchDialogFragment_MembersInjector.injectLikeMatchInteractor(likeMatchDialogFragment, interactor);
        }
    }

    /**
     * Scope of the top-member dialog (TopMemberDialogFragment): its interactor over the app's
     * settings.
     */
    private static final class TopMemberComponentImpl implements TopMemberComponent {
        private final TopMemberModule topMemberModule;

        private final AppComponentImpl appComponentImpl;

        private TopMemberInteractor interactor;

        TopMemberComponentImpl(AppComponentImpl appComponentImpl1, TopMemberModule moduleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.topMemberModule = moduleParam;
        }

        @Override
        public void inject(TopMemberDialogFragment topMemberDialogFragment) {
            // Same pattern as the game scope: schedulers fetched per inject, the interactor
            // created on the first inject and reused.
            SchedulersProvider schedulers = (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get();
            if (interactor == null) {
                interactor = Preconditions.checkNotNullFromProvides(topMemberModule.provideTopMemberInteractor(
                        (PrivateApplicationSettingsRepository) appComponentImpl.privateApplicationSettingsRepositoryProvider.get(),
                        schedulers));
            }
            TopMemberDialogFragment_MembersInjector.injectTopMemberInteractor(topMemberDialogFragment, interactor);
            TopMemberDialogFragment_MembersInjector.injectSchedulersProvider(topMemberDialogFragment, schedulers);
        }
    }

    /**
     * Scope of the old profile screen (ProfileActivity): its interactor over the profile repository
     * and the app's ads, built once per instance of this class (ProfileScope).
     */
    private static final class ProfileComponentImpl implements ProfileComponent {
        private final ProfileModule profileModule;

        private final AppComponentImpl appComponentImpl;

        private ProfileInteractor interactor;

        ProfileComponentImpl(AppComponentImpl appComponentImpl1, ProfileModule moduleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.profileModule = moduleParam;
        }

        @Override
        public void inject(ProfileActivity profileActivity) {
            SchedulersProvider schedulers = (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get();
            if (interactor == null) {
                AppModule appModule = appComponentImpl.appModule;
                Context context = (Context) appComponentImpl.appContextProvider.get();
                // The core Retrofit is fetched once and used for both the profile API service and
                // the ad API service.
                Retrofit retrofit = ((CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get()).getRetrofit();
                // The profile repository gets a ProfileApiService from retrofitModule, a different
                // object from the bundle's profileApiService, plus three mappers. The advertising
                // repository gets a config store over UserPreferences_, the ad API service, a new
                // AdvertisingMapper, an ads factory and the module's ads data store. A null from a
                // wrapped module call aborts inject with NullPointerException and leaves
                // interactor null for the next attempt.
                interactor = Preconditions.checkNotNullFromProvides(profileModule.provideInteractor(
                        Preconditions.checkNotNullFromProvides(profileModule.provideProfileRepository(
                                Preconditions.checkNotNullFromProvides(appComponentImpl.retrofitModule.provideProfileApiService(retrofit)),
                                Preconditions.checkNotNullFromProvides(profileModule.provideUserProfileMapper()),
                                new UserInteractionStatusMapper(),
                                Preconditions.checkNotNullFromProvides(profileModule.provideOnlineStatusMapper()))),
                        Preconditions.checkNotNullFromProvides(appModule.provideAdvertisingRepository(
                                appModule.provideAdvertisingConfigDataStore((UserPreferences_) appComponentImpl.userPreferencesProvider.get()),
                                appComponentImpl.retrofitModule.provideAdApiService(retrofit),
                                new com.bratevan.net.models.mappers.advertising.AdvertisingMapper(),
                                appModule.provideAdsFactory(context, appModule.provideAdsCommand(context)),
                                appModule.provideAdsDataStore())),
                        schedulers));
            }
            // The activity receives the cached interactor and the app-wide schedulers read at the
            // start of this inject.
            ProfileActivity_MembersInjector.injectProfileInteractor(profileActivity, interactor);
            ProfileActivity_MembersInjector.injectSchedulersProvider(profileActivity, schedulers);
        }
    }

    /**
     * Scope of the send-gift dialog (SendGiftDialogFragment): its interactor, the app's news and
     * schedulers.
     */
    private static final class SendingGiftComponentImpl implements SendingGiftComponent {
        private final SendingGiftModule sendingGiftModule;

        private final AppComponentImpl appComponentImpl;

        private SendingGiftInteractor interactor;

        SendingGiftComponentImpl(AppComponentImpl appComponentImpl1, SendingGiftModule moduleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.sendingGiftModule = moduleParam;
        }

        @Override
        public void inject(SendGiftDialogFragment fragment) {
            // The news source is read before the interactor, so the same instance goes to the
            // interactor on the first inject and to the fragment.
            GlobalNewsDataSource globalNewsDataSource = (GlobalNewsDataSource) appComponentImpl.globalNewsDataSourceProvider.get();
            if (interactor == null) {
                interactor = Preconditions.checkNotNullFromProvides(sendingGiftModule.provideSendingGiftInteractor(
                        (PrivateApplicationSettingsRepository) appComponentImpl.privateApplicationSettingsRepositoryProvider.get(),
                        globalNewsDataSource));
            }
            SendGiftDialogFragment_MembersInjector.injectSendingGiftInteractor(fragment, interactor);
            SendGiftDialogFragment_MembersInjector.injectGlobalNewsDataSource(fragment, globalNewsDataSource);
            SendGiftDialogFragment_MembersInjector.injectSchedulersProvider(fragment, (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get());
        }
    }

    /**
     * Scope of PopupsService: its repository and interactor are built once per instance of this
     * class (PopupsScope).
     */
    private static final class PopupsComponentImpl implements PopupsComponent {
        private final PopupsModule popupsModule;

        private final AppComponentImpl appComponentImpl;

        private com.bratevan.net.business.main.popups.PopupsInteractor popupsInteractor;

        PopupsComponentImpl(AppComponentImpl appComponentImpl1, PopupsModule popupsModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.popupsModule = popupsModuleParam;
        }

        /**
         * Built on first use: a repository over the app Context, a popups API service from the
         * core Retrofit and a data mapper, then the interactor with the app's schedulers.
         */
        private com.bratevan.net.business.main.popups.PopupsInteractor popupsInteractor() {
            if (popupsInteractor == null) {
                PopupsRepository popupsRepository = Preconditions.checkNotNullFromProvides(popupsModule.providePopupsRepository(
                        (Context) appComponentImpl.appContextProvider.get(),
                        Preconditions.checkNotNullFromProvides(popupsModule.providePopupsApiService(((CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get()).getRetrofit())),
                        Preconditions.checkNotNullFromProvides(popupsModule.providePopupDataMapper())));
                popupsInteractor = Preconditions.checkNotNullFromProvides(popupsModule.providePopupsInteractor(popupsRepository,
                        (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get()));
            }
            return popupsInteractor;
        }

        @Override
        public void inject(PopupsService popupsService) {
            // PopupsService gets the scope's interactor and the app-wide schedulers.
            PopupsService_MembersInjector.injectPopupsInteractor(popupsService, popupsInteractor());
            PopupsService_MembersInjector.injectSchedulersProvider(popupsService, (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get());
        }
    }

    /**
     * Scope of the trial-tariff popup (its activities and dialog): the view model factory and the
     * billing chain under it are built once per instance of this class.
     */
    private static final class TrialTariffPopupComponentImpl implements TrialTariffPopupComponent {
        private final TrialTariffPopupModule trialTariffPopupModule;

        private final AppComponentImpl appComponentImpl;

        private TrialTariffPopupViewModelFactory viewModelFactory;

        TrialTariffPopupComponentImpl(AppComponentImpl appComponentImpl1,
                TrialTariffPopupModule trialTariffPopupModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.trialTariffPopupModule = trialTariffPopupModuleParam;
        }

        /**
         * Built lazily and shared by the three screens. The payments API service uses
         * CoreNetworkApi.getPaymentsRetrofit, while the in-app billing scope uses getRetrofit.
         */
        private TrialTariffPopupViewModelFactory viewModelFactory() {
            if (viewModelFactory == null) {
                TrialTariffPopupModule module = trialTariffPopupModule;
                Context context = (Context) appComponentImpl.appContextProvider.get();
                UserCommand userCommand = (UserCommand) appComponentImpl.userCommandProvider.get();
                SchedulersProvider schedulers = (SchedulersProvider) appComponentImpl.schedulersProviderProvider.get();
                com.bratevan.net.data.inappbilling.MemberPaymentsApiService memberPaymentsApiService =
                        ((CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get()).getPaymentsRetrofit()
                                .create(com.bratevan.net.data.inappbilling.MemberPaymentsApiService.class);
                // iabOnBoardService feeds both the trial tariff repository and the IabOnBoard
                // repository, and inAppBillingService feeds both the prices store and the payments
                // repository, so each pair shares one object.
                IabOnBoardService iabOnBoardService = Preconditions.checkNotNullFromProvides(module.provideIabOnBoardManger(context, userCommand));
                InAppBillingService inAppBillingService = Preconditions.checkNotNullFromProvides(module.provideInAppBillingService(context, schedulers));
                // The chain, innermost first: trial tariff repository over Resources,
                // iabOnBoardService and UserCommand; payments repository over the API service,
                // prices store and billing service; a new UserRepository; then interactor,
                // resources provider and schedulers into the factory.
                viewModelFactory = Preconditions.checkNotNullFromProvides(module.provideTrialTariffPopupViewModelFactory(
                        Preconditions.checkNotNullFromProvides(module.provideTrialTariffPopupInteractor(
                                Preconditions.checkNotNullFromProvides(module.provideTrialTariffRepository(context.getResources(), iabOnBoardService, userCommand)),
                                Preconditions.checkNotNullFromProvides(module.provideMemberPaymentsRepository(memberPaymentsApiService,
                                        Preconditions.checkNotNullFromProvides(module.provideSubscriptionPricesDataStore(memberPaymentsApiService, inAppBillingService)),
                                        inAppBillingService)),
                                new UserRepository(userCommand),
                                Preconditions.checkNotNullFromProvides(module.provideIabOnBoardRepository(iabOnBoardService)))),
                        Preconditions.checkNotNullFromProvides(module.provideTrialTariffPopupResourcesProvider(context)),
                        schedulers));
            }
            return viewModelFactory;
        }

        /**
         * All three inject methods call viewModelFactory(), so whichever screen is injected first
         * triggers construction and the others reuse it.
         */
        @Override
        public void inject(TrialTariffActivity trialTariffActivity) {
            TrialTariffActivity_MembersInjector.injectTrialTariffPopupViewModelFactory(trialTariffActivity, viewModelFactory());
        }

        @Override
        public void inject(TrialTariffDialogFragment trialTariffDialogFragment) {
            TrialTariffDialogFragment_MembersInjector.injectTrialTariffPopupViewModelFactory(trialTariffDialogFragment, viewModelFactory());
        }

        @Override
        public void inject(TrialTariffPopupVariantTwoActivity trialTariffPopupVariantTwoActivity) {
            TrialTariffPopupVariantTwoActivity_MembersInjector.injectTrialTariffPopupViewModelFactory(trialTariffPopupVariantTwoActivity, viewModelFactory());
        }
    }

    private static final class SplashComponentImpl implements SplashComponent {
        private final SplashModule splashModule;

        private final AppComponentImpl appComponentImpl;

        private SplashInteractor splashInteractor;

        SplashComponentImpl(AppComponentImpl appComponentImpl1, SplashModule splashModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.splashModule = splashModuleParam;
        }

        /**
         * Built on the first inject from a splash API service over the core Retrofit and an update
         * check mapper; its schedulers are a new AppSchedulersProvider rather than the app
         * graph's.
         */
        private SplashInteractor splashInteractor() {
            if (splashInteractor == null) {
                com.bratevan.net.presentation.common.SchedulersProvider schedulers = new AppSchedulersProvider();
                splashInteractor = SplashModule_ProvideInteractorFactory.proxyProvideInteractor(splashModule,
                        SplashModule_ProvideSplashRepositoryFactory.proxyProvideSplashRepository(splashModule,
                                SplashModule_ProvideSplashApiServiceFactory.proxyProvideSplashApiService(splashModule,
                                        ((CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get()).getRetrofit()),
                                SplashModule_ProvideCheckForUpdateMapperFactory.proxyProvideCheckForUpdateMapper(splashModule)),
                        schedulers);
            }
            return splashInteractor;
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            SplashActivity_MembersInjector.injectSplashInteractor(splashActivity, splashInteractor());
            // Another AppSchedulersProvider is created on each inject, so the activity's
            // schedulers object is not the one given to the interactor.
            SplashActivity_MembersInjector.injectSchedulersProvider(splashActivity, new AppSchedulersProvider());
            // Push channels and locale state are the app graph's singletons; reading
            // AppLocaleState here may build the application chain if it does not exist yet.
            SplashActivity_MembersInjector.injectPushNotificationChannelsDataStore(splashActivity, (PushNotificationChannelsDataStore) appComponentImpl.pushNotificationChannelsDataStoreProvider.get());
            SplashActivity_MembersInjector.injectAppLocaleState(splashActivity, (AppLocaleState) appComponentImpl.appLocaleStateProvider.get());
        }
    }

    /**
     * Scope of the old main host (MainActivity): its interactor, the push repository and the
     * drawer's data sources are built once per instance. Router and NavigatorHolder are the app
     * graph's, from the one Cicerone the AppModule keeps for this host.
     */
    private static final class MainComponentImpl implements MainComponent {
        private final MainModule mainModule;

        private final AppComponentImpl appComponentImpl;

        private MainInteractor mainInteractor;

        /**
         * Null until the first MainActivity inject, then built from the app Context and reused.
         */
        private SubscriptionButtonDynamicTitleDataSource subscriptionButtonDynamicTitleDataSource;

        /**
         * One AppSchedulersProvider per main scope, shared by the interactor and MainActivity.
         */
        private final com.bratevan.net.presentation.common.SchedulersProvider schedulersProvider = new AppSchedulersProvider();

        MainComponentImpl(AppComponentImpl appComponentImpl1, MainModule mainModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.mainModule = mainModuleParam;
        }

        /**
         * Ads repository: a config store over UserPreferences_, an ad API service over the core
         * Retrofit, a new mapper, an ads factory and the module's ads data store. Push repository:
         * the app's push API service with two mappers. Permissions: a data store over the app
         * Context.
         */
        private MainInteractor mainInteractor() {
            if (mainInteractor == null) {
                Context context = (Context) appComponentImpl.appContextProvider.get();
                mainInteractor = MainModule_ProvideInteractorFactory.proxyProvideInteractor(mainModule,
                        AppModule_ProvideAdvertisingRepositoryFactory.proxyProvideAdvertisingRepository(appComponentImpl.appModule,
                                AppModule_ProvideAdvertisingConfigDataStoreFactory.proxyProvideAdvertisingConfigDataStore(appComponentImpl.appModule,
                                        (UserPreferences_) appComponentImpl.userPreferencesProvider.get()),
                                RetrofitModule_ProvideAdApiServiceFactory.proxyProvideAdApiService(appComponentImpl.retrofitModule,
                                        ((CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get()).getRetrofit()),
                                new AdvertisingMapper(),
                                AppModule_ProvideAdsFactoryFactory.proxyProvideAdsFactory(appComponentImpl.appModule, context,
                                        AppModule_ProvideAdsCommandFactory.proxyProvideAdsCommand(appComponentImpl.appModule, context)),
                                AppModule_ProvideAdsDataStoreFactory.proxyProvideAdsDataStore(appComponentImpl.appModule)),
                        MainModule_ProvidePushNotificationsRepositoryFactory.proxyProvidePushNotificationsRepository(mainModule,
                                (com.bratevan.net.data.pushnotifications.PushNotificationsApiService) appComponentImpl.pushNotificationsApiServiceProvider.get(),
                                MainModule_ProvideSendPushNotificationsTokenMapperFactory.proxyProvideSendPushNotificationsTokenMapper(mainModule),
                                MainModule_ProvideOnlyStatusResultMapperFactory.proxyProvideOnlyStatusResultMapper(mainModule)),
                        new PermissionsRepository(new PermissionsDataStoreImpl(context)),
                        schedulersProvider);
            }
            return mainInteractor;
        }

        @Override
        public void inject(MainActivity mainActivity) {
            Context context = (Context) appComponentImpl.appContextProvider.get();
            if (subscriptionButtonDynamicTitleDataSource == null) {
                subscriptionButtonDynamicTitleDataSource = new SubscriptionButtonDynamicTitleDataSource(context);
            }
            MainActivity_MembersInjector.injectSchedulersProvider(mainActivity, schedulersProvider);
            MainActivity_MembersInjector.injectMainInteractor(mainActivity, mainInteractor());
            // A new starter is created on every inject rather than read from popupStarterProvider.
            MainActivity_MembersInjector.injectTrialTariffPopupStarter(mainActivity, new TrialTariffPopupStarter());
            // A new config data source with its own AppConfigApiService is made on every inject,
            // so two activities injected through one scope get distinct config objects.
            MainActivity_MembersInjector.injectAppConfig(mainActivity, new ServerDrivenAppConfigDataSourceImpl(
                    ((CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get()).getRetrofit().create(AppConfigApiService.class)));
            MainActivity_MembersInjector.injectSubscriptionButtonDynamicTitleDataSource(mainActivity, subscriptionButtonDynamicTitleDataSource);
            MainActivity_MembersInjector.injectRouter(mainActivity, (Router) appComponentImpl.routerProvider.get());
            // NavigatorHolder is requested from AppModule on each inject, not through a cached
            // provider.
            MainActivity_MembersInjector.injectNavigatorHolder(mainActivity, appComponentImpl.appModule.provideNavigatorHolder());
        }
    }

    /**
     * Scope of one purchase screen (InAppBillingActivity): its interactor, repositories and Google
     * Play billing service are built once per instance.
     */
    private static final class InAppBillingComponentImpl implements InAppBillingComponent {
        private final InAppBillingModule inAppBillingModule;

        private final AppComponentImpl appComponentImpl;

        /**
         * Schedulers for this scope, shared by the interactor and the activity and separate from
         * the app graph's.
         */
        private final com.bratevan.net.presentation.common.SchedulersProvider schedulersProvider = new AppSchedulersProvider();

        private InAppBillingInteractor inAppBillingInteractor;

        InAppBillingComponentImpl(AppComponentImpl appComponentImpl1, InAppBillingModule inAppBillingModuleParam) {
            this.appComponentImpl = appComponentImpl1;
            this.inAppBillingModule = inAppBillingModuleParam;
        }

        /**
         * Built on the first inject; its payments API service uses CoreNetworkApi.getRetrofit,
         * while the trial tariff scope uses getPaymentsRetrofit.
         */
        private InAppBillingInteractor inAppBillingInteractor() {
            if (inAppBillingInteractor == null) {
                Context context = (Context) appComponentImpl.appContextProvider.get();
                com.bratevan.net.data.inappbilling.MemberPaymentsApiService memberPaymentsApiService =
                        ((CoreNetworkApi) appComponentImpl.coreNetworkApiProvider.get()).getRetrofit()
                                .create(com.bratevan.net.data.inappbilling.MemberPaymentsApiService.class);
                // One billing service is shared by the play market repository and the subscription
                // prices store.
                InAppBillingService inAppBillingService = InAppBillingModule_ProvideInAppBillingServiceFactory.proxyProvideInAppBillingService(inAppBillingModule, context);
                // The event tracker repository's service is built from retrofitModule with the app
                // Context; the settings repository is the app graph's shared instance.
                inAppBillingInteractor = InAppBillingModule_ProvideInteractorFactory.proxyProvideInteractor(inAppBillingModule,
                        InAppBillingModule_ProvidePlayMarketRepositoryFactory.proxyProvidePlayMarketRepository(inAppBillingModule, inAppBillingService),
                        InAppBillingModule_ProvideMemberPaymentsRepositoryFactory.proxyProvideMemberPaymentsRepository(inAppBillingModule, memberPaymentsApiService,
                                InAppBillingModule_ProvideSubscriptionPricesDataStoreFactory.proxyProvideSubscriptionPricesDataStore(inAppBillingModule, memberPaymentsApiService, inAppBillingService)),
                        InAppBillingModule_ProvideIabOnBoardRepositoryFactory.proxyProvideIabOnBoardRepository(inAppBillingModule,
                                InAppBillingModule_ProvideIabOnBoardMangerFactory.proxyProvideIabOnBoardManger(inAppBillingModule, context)),
                        RetrofitModule_ProvideEventTrackerRepositoryFactory.proxyProvideEventTrackerRepository(appComponentImpl.retrofitModule,
                                RetrofitModule_EventTrackerServiceFactory.proxyEventTrackerService(appComponentImpl.retrofitModule, context)),
                        (PrivateApplicationSettingsRepository) appComponentImpl.privateApplicationSettingsRepositoryProvider.get(),
                        schedulersProvider);
            }
            return inAppBillingInteractor;
        }

        @Override
        public void inject(InAppBillingActivity inAppBillingActivity) {
            InAppBillingActivity_MembersInjector.injectInAppBillingInteractor(inAppBillingActivity, inAppBillingInteractor());
            InAppBillingActivity_MembersInjector.injectSchedulersProvider(inAppBillingActivity, schedulersProvider);
        }
    }
}
