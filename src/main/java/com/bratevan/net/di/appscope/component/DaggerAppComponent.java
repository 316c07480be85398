/*
 * Assembles the application's object graph from a set of modules and hands parts of it out through
 * the AppComponent interface. Builder collects the modules and fills in any missing ones except
 * AndroidModule, then AppComponentImpl turns each module provide call into a private factory
 * method that calls the factories of its own inputs, so one request walks down the graph and
 * builds what it needs on the spot. Five shared objects and the LocalCiceroneHolder sit behind
 * DoubleCheck and are built at most once per component; no other factory here keeps its result.
 * SwitchingProvider maps an integer id to one factory, and inject() gives the application a
 * class-keyed map of the per-feature dependency providers plus two feature APIs.
 */
package com.bratevan.net.di.appscope.component;

import android.content.Context;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.bratevan.module_injector.BaseDependencies;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.BrateVanApplication_MembersInjector;
import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.chat.unsetmessages.UnsetMessagesDataStore;
import com.bratevan.net.data.main.chat.ChatApiService;
import com.bratevan.net.data.main.gifts.GiftApiService;
import com.bratevan.net.data.main.gifts.GiftDataSource;
import com.bratevan.net.data.main.guests.GuestsApiService;
import com.bratevan.net.data.permissions.PermissionsDataStore;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;
import com.bratevan.net.di.application.retrofit.RetrofitAltModule;
import com.bratevan.net.di.appscope.module.ActivityManagerModule;
import com.bratevan.net.di.appscope.module.AndroidModule;
import com.bratevan.net.di.appscope.module.AppSettingsModule;
import com.bratevan.net.di.appscope.module.AppVariantsModule;
import com.bratevan.net.di.appscope.module.DatabaseModule;
import com.bratevan.net.di.appscope.module.DeviceInfoModule;
import com.bratevan.net.di.appscope.module.GlobalNewsModule;
import com.bratevan.net.di.appscope.module.ImageCacheModule;
import com.bratevan.net.di.appscope.module.LocationModule;
import com.bratevan.net.di.appscope.module.MainHostModule;
import com.bratevan.net.di.appscope.module.NewEventsCounterFeatureModule;
import com.bratevan.net.di.appscope.module.PopupsModule;
import com.bratevan.net.di.appscope.module.SearchCriteriaModule;
import com.bratevan.net.di.appscope.module.SearchMembersModule;
import com.bratevan.net.di.appscope.module.TrialTariffPopupModule;
import com.bratevan.net.di.appscope.module.UserModule;
import com.bratevan.net.di.appscope.module.ServerDrivenAppConfigModule;
import com.bratevan.net.impl.di.MainDependencies;
import com.bratevan.net.di.appscope.module.DialogsModule;
import com.bratevan.net.di.appscope.module.DailyRewardModule;
import com.bratevan.net.di.appscope.module.DebugLoggerModule;
import com.bratevan.net.di.appscope.module.EventsLoggerModule;
import com.bratevan.net.di.appscope.module.InAppBillingModule;
import com.bratevan.net.di.appscope.module.InviteFriendsModule;
import com.bratevan.net.di.appscope.module.WheelFortuneModule;
import com.bratevan.net.di.appscope.module.GetAbonementModule;
import com.bratevan.net.di.appscope.module.LikesModule;
import com.bratevan.net.di.appscope.module.UnlockLikesModule;
import com.bratevan.net.di.appscope.module.QuarantineModule;
import belrevia.feature.liked_list.impl.di.LikesDependencies;
import belrevia.feature.unlock_likes.impl.di.UnlockLikesDependencies;
import belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureDependencies;
import belrevia.feature.get_abonement.impl.di.GetAbonementDependencies;
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling;
import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies;
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies;
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies;
import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi;
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import com.bratevan.net.di.main.dialogs.DialogsDependencies;
import com.bratevan.net.di.main.chat.ChatDependencies;
import com.bratevan.net.data.chat.ChatImageUrlFactoryImpl;
import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import belrevia.feature.chat_list.api.ChatListFeatureApi;

import belrevia.core.app_variants.api.AppVariantsFeatureApi;
import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;
import belrevia.feature.device_info.api.domain.DeviceInfoFeatureApi;
import belrevia.feature.location.api.LocationFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;
import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.popups.api.domain.PopupStarter;
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi;
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies;
import belrevia.feature.search_members.impl.di.SearchMembersDependencies;
import belrevia.feature.trial_tariff_popup.api.TrialTariffPopupFeatureApi;
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi;

import dagger.internal.DaggerGenerated;
import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi;
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi;
import com.bratevan.net.di.appscope.module.LikeOrNotModule;
import com.bratevan.net.presentation.routing.LocalCiceroneHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Assembles the application's AppComponent. The objects the app shares (Cicerone, the network
 * stack, the coroutine scope, the dispatchers and the ad repository) are built once per component;
 * everything else is built on each request, and the feature holders its modules initialise keep
 * their own components after the first request.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Private so that builder() is the only way to get a component.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call starts an empty Builder, and each build() makes a separate component whose
   * DoubleCheck objects are not shared with any other component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only androidModule and retrofitAltModule have setters, so the other module fields here stay
   * null until build() fills them with new instances.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private RetrofitAltModule retrofitAltModule;

    private AppVariantsModule appVariantsModule;

    private GlobalNewsModule globalNewsModule;

    private ImageCacheModule imageCacheModule;

    private DatabaseModule databaseModule;

    private MainHostModule mainHostModule;

    private ActivityManagerModule activityManagerModule;

    private PopupsModule popupsModule;

    private SearchCriteriaModule searchCriteriaModule;

    private SearchMembersModule searchMembersModule;

    private NewEventsCounterFeatureModule newEventsCounterFeatureModule;

    private ServerDrivenAppConfigModule serverDrivenAppConfigModule;

    private DeviceInfoModule deviceInfoModule;

    private LocationModule locationModule;

    private DialogsModule dialogsModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null can
     * only reach build() if this setter is never called. Calling it twice keeps the last module.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Optional: when it is never called, build() supplies a new RetrofitAltModule.
     */
    public Builder retrofitAltModule(RetrofitAltModule retrofitAltModule) {
      this.retrofitAltModule = Preconditions.checkNotNull(retrofitAltModule);
      return this;
    }

    /**
     * AndroidModule holds the ContextHolder and cannot be made here, so build() throws
     * IllegalStateException without it. Every other module has a no-argument constructor and is
     * made when missing.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      // Each default is stored back into this builder, so a second build() on the same builder
      // reuses these module objects, while the new component still gets its own DoubleCheck
      // providers and so its own Cicerone, network API and other shared objects.
      if (retrofitAltModule == null) {
        this.retrofitAltModule = new RetrofitAltModule();
      }
      if (appVariantsModule == null) {
        this.appVariantsModule = new AppVariantsModule();
      }
      if (globalNewsModule == null) {
        this.globalNewsModule = new GlobalNewsModule();
      }
      if (imageCacheModule == null) {
        this.imageCacheModule = new ImageCacheModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (mainHostModule == null) {
        this.mainHostModule = new MainHostModule();
      }
      if (activityManagerModule == null) {
        this.activityManagerModule = new ActivityManagerModule();
      }
      if (popupsModule == null) {
        this.popupsModule = new PopupsModule();
      }
      if (searchCriteriaModule == null) {
        this.searchCriteriaModule = new SearchCriteriaModule();
      }
      if (searchMembersModule == null) {
        this.searchMembersModule = new SearchMembersModule();
      }
      if (newEventsCounterFeatureModule == null) {
        this.newEventsCounterFeatureModule = new NewEventsCounterFeatureModule();
      }
      if (serverDrivenAppConfigModule == null) {
        this.serverDrivenAppConfigModule = new ServerDrivenAppConfigModule();
      }
      if (deviceInfoModule == null) {
        this.deviceInfoModule = new DeviceInfoModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (dialogsModule == null) {
        this.dialogsModule = new DialogsModule();
      }
      // The component copies the module references in its constructor, so setter calls made on
      // this builder afterwards do not change a component that already exists.
      return new AppComponentImpl(this);
    }
  }

  /**
   * Each private factory below runs its module provide methods again on every call and keeps
   * nothing; only the DoubleCheck providers set up in initialize() remember a result.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Passed to each SwitchingProvider so that its get() can reach this component's module fields
     * and private factories.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final AndroidModule androidModule;

    private final RetrofitAltModule retrofitAltModule;

    private final AppVariantsModule appVariantsModule;

    private final GlobalNewsModule globalNewsModule;

    private final ImageCacheModule imageCacheModule;

    private final DatabaseModule databaseModule;

    private final MainHostModule mainHostModule;

    private final ActivityManagerModule activityManagerModule;

    private final PopupsModule popupsModule;

    private final SearchCriteriaModule searchCriteriaModule;

    private final SearchMembersModule searchMembersModule;

    private final NewEventsCounterFeatureModule newEventsCounterFeatureModule;

    private final ServerDrivenAppConfigModule serverDrivenAppConfigModule;

    private final DeviceInfoModule deviceInfoModule;

    private final LocationModule locationModule;

    /**
     * Modules with no builder input: field initialisers run before the constructor body, so these
     * exist before initialize() and before any provider can call them.
     */
    private final LikeOrNotModule likeOrNotModule = new LikeOrNotModule();

    private final AppSettingsModule appSettingsModule = new AppSettingsModule();

    private final UserModule userModule = new UserModule();

    /**
     * Set in initialize() to a DoubleCheck over a lambda, so provideLocalCiceroneHolder() returns
     * one holder per component, made on the first call.
     */
    javax.inject.Provider<LocalCiceroneHolder> localCiceroneHolderProvider;
    private final DialogsModule dialogsModule;
    private final InAppBillingModule inAppBillingModule = new InAppBillingModule();
    private final EventsLoggerModule eventsLoggerModule = new EventsLoggerModule();
    private final DebugLoggerModule debugLoggerModule = new DebugLoggerModule();
    private final DailyRewardModule dailyRewardModule = new DailyRewardModule();
    private final WheelFortuneModule wheelFortuneModule = new WheelFortuneModule();
    private final InviteFriendsModule inviteFriendsModule = new InviteFriendsModule();
    private final GetAbonementModule getAbonementModule = new GetAbonementModule();
    private final TrialTariffPopupModule trialTariffPopupModule = new TrialTariffPopupModule();
    private final LikesModule likesModule = new LikesModule();
    private final UnlockLikesModule unlockLikesModule = new UnlockLikesModule();
    private final QuarantineModule quarantineModule = new QuarantineModule();

    /**
     * Not wrapped in DoubleCheck: each get() builds a fresh dependencies object. These providers
     * are the values of the map handed to the application.
     */
    Provider<BaseDependencies> dialogsDependenciesProvider;

    Provider<BaseDependencies> dailyRewardDependenciesProvider;

    Provider<BaseDependencies> wheelFortuneDependenciesProvider;

    Provider<BaseDependencies> inviteFriendsDependenciesProvider;

    Provider<BaseDependencies> getAbonementDependenciesProvider;

    Provider<BaseDependencies> likesDependenciesProvider;

    Provider<BaseDependencies> unlockLikesDependenciesProvider;

    Provider<BaseDependencies> quarantinePopupFeatureDependenciesProvider;

    Provider<BaseDependencies> chatDependenciesProvider;

    /**
     * The five DoubleCheck providers from here down to advertisingRepositoryProvider are the
     * objects shared inside one component; any factory that needs them calls get() rather than
     * building its own.
     */
    Provider<Cicerone<Router>> ciceroneProvider;

    Provider<CoreNetworkApi> coreNetworkApiProvider;

    Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

    Provider<DispatchersProvider> dispatchersProvider;

    Provider<AdvertisingRepository> advertisingRepositoryProvider;

    /**
     * Ids 5 to 7 in SwitchingProvider; like the fields above, every get() builds anew.
     */
    Provider<BaseDependencies> mainDependenciesProvider;

    Provider<BaseDependencies> searchCriteriaDependenciesProvider;

    Provider<BaseDependencies> searchMembersDependenciesProvider;

    /**
     * Nothing is built during construction: initialize() only creates provider objects, and the
     * first module provide method runs on the first request made to the component.
     */
    AppComponentImpl(Builder builder) {
      this.androidModule = builder.androidModule;
      this.retrofitAltModule = builder.retrofitAltModule;
      this.appVariantsModule = builder.appVariantsModule;
      this.globalNewsModule = builder.globalNewsModule;
      this.imageCacheModule = builder.imageCacheModule;
      this.databaseModule = builder.databaseModule;
      this.mainHostModule = builder.mainHostModule;
      this.activityManagerModule = builder.activityManagerModule;
      this.popupsModule = builder.popupsModule;
      this.searchCriteriaModule = builder.searchCriteriaModule;
      this.searchMembersModule = builder.searchMembersModule;
      this.newEventsCounterFeatureModule = builder.newEventsCounterFeatureModule;
      this.serverDrivenAppConfigModule = builder.serverDrivenAppConfigModule;
      this.deviceInfoModule = builder.deviceInfoModule;
      this.locationModule = builder.locationModule;
      this.dialogsModule = builder.dialogsModule;
      initialize();
    }

    /**
     * Ids 0 to 4 are the shared objects, wrapped in DoubleCheck; ids 5 to 7 are the feature
     * dependencies that fragments and activities look up by their interface, built anew on each
     * lookup.
     */
    private void initialize() {
      // DoubleCheck runs the wrapped SwitchingProvider on the first get() and returns the stored
      // result after that, locking so the factory runs once even when several threads ask at the
      // same time. The order of these assignments does not matter, because none of them is called
      // here.
      this.ciceroneProvider = DoubleCheck.provider(new SwitchingProvider<Cicerone<Router>>(appComponentImpl, 0));
      this.coreNetworkApiProvider = DoubleCheck.provider(new SwitchingProvider<CoreNetworkApi>(appComponentImpl, 1));
      this.applicationCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationCoroutineScope>(appComponentImpl, 2));
      this.dispatchersProvider = DoubleCheck.provider(new SwitchingProvider<DispatchersProvider>(appComponentImpl, 3));
      this.advertisingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdvertisingRepository>(appComponentImpl, 4));
      // Left without DoubleCheck, so each lookup through the dependencies map yields a new
      // MainDependencies built from fresh feature APIs and the shared objects.
      this.mainDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 5);
      this.searchCriteriaDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 6);
      this.searchMembersDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 7);
      // Built with a lambda instead of a SwitchingProvider id; checkNotNullFromProvides throws
      // NullPointerException if the module returns null.
      this.localCiceroneHolderProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(androidModule.provideLocalCiceroneHolder()));
      // The ids continue at 20 after 7. SwitchingProvider has no case for 8 to 19, so a provider
      // made with one of those ids would throw AssertionError on get().
      this.dialogsDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 20);
      this.chatDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 21);
      this.dailyRewardDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 22);
      this.wheelFortuneDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 23);
      this.inviteFriendsDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 24);
      this.getAbonementDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 25);
      this.likesDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 26);
      this.unlockLikesDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 27);
      this.quarantinePopupFeatureDependenciesProvider = new SwitchingProvider<>(appComponentImpl, 28);
    }

    /**
     * Asks androidModule each time; whether the same holder comes back depends on the module, not
     * on this class.
     */
    private ContextHolder contextHolder() {
      return Preconditions.checkNotNullFromProvides(androidModule.provideContextHolder());
    }

    private Context context() {
      return Preconditions.checkNotNullFromProvides(androidModule.provideContext());
    }

    /**
     * The router and the navigator holder both come from the one shared Cicerone. Example:
     * getRouter() runs ciceroneProvider.get(), whose first call runs case 0 and stores the
     * Cicerone; a later getNavigatorHolder() takes its holder from that same Cicerone.
     */
    private Router router() {
      return Preconditions.checkNotNullFromProvides(androidModule.provideRouter(ciceroneProvider.get()));
    }

    private NavigatorHolder navigatorHolder() {
      return Preconditions.checkNotNullFromProvides(androidModule.provideNavigatorHolder(ciceroneProvider.get()));
    }

    /**
     * Called by buildConfigDataSource() and by both preferences chains; each call asks the module
     * again.
     */
    private AppVariantsFeatureApi appVariantsFeatureApi() {
      return Preconditions.checkNotNullFromProvides(appVariantsModule.provideAppVariantsFeatureApi());
    }

    private BuildConfigDataSource buildConfigDataSource() {
      // Feeds case 1, so the network API is built from whatever build config this returns on its
      // first call.
      return Preconditions.checkNotNullFromProvides(androidModule.provideBuildConfigDataSource(appVariantsFeatureApi()));
    }

    private AppEventsFeatureApi appEventsFeatureApi() {
      return Preconditions.checkNotNullFromProvides(androidModule.provideAppEventsFeatureApi());
    }

    private GlobalNewsDataSource globalNewsDataSource() {
      // Used by the application injector, the auth data source, dialogs and chat; each call builds
      // a new data source from a new AppEventsFeatureApi.
      return Preconditions.checkNotNullFromProvides(globalNewsModule.provideGlobalNewsDataSource(appEventsFeatureApi()));
    }

    private CoreAppPreferencesApi coreAppPreferencesApi() {
      // Two steps: the module first builds the preference dependencies from context and app
      // variants, then the API from them. A null at either step throws NullPointerException.
      return Preconditions.checkNotNullFromProvides(androidModule.provideAppPreferencesApi(Preconditions.checkNotNullFromProvides(androidModule.provideAppPreferencesDependencies(context(), appVariantsFeatureApi()))));
    }

    /**
     * Unlike the other Retrofit services below, this one is made without the shared
     * CoreNetworkApi.
     */
    private MemberApiService memberApiService() {
      return Preconditions.checkNotNullFromProvides(retrofitAltModule.provideMemberApiService());
    }

    private ImagesCacheRepository imagesCacheRepository() {
      // Built from context on each call; used by search members, likes and the gift data source.
      return Preconditions.checkNotNullFromProvides(imageCacheModule.provideImagesCacheRepository(context()));
    }

    private ActivityManagerFeatureApi activityManagerFeatureApi() {
      // Two-step chain that needs preferences and app events. Popups, in-app billing,
      // get-abonement and inject() each call it, and each call gives a new API object.
      return Preconditions.checkNotNullFromProvides(activityManagerModule.provideActivityManagerFeatureApi(Preconditions.checkNotNullFromProvides(activityManagerModule.provideActivityManagerFeatureDependencies(context(), coreAppPreferencesApi(), appEventsFeatureApi()))));
    }

    private PopupsFeatureApi popupsFeatureApi() {
      // Mixes the shared network API, dispatchers and coroutine scope with a freshly built
      // activity manager API.
      return Preconditions.checkNotNullFromProvides(popupsModule.providePopupsFeatureApi(Preconditions.checkNotNullFromProvides(popupsModule.providePopupsFeatureDependencies(context(), coreNetworkApiProvider.get(), appEventsFeatureApi(), dispatchersProvider.get(), applicationCoroutineScopeProvider.get(), activityManagerFeatureApi()))));
    }

    private PopupStarter popupStarter() {
      // The trial tariff API also needs a popups API, so one call here runs popupsFeatureApi() at
      // least twice, once directly and once inside trialTariffPopupFeatureApi().
      return Preconditions.checkNotNullFromProvides(popupsModule.providePopupStarter(popupsFeatureApi(), trialTariffPopupFeatureApi()));
    }

    private TrialTariffPopupFeatureApi trialTariffPopupFeatureApi() {
      // One call runs myProfileFeatureApi() three times: once as its own argument, once inside
      // inAppBillingFeatureApi(), and once inside the eventsLoggerFeatureApi() that billing
      // builds.
      return Preconditions.checkNotNullFromProvides(trialTariffPopupModule.provideTrialTariffPopupFeatureApi(Preconditions.checkNotNullFromProvides(trialTariffPopupModule.provideTrialTariffPopupFeatureDependencies(context(), myProfileFeatureApi(), inAppBillingFeatureApi(), popupsFeatureApi()))));
    }

    /**
     * Used both by searchCriteriaFeatureApi() and by SwitchingProvider case 6, and each of them
     * gets its own dependencies object.
     */
    private SearchCriteriaDependencies searchCriteriaDependencies() {
      return Preconditions.checkNotNullFromProvides(searchCriteriaModule.provideSearchCriteriaDependencies(context(), coreNetworkApiProvider.get(), appEventsFeatureApi(), applicationCoroutineScopeProvider.get(), dispatchersProvider.get()));
    }

    @Override
    public SearchCriteriaFeatureApi searchCriteriaFeatureApi() {
      // Public, but also called inside myProfileFeatureApi(), mainDependencies() and
      // searchMembersDependencies(), so each of those builds its own search criteria API.
      return Preconditions.checkNotNullFromProvides(searchCriteriaModule.provideSearchCriteriaFeatureApi(searchCriteriaDependencies()));
    }

    private MyProfileFeatureApi myProfileFeatureApi() {
      // Takes the ContextHolder rather than a Context, and pulls in a new popups API and a new
      // search criteria API on every call.
      return Preconditions.checkNotNullFromProvides(androidModule.provideMyProfileFeatureApi(Preconditions.checkNotNullFromProvides(androidModule.provideMyProfileFeatureDependencies(contextHolder(), appEventsFeatureApi(), coreAppPreferencesApi(), popupsFeatureApi(), coreNetworkApiProvider.get(), searchCriteriaFeatureApi(), applicationCoroutineScopeProvider.get(), dispatchersProvider.get()))));
    }

    private NewEventsCounterDataStore newEventsCounterDataStore() {
      // Three levels: feature dependencies, then the feature API, then its data store. Only the
      // data store is returned, and the API it came from is not kept.
      return Preconditions.checkNotNullFromProvides(newEventsCounterFeatureModule.provideNewEventsCounterDataStore(Preconditions.checkNotNullFromProvides(newEventsCounterFeatureModule.provideNewEventsCounterFeatureApi(Preconditions.checkNotNullFromProvides(newEventsCounterFeatureModule.provideNewEventsCounterFeatureDependencies(context(), appEventsFeatureApi(), coreNetworkApiProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProvider.get()))))));
    }

    private ServerDrivenAppConfigFeatureApi serverDrivenAppConfigFeatureApi() {
      return Preconditions.checkNotNullFromProvides(serverDrivenAppConfigModule.provideServerDrivenAppConfigFeatureApi(Preconditions.checkNotNullFromProvides(serverDrivenAppConfigModule.provideServerDrivenAppConfigFeatureDependencies(context(), coreNetworkApiProvider.get()))));
    }

    private DeviceInfoFeatureApi deviceInfoFeatureApi() {
      // Builds a new server-driven config API for each device info API.
      return Preconditions.checkNotNullFromProvides(deviceInfoModule.provideDeviceInfoFeatureApi(Preconditions.checkNotNullFromProvides(deviceInfoModule.provideDeviceInfoFeatureDependencies(context(), coreNetworkApiProvider.get(), serverDrivenAppConfigFeatureApi(), applicationCoroutineScopeProvider.get()))));
    }

    private LocationFeatureApi locationFeatureApi() {
      return Preconditions.checkNotNullFromProvides(locationModule.provideLocationFeatureApi(Preconditions.checkNotNullFromProvides(locationModule.provideLocationDependencies(context()))));
    }

    private GlobalRouting globalRouting() {
      // Both routing objects wrap the shared Cicerone router; promoRouter() builds its own
      // globalRouting() as well.
      return Preconditions.checkNotNullFromProvides(mainHostModule.provideGlobalRouting(router()));
    }

    private PromoRouter promoRouter() {
      return Preconditions.checkNotNullFromProvides(mainHostModule.providePromoRouter(globalRouting(), router()));
    }

    private PushNotificationChannelsDataStore pushNotificationChannelsDataStore() {
      // Built from the ContextHolder, unlike most factories here, which take a Context.
      return Preconditions.checkNotNullFromProvides(androidModule.providePushNotificationChannelsDataStore(contextHolder()));
    }

    private PermissionsDataStore permissionsDataStore() {
      return Preconditions.checkNotNullFromProvides(mainHostModule.providePermissionsDataStore(context()));
    }

    private MainDependencies mainDependencies() {
      // The arguments must stay in the order of the module method's parameters.
      // globalNewsDataSource(), coreAppPreferencesApi() and memberApiService() each appear twice,
      // once inside the auth data source and once as a direct argument, and each call runs its
      // module method again.
      return Preconditions.checkNotNullFromProvides(mainHostModule.provideMainDependencies(dispatchersProvider.get(), globalRouting(), router(), navigatorHolder(), myProfileFeatureApi(), Preconditions.checkNotNullFromProvides(mainHostModule.provideAuthDataSource(memberApiService(), coreAppPreferencesApi(), globalNewsDataSource())), advertisingRepositoryProvider.get(), popupStarter(), promoRouter(), newEventsCounterDataStore(), Preconditions.checkNotNullFromProvides(mainHostModule.provideSearchFilterDataSource(searchCriteriaFeatureApi())), pushNotificationChannelsDataStore(), permissionsDataStore(), globalNewsDataSource(), coreAppPreferencesApi(), memberApiService()));
    }

    private SearchMembersDependencies searchMembersDependencies() {
      // Receives the shared ad repository and dispatchers, but a new profile API, search criteria
      // API, image cache and promo router on each call.
      return Preconditions.checkNotNullFromProvides(searchMembersModule.provideSearchMembersDependencies(context(), coreNetworkApiProvider.get(), myProfileFeatureApi(), appEventsFeatureApi(), searchCriteriaFeatureApi(), advertisingRepositoryProvider.get(), imagesCacheRepository(), dispatchersProvider.get(), promoRouter(), router()));
    }

    private ChatListFeatureApi chatListFeatureApi() {
      // This module builds the chat list API in one step from context and the shared network API,
      // with no separate dependencies object.
      return Preconditions.checkNotNullFromProvides(dialogsModule.provideChatListFeatureApi(context(), coreNetworkApiProvider.get()));
    }

    private DialogsDependencies dialogsDependencies() {
      // provideMyProfileFeatureApi() only forwards to myProfileFeatureApi(), so this gets the same
      // kind of fresh profile API as the other factories.
      return Preconditions.checkNotNullFromProvides(dialogsModule.provideDialogsDependencies(chatListFeatureApi(), provideMyProfileFeatureApi(), advertisingRepositoryProvider.get(), globalNewsDataSource(), globalRouting(), promoRouter()));
    }

    private ChatDependencies chatDependencies() {
      // A new ChatImageUrlFactoryImpl over a new NetworkHostDataStore is made from the current
      // context on each call, beside a chat service from the public getChatApiService().
      return Preconditions.checkNotNullFromProvides(dialogsModule.provideChatDependencies(getChatApiService(), new ChatImageUrlFactoryImpl(new NetworkHostDataStore(context())), provideMyProfileFeatureApi(), globalNewsDataSource(), globalRouting(), promoRouter()));
    }

    private EventsLoggerFeatureApi eventsLoggerFeatureApi() {
      // Takes a new profile API, so every events logger built here also builds a profile API.
      return Preconditions.checkNotNullFromProvides(eventsLoggerModule.provideEventsLoggerFeatureApi(Preconditions.checkNotNullFromProvides(eventsLoggerModule.provideEventsLoggerFeatureDependencies(context(), coreAppPreferencesApi(), myProfileFeatureApi()))));
    }

    private DebugLoggerFeatureApi debugLoggerFeatureApi() {
      return Preconditions.checkNotNullFromProvides(debugLoggerModule.provideDebugLoggerFeatureApi(Preconditions.checkNotNullFromProvides(debugLoggerModule.provideDebugLoggerFeatureDependencies(coreNetworkApiProvider.get()))));
    }

    private InAppBillingFeatureApi inAppBillingFeatureApi() {
      // Builds its own NewEventsCounterFeatureApi through the same two module steps that
      // newEventsCounterDataStore() uses, and passes the API itself rather than its data store.
      return Preconditions.checkNotNullFromProvides(inAppBillingModule.provideInAppBillingFeatureApi(Preconditions.checkNotNullFromProvides(inAppBillingModule.provideInAppBillingFeatureDependencies(context(), myProfileFeatureApi(), activityManagerFeatureApi(), coreAppPreferencesApi(), eventsLoggerFeatureApi(), coreNetworkApiProvider.get(), advertisingRepositoryProvider.get(), debugLoggerFeatureApi(), Preconditions.checkNotNullFromProvides(newEventsCounterFeatureModule.provideNewEventsCounterFeatureApi(Preconditions.checkNotNullFromProvides(newEventsCounterFeatureModule.provideNewEventsCounterFeatureDependencies(context(), appEventsFeatureApi(), coreNetworkApiProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProvider.get())))), dispatchersProvider.get(), router()))));
    }

    private DailyRewardDependencies dailyRewardDependencies() {
      // Daily reward, wheel of fortune and invite friends each build their own in-app billing API,
      // and with it another profile API, activity manager and events logger.
      return Preconditions.checkNotNullFromProvides(dailyRewardModule.provideDailyRewardFeatureDependencies(context(), myProfileFeatureApi(), inAppBillingFeatureApi(), appEventsFeatureApi(), dispatchersProvider.get(), router()));
    }

    private WheelFortuneDependencies wheelFortuneDependencies() {
      return Preconditions.checkNotNullFromProvides(wheelFortuneModule.provideWheelFortuneFeatureDependencies(context(), myProfileFeatureApi(), inAppBillingFeatureApi(), coreNetworkApiProvider.get(), appEventsFeatureApi(), router(), dispatchersProvider.get()));
    }

    private InviteFriendsDependencies inviteFriendsDependencies() {
      return Preconditions.checkNotNullFromProvides(inviteFriendsModule.provideInviteFriendsFeatureDependencies(context(), myProfileFeatureApi(), inAppBillingFeatureApi(), dispatchersProvider.get(), router()));
    }

    private GetAbonementDependencies getAbonementDependencies() {
      // BelreviaBilling is made here with a constructor call, not through a module, using the
      // activity lifecycle processing taken from a newly built activity manager API.
      return Preconditions.checkNotNullFromProvides(getAbonementModule.provideGetAbonementDependencies(context(), Preconditions.checkNotNullFromProvides(retrofitAltModule.providePaymentsApiService(coreNetworkApiProvider.get())), new BelreviaBilling(context(), activityManagerFeatureApi().getActivityManagerDataSource().getActivityLifecycleProcessing()), myProfileFeatureApi(), eventsLoggerFeatureApi(), debugLoggerFeatureApi(), dispatchersProvider.get(), router()));
    }

    private LikesDependencies likesDependencies() {
      return Preconditions.checkNotNullFromProvides(likesModule.provideLikesDependencies(coreNetworkApiProvider.get(), imagesCacheRepository(), appEventsFeatureApi(), dispatchersProvider.get(), router()));
    }

    private UnlockLikesDependencies unlockLikesDependencies() {
      // The database comes from databaseModule.provideAppDatabase(context()) on each call; this
      // class does not keep it.
      return Preconditions.checkNotNullFromProvides(unlockLikesModule.provideUnlockLikesDependencies(Preconditions.checkNotNullFromProvides(databaseModule.provideAppDatabase(context())), myProfileFeatureApi(), appEventsFeatureApi(), dispatchersProvider.get(), popupStarter(), getMemberSpendCoinsApiService(), router()));
    }

    private QuarantinePopupFeatureDependencies quarantinePopupFeatureDependencies() {
      // The lightest feature set: a profile API plus the shared dispatchers and network API.
      return Preconditions.checkNotNullFromProvides(quarantineModule.provideQuarantinePopupFeatureDependencies(myProfileFeatureApi(), dispatchersProvider.get(), coreNetworkApiProvider.get()));
    }

    /**
     * The dependencies the application hands out by interface (DependenciesHolder).
     */
    private Map<Class<? extends BaseDependencies>, javax.inject.Provider<BaseDependencies>> mapOfClassOfAndProviderOfBaseDependencies(
        ) {
      // Twelve entries, matching the capacity given to MapBuilder. Each call returns a new map,
      // but its values are the same provider fields, so dependency objects are built only when a
      // caller runs get() on one. A class not among the twelve keys gives null from Map.get.
      return MapBuilder.<Class<? extends BaseDependencies>, javax.inject.Provider<BaseDependencies>>newMapBuilder(12).put(MainDependencies.class, mainDependenciesProvider).put(SearchCriteriaDependencies.class, searchCriteriaDependenciesProvider).put(SearchMembersDependencies.class, searchMembersDependenciesProvider).put(DialogsDependencies.class, dialogsDependenciesProvider).put(ChatDependencies.class, chatDependenciesProvider).put(DailyRewardDependencies.class, dailyRewardDependenciesProvider).put(WheelFortuneDependencies.class, wheelFortuneDependenciesProvider).put(InviteFriendsDependencies.class, inviteFriendsDependenciesProvider).put(GetAbonementDependencies.class, getAbonementDependenciesProvider).put(LikesDependencies.class, likesDependenciesProvider).put(UnlockLikesDependencies.class, unlockLikesDependenciesProvider).put(QuarantinePopupFeatureDependencies.class, quarantinePopupFeatureDependenciesProvider).build();
    }

    @Override
    public ChatListFeatureApi getChatListFeatureApi() {
      // Forwards to the private factory, so each call returns a new chat list API.
      return chatListFeatureApi();
    }

    @Override
    public AdvertisingRepository getAdvertisingRepository() {
      // Returns the shared ad repository; the first call here or anywhere else creates it and the
      // objects it needs.
      return advertisingRepositoryProvider.get();
    }

    @Override
    public GlobalNewsDataSource getGlobalNewsDataSource() {
      return globalNewsDataSource();
    }

    @Override
    public UnsetMessagesDataStore getUnsetMessagesDataStore() {
      // Each call opens the database through the module again and wraps it in a new data store.
      return Preconditions.checkNotNullFromProvides(databaseModule.provideUnsetMessagesDataStore(Preconditions.checkNotNullFromProvides(databaseModule.provideAppDatabase(context()))));
    }

    @Override
    public Router getRouter() {
      return router();
    }

    @Override
    public NavigatorHolder getNavigatorHolder() {
      return navigatorHolder();
    }

    @Override
    public AppRouting getAppRouting() {
      // A new AppRouting each call, over the shared Cicerone's router.
      return Preconditions.checkNotNullFromProvides(mainHostModule.provideAppRouting(router()));
    }

    @Override
    public Context getContext() {
      // Whatever androidModule supplies; this class adds nothing but the null check.
      return context();
    }

    @Override
    public PopupStarter getPopupStarter() {
      return popupStarter();
    }

    @Override
    public ContextHolder getContextHolder() {
      return contextHolder();
    }

    @Override
    public CoreNetworkApi getCoreNetworkApi() {
      // Shared per component; it is built from context and build config on the first get().
      return coreNetworkApiProvider.get();
    }

    @Override
    public BuildConfigDataSource getBuildConfigDataSource() {
      return buildConfigDataSource();
    }

    @Override
    public ChatApiService getChatApiService() {
      // The four API service getters each ask retrofitAltModule for a service over the shared
      // network API on every call.
      return Preconditions.checkNotNullFromProvides(retrofitAltModule.provideChatApiService(coreNetworkApiProvider.get()));
    }

    @Override
    public GiftApiService getGiftApiService() {
      return Preconditions.checkNotNullFromProvides(retrofitAltModule.provideGiftApiService(coreNetworkApiProvider.get()));
    }

    @Override
    public MemberSpendCoinsApiService getMemberSpendCoinsApiService() {
      return Preconditions.checkNotNullFromProvides(retrofitAltModule.provideMemberSpendCoinsApiService(coreNetworkApiProvider.get()));
    }

    @Override
    public GuestsApiService getGuestsApiService() {
      return Preconditions.checkNotNullFromProvides(retrofitAltModule.provideGuestsApiService(coreNetworkApiProvider.get()));
    }

    @Override
    public PromoRouter getPromoRouter() {
      return promoRouter();
    }

    @Override
    public SchedulersProvider getSchedulersProvider() {
      // The only provide method here that takes no arguments; a new provider comes back on each
      // call.
      return Preconditions.checkNotNullFromProvides(mainHostModule.provideSchedulersProvider());
    }

    @Override
    public DispatchersProvider provideDispatchersProvider() {
      // Shared per component through DoubleCheck, so it is the same instance that the other
      // factories here pass on.
      return dispatchersProvider.get();
    }

    @Override
    public ApplicationCoroutineScope getApplicationCoroutineScope() {
      // Shared per component; case 2 makes it with its no-argument constructor.
      return applicationCoroutineScopeProvider.get();
    }

    @Override
    public MyProfileFeatureApi provideMyProfileFeatureApi() {
      return myProfileFeatureApi();
    }

    @Override
    public ImagesCacheRepository getImagesCacheRepository() {
      return imagesCacheRepository();
    }

    @Override
    public DeviceInfoFeatureApi getDeviceInfoFeatureApi() {
      return deviceInfoFeatureApi();
    }

    @Override
    public LocationFeatureApi getLocationFeatureApi() {
      return locationFeatureApi();
    }

    @Override
    public CoreAppPreferencesApi provideCoreAppPreferencesApi() {
      // Runs the same two-step chain as coreAppPreferencesApi(), so it returns a new preferences
      // API on each call.
      return Preconditions.checkNotNullFromProvides(androidModule.provideAppPreferencesApi(Preconditions.checkNotNullFromProvides(androidModule.provideAppPreferencesDependencies(context(), appVariantsFeatureApi()))));
    }

    @Override
    public PushNotificationsFeatureApi providePushNotificationsFeatureApi() {
      // Needs only context; the dependencies and the API are both built anew on each call.
      return Preconditions.checkNotNullFromProvides(androidModule.providePushNotificationsFeatureApi(Preconditions.checkNotNullFromProvides(androidModule.providePushNotificationsFeatureDependencies(context()))));
    }

    @Override
    public SmsRetrievedFeatureApi provideSmsRetrievedFeatureApi() {
      return Preconditions.checkNotNullFromProvides(androidModule.provideSmsRetrieverFeatureApi(Preconditions.checkNotNullFromProvides(androidModule.provideSmsRetrieverFeatureDependencies(context(), appEventsFeatureApi()))));
    }

    @Override
    public AppEventsFeatureApi provideAppEventsFeatureApi() {
      return appEventsFeatureApi();
    }

    @Override
    public LikeOrNotFeatureApi provideLikeOrNotFeatureApi() {
      // Needs the database as well as a profile API, app events and the three shared objects.
      return Preconditions.checkNotNullFromProvides(likeOrNotModule.provideLikeOrNotFeatureApi(Preconditions.checkNotNullFromProvides(likeOrNotModule.provideLikeOrNotFeatureDependencies(provideMyProfileFeatureApi(), coreNetworkApiProvider.get(), appEventsFeatureApi(), dispatchersProvider.get(), applicationCoroutineScopeProvider.get(), Preconditions.checkNotNullFromProvides(databaseModule.provideAppDatabase(context()))))));
    }

    @Override
    public AppSettingsDataSource getAppSettingsDataSource() {
      // Builds a whole settings API and returns only its data source; the API object is not kept
      // by this component.
      return Preconditions.checkNotNullFromProvides(appSettingsModule.provideAppSettingsFeatureApi(Preconditions.checkNotNullFromProvides(appSettingsModule.provideAppSettingsFeatureDependencies(context(), coreNetworkApiProvider.get(), coreAppPreferencesApi(), myProfileFeatureApi(), appEventsFeatureApi())))).getAppSettingsDataSource();
    }

    @Override
    public GiftDataSource provideGiftDataSource() {
      // Takes its service from the public getGiftApiService(), which asks retrofitAltModule again
      // each time.
      return Preconditions.checkNotNullFromProvides(userModule.provideGiftDataSource(getGiftApiService(), imagesCacheRepository(), myProfileFeatureApi()));
    }

    @Override
    public LocalCiceroneHolder provideLocalCiceroneHolder() {
      // One holder per component, separate from the Cicerone that router() and navigatorHolder()
      // use.
      return localCiceroneHolderProvider.get();
    }

    /**
     * The activity manager is asked for here so that it follows the app's screens from the start.
     */
    @Override
    public void inject(BrateVanApplication brateVanApplication) {
      // Only sets fields on the application through injectBrateVanApplication; the returned
      // instance is not used here.
      injectBrateVanApplication(brateVanApplication);
    }

    /**
     * Sets three members in this order: the global news data source, the activity manager API,
     * then the dependencies map. Each is a new object, but the map's providers are the component's
     * own fields, so later lookups through it still reach this component's shared objects.
     */
    private BrateVanApplication injectBrateVanApplication(BrateVanApplication instance) {
      BrateVanApplication_MembersInjector.injectGlobalNewsDataSource(instance, globalNewsDataSource());
      BrateVanApplication_MembersInjector.injectActivityManagerFeatureApi(instance, activityManagerFeatureApi());
      BrateVanApplication_MembersInjector.injectDependencies(instance, mapOfClassOfAndProviderOfBaseDependencies());
      return instance;
    }

    /**
     * Runs one factory of its component, picked by id. Keeping a reference to the component rather
     * than to each module lets get() call the private factories and read their current state at
     * call time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      /**
       * Fixed at construction; it must be one of the ids handled in get(), or get() throws.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The cast is unchecked, so the type parameter chosen where the provider is made has to
        // match what its id returns; a mismatch only shows as a ClassCastException where the
        // caller uses the value.
        switch (id) {
          case 0: // com.github.terrakok.cicerone.Cicerone<com.github.terrakok.cicerone.Router>
          // Only called through DoubleCheck, so a component has exactly one Cicerone.
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.androidModule.provideCicerone());

          case 1: // belrevia.core.network.api.CoreNetworkApi
          // Needs context and build config; the build config chain runs once, on the first network
          // request.
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.androidModule.provideCoreNetworkApi(appComponentImpl.context(), appComponentImpl.buildConfigDataSource()));

          case 2: // belrevia.core.utils.coroutine.ApplicationCoroutineScope
          // Made with a direct constructor call; DoubleCheck keeps this one instance for the whole
          // component.
          return (T) new ApplicationCoroutineScope();

          case 3: // belrevia.core.utils.DispatchersProvider
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.mainHostModule.provideDispatchersProvider());

          case 4: // belrevia.feature.advertising.api.domain.AdvertisingRepository
          // Depends on three other DoubleCheck providers, so the first ad repository request also
          // creates the network API, the coroutine scope and the dispatchers if nothing has asked
          // for them yet.
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.mainHostModule.provideAdvertisingRepository(appComponentImpl.context(), Preconditions.checkNotNullFromProvides(appComponentImpl.retrofitAltModule.provideAdApiService(appComponentImpl.coreNetworkApiProvider.get())), appComponentImpl.applicationCoroutineScopeProvider.get(), appComponentImpl.dispatchersProvider.get()));

          case 5: // com.bratevan.net.impl.di.MainDependencies as BaseDependencies
          // From here on each case builds a typed dependencies object and has its module return it
          // as BaseDependencies, the value type of the application's map.
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.mainHostModule.provideBaseDependencies(appComponentImpl.mainDependencies()));

          case 6: // belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies as BaseDependencies
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.searchCriteriaModule.provideBaseDependencies(appComponentImpl.searchCriteriaDependencies()));

          case 7: // belrevia.feature.search_members.impl.di.SearchMembersDependencies as BaseDependencies
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.searchMembersModule.provideBaseDependencies(appComponentImpl.searchMembersDependencies()));

          case 20: // com.bratevan.net.di.main.dialogs.DialogsDependencies as BaseDependencies
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.dialogsModule.provideBaseDependencies(appComponentImpl.dialogsDependencies()));

          case 21: // com.bratevan.net.di.main.chat.ChatDependencies as BaseDependencies
          // Uses a second method of dialogsModule, the same module as case 20, so both chat and
          // dialogs dependencies come from one module.
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.dialogsModule.provideChatBaseDependencies(appComponentImpl.chatDependencies()));

          case 22: // belrevia.feature.daily_reward.impl.di.DailyRewardDependencies as BaseDependencies
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.dailyRewardModule.provideBaseDependencies(appComponentImpl.dailyRewardDependencies()));

          case 23: // belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies as BaseDependencies
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.wheelFortuneModule.provideBaseDependencies(appComponentImpl.wheelFortuneDependencies()));

          case 24: // belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies as BaseDependencies
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.inviteFriendsModule.provideBaseDependencies(appComponentImpl.inviteFriendsDependencies()));

          case 25: // belrevia.feature.get_abonement.impl.di.GetAbonementDependencies as BaseDependencies
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.getAbonementModule.provideBaseDependencies(appComponentImpl.getAbonementDependencies()));

          case 26: // belrevia.feature.liked_list.impl.di.LikesDependencies as BaseDependencies
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.likesModule.provideBaseDependencies(appComponentImpl.likesDependencies()));

          case 27: // belrevia.feature.unlock_likes.impl.di.UnlockLikesDependencies as BaseDependencies
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.unlockLikesModule.provideBaseDependencies(appComponentImpl.unlockLikesDependencies()));

          case 28: // belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureDependencies as BaseDependencies
          return (T) Preconditions.checkNotNullFromProvides(appComponentImpl.quarantineModule.provideBaseDependencies(appComponentImpl.quarantinePopupFeatureDependencies()));

          // Reached only by an id with no case above, such as 8 to 19; the AssertionError carries
          // the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
