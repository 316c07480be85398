package com.bratevan.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.appsflyer.AppsFlyerLib;
import com.bratevan.module_injector.BaseDependencies;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;
import com.vk.sdk.VKSdk;
import com.bratevan.net.ui.fragments.settings.RatingsDialogFragment_;
import io.reactivex.android.schedulers.AndroidSchedulers;
import belrevia.feature.app_events.api.news.ShowInAppReviewNews;
import com.bratevan.net.data.main.chat.ChatUploadWorkerFactory;
import com.bratevan.net.di.ComponentsManager;
import com.bratevan.net.di.main.chat.ChatDependencies;
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper;
import com.bratevan.net.di.appscope.component.AppComponentsHolder;
import com.bratevan.net.di.appscope.component.AppScopedComponent;
import com.bratevan.net.di.appscope.koin.AppKoin;
import com.bratevan.net.repositories.main.polls.PollsRepository;

import belrevia.core.utils.rest.RestService;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.utils.command.CountersCommand;
import com.bratevan.net.utils.command.CountersCommand_;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.command.UserCommand_;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.di.general.DependenciesHolder;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * The application. BrateVanApplication_ (the class the manifest names) fills the preference and
 * bean fields before onCreate runs; onCreate then builds the app-wide graphs: Koin, the G3
 * AppComponent (whose modules initialise the feature ComponentHolders) and the older Dagger graph
 * behind ComponentsManager.
 */
@EApplication
public class BrateVanApplication extends Application implements DependenciesHolder, InteropLegacyApplication, androidx.work.Configuration.Provider {

    private static final String LOG_TAG = BrateVanApplication.class.getSimpleName();

    private static final String API_VERSION = "1.1";

    private static BrateVanApplication instance;

    /**
     * Production mode only names the build's audience in analytics and logs; the backend address
     * always comes from the host setting (NetworkHostDataStore).
     */
    private static boolean productionMode = true;

    @Pref
    protected UserPreferences_ userPreferences;

    @Pref
    protected PersistentDataPreferences_ persistentDataPreferences;

    @Inject
    GlobalNewsDataSource globalNewsDataSource;

    /**
     * Follows the app's screens from the moment the application is injected.
     */
    @Inject
    ActivityManagerFeatureApi activityManagerFeatureApi;

    /**
     * The dependencies of the features shown in the app's screens, by their interface; filled by
     * the G3 AppComponent.
     */
    @Inject
    Map<Class<? extends BaseDependencies>, Provider<BaseDependencies>> dependencies;

    private static final long VIDEO_CACHE_BYTES = 100L * 1024 * 1024;

    private ContextHolder contextHolder;

    private SimpleCache simpleCache;

    private AppComponentsHolder componentsHolder;

    private ComponentsManager componentsManager;

    /** The push token changed since it was last sent to the server. */
    private static boolean pushTokenChanged;

    /** False while the member's profile is switched off (the server answered "member_is_off"). */
    private static boolean appEnabled = true;

    /**
     * Set here rather than in onCreate: the beans BrateVanApplication_ builds before onCreate
     * already read the preferences through the static accessors.
     */
    public BrateVanApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contextHolder = new ContextHolder(this);
        // The older screens' tracker: the current screen, the background state and the actions
        // that wait for a resume (the service-down and outdated-client screens among them).
        registerActivityLifecycleCallbacks(ActivityLifecycleProcessing_.getInstance(this));
        // The theme the member chose last time (the about-app screen keeps it).
        applyAppTheme();
        componentsHolder = new AppComponentsHolder(new AppScopedComponent(contextHolder));
        // The belrevia presenters' REST calls go through the network stack built on this context.
        RestService.getInstance(this);
        // Koin hands out objects of the AppComponent, so it starts on top of it; the component's
        // own Koin lookups run only when those bindings are first asked for.
        AppKoin.start(this, componentsHolder);
        componentsHolder.getComponent().inject(this);
        // The social sign-in SDKs of the auth screens, set up as they ask: from the Application.
        FacebookSdk.sdkInitialize(this);
        VKSdk.initialize(this);
        // The image pipeline of the older screens' drawee views (avatars, photos).
        Fresco.initialize(this);
        // The emoji set of the chat's and the welcome's emoji views and keyboard.
        EmojiManager.install(new GoogleEmojiProvider());
        // The rating dialog, asked for by a server's review alert or the settings' rate-the-app row,
        // over the screen the activity manager (made here, so it sees every screen) has in front.
        ActivityManagerDataSource activities = activityManagerFeatureApi.getActivityManagerDataSource();
        globalNewsDataSource.observeNews().filter(news -> news instanceof ShowInAppReviewNews)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(news -> showRatings(activities.getCurrentActivity(), (ShowInAppReviewNews) news));
    }

    private void showRatings(Activity current, ShowInAppReviewNews news) {
        if (current instanceof FragmentActivity && !current.isFinishing()) {
            int reviewAlertId = news.getReviewData() == null ? 0 : news.getReviewData().getValue();
            RatingsDialogFragment_.builder().reviewAlertId(reviewAlertId).build()
                    .show(((FragmentActivity) current).getSupportFragmentManager(), "ratings");
        }
    }

    public static BrateVanApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public ContextHolder getContextHolder() {
        return contextHolder;
    }

    /**
     * The holder of the G3 AppComponent; feature scopes take it as their parent.
     */
    public AppComponentsHolder getComponentsHolder() {
        return componentsHolder;
    }

    /**
     * The cache of the popups' videos. ExoPlayer allows one SimpleCache per folder in a process,
     * so the app keeps this one.
     */
    public synchronized SimpleCache getSimpleCache() {
        if (simpleCache == null) {
            simpleCache = new SimpleCache(
                    new File(getCacheDir(), "video"),
                    new LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_BYTES),
                    new ExoDatabaseProvider(this));
        }
        return simpleCache;
    }

    /**
     * The G2 graph and its screen subcomponents, built on first use (its app-wide objects come
     * from the G3 AppComponent through AppModule).
     */
    public static synchronized ComponentsManager getComponentsManager() {
        if (instance.componentsManager == null) {
            instance.componentsManager = new ComponentsManager(instance.contextHolder, getUserCommand());
        }
        return instance.componentsManager;
    }

    /**
     * Applies the theme the member chose in the about-app screen (persistent preference appTheme:
     * 0 follows the system, 1 light, 2 dark).
     */
    public void applyAppTheme() {
        switch (persistentDataPreferences.appTheme().getOr(0)) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /**
     * The older graph's AppComponent (the one ComponentsManager builds).
     */
    public static com.bratevan.net.di.application.AppComponent getAppComponent() {
        return getComponentsManager().getAppComponent();
    }

    public ActivityManagerFeatureApi getActivityManagerFeatureApi() {
        return activityManagerFeatureApi;
    }

    public GlobalNewsDataSource getGlobalNewsDataSource() {
        return globalNewsDataSource;
    }

    /**
     * WorkManager starts on first use (the manifest has no startup provider) with this: the chat's
     * upload workers get the G3 chat's services.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return workManagerConfiguration((ChatDependencies) getDependencies(ChatDependencies.class));
    }

    public static androidx.work.Configuration workManagerConfiguration(ChatDependencies chat) {
        return new androidx.work.Configuration.Builder().setWorkerFactory(new ChatUploadWorkerFactory(chat.getChatApiService(),
                chat.getGlobalNewsDataSource(), new PortionMessagesMapper(() -> chat.getMyProfileDataSource().getMyProfile().getMemberId(),
                chat.getChatImageUrlFactory()))).build();
    }

    @Override
    public BaseDependencies getDependencies(Class<? extends BaseDependencies> dependenciesClass) {
        Provider<BaseDependencies> provider = dependencies.get(dependenciesClass);
        if (provider == null) {
            throw new IllegalStateException("No dependencies of " + dependenciesClass.getName() + " in the application");
        }
        return provider.get();
    }

    public static UserPreferences_ getUserPreferences() {
        return instance.userPreferences;
    }

    public static PersistentDataPreferences_ getPersistentDataPreferences() {
        return instance.persistentDataPreferences;
    }

    /**
     * The signed-in member's token; "" for a guest.
     */
    public static String getAuthToken() {
        return instance.userPreferences.authToken().get();
    }

    @Override
    public String getToken() {
        return getAuthToken();
    }

    /**
     * The language the API answers in: the device's language.
     */
    public static String getLocale() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getLanguage() {
        return getLocale();
    }

    @Override
    public String getUdid() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : "";
    }

    public static boolean isProductionMode() {
        return productionMode;
    }

    public static void switchProductionMode() {
        productionMode = !productionMode;
    }

    /**
     * Leaves a line in the crash reports, for a view that had to recover from a failure.
     */
    public void logMessage(String message) {
        Crashlytics.log(Log.INFO, LOG_TAG, message);
    }

    // ---- the older (G1/G2) layers ----

    /**
     * The signed-in member (G1): one UserCommand for the process.
     */
    public static UserCommand getUserCommand() {
        return UserCommand_.getInstance_(instance);
    }

    public static CountersCommand getCountersCommand() {
        return CountersCommand_.getInstance_(instance);
    }

    private com.firebase.jobdispatcher.FirebaseJobDispatcher firebaseJobDispatcher;

    /**
     * The scheduler of the app's background jobs (ConfirmTransactionService, GeoLocationService),
     * one for the process.
     */
    public synchronized com.firebase.jobdispatcher.FirebaseJobDispatcher getMFirebaseJobDispatcher() {
        if (firebaseJobDispatcher == null) {
            firebaseJobDispatcher = new com.firebase.jobdispatcher.FirebaseJobDispatcher(this);
        }
        return firebaseJobDispatcher;
    }

    /**
     * A copy of the signed-in member that its reader may change; null for a guest.
     */
    public static User getCopyUser() {
        User user = getUserCommand().getUser();
        return user == null ? null : new Gson().fromJson(new Gson().toJson(user), User.class);
    }

    /**
     * Forgets the member on this device: the token, the kept member, the counters and the search
     * settings. With {@code saveLastLogin} the member's name, photo and id stay for the "return to
     * profile" screen. {@code tag} names the caller in the log.
     */
    public static void clearData(String tag, boolean saveLastLogin) {
        Log.d(LOG_TAG, "clearData() from " + tag);
        UserCommand userCommand = getUserCommand();
        if (saveLastLogin && userCommand.isNonNull()) {
            instance.persistentDataPreferences.edit()
                    .lastLoginName().put(userCommand.getName())
                    .lastLoginMemberId().put(userCommand.getMemberId())
                    .lastLoginMainPhotoUrl().put(userCommand.getMainPhotoUrl())
                    .lastLoginIsMale().put(userCommand.isMale())
                    .apply();
        }
        userCommand.clear();
        CountersCommand countersCommand = getCountersCommand();
        countersCommand.clear();
        // Keeps the device's push token: it belongs to the device, not to the member.
        String pushToken = instance.userPreferences.pushToken().get();
        instance.userPreferences.clear();
        instance.userPreferences.pushToken().put(pushToken);
        countersCommand.setCounters(countersCommand.getCounters());
    }

    /**
     * The server no longer knows the member (a token of a member gone): forget the member and open
     * the app's start again, which leads a guest to signing in.
     */
    public static void logout() {
        clearData(LOG_TAG + " logout()", false);
        Intent start = instance.getPackageManager().getLaunchIntentForPackage(instance.getPackageName());
        if (start != null) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            instance.startActivity(start);
        }
    }

    /**
     * The app's version as it is sent to the server (client_build_version).
     */
    public static String getVersionApp() {
        return instance.getString(R.string.versionNameOnly);
    }

    /**
     * The version of the API the app speaks (apiver).
     */
    public static String getApiVersion() {
        return API_VERSION;
    }

    /**
     * Whether this version has not yet sent the device's push token (the first start after an
     * install or an update); AuthPresenter notes the version once it has.
     */
    public static boolean isAfterUpdate() {
        return !getVersionApp().equals(instance.persistentDataPreferences.lastVersionSaveDeviceHash().get());
    }

    /**
     * The device's push token; "" until the push service gave one.
     */
    public static String getPushToken() {
        return instance.userPreferences.pushToken().get();
    }

    /**
     * The push token, or null while there is none.
     */
    public static String getFirebaseToken() {
        String token = getPushToken();
        return token == null || token.isEmpty() ? null : token;
    }

    /**
     * Keeps a token the push service gave; a new one is sent on the next start of the main screen.
     */
    public static synchronized void setPushToken(String token) {
        if (token != null && !token.equals(getPushToken())) {
            instance.userPreferences.pushToken().put(token);
            pushTokenChanged = true;
        }
    }

    /**
     * Whether the push token changed since it was last asked for; asking resets it.
     */
    public static synchronized boolean isPushTokenChanged() {
        boolean changed = pushTokenChanged;
        pushTokenChanged = false;
        return changed;
    }

    /**
     * The install's id at the attribution service, sent with a registration.
     */
    public String getAppsFlyerUID() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(this);
    }

    public static void setAppEnabled(boolean enabled) {
        appEnabled = enabled;
    }

    public static boolean isAppEnabled() {
        return appEnabled;
    }

    private boolean boldMemberTitleHidden;

    /**
     * Whether list rows leave out the "highlighted profile" title under a highlighted member (the
     * highlight colour stays).
     */
    public boolean isBoldMemberTitleHidden() {
        return boldMemberTitleHidden;
    }

    public void setBoldMemberTitleHidden(boolean hidden) {
        boldMemberTitleHidden = hidden;
    }

    private PollsRepository pollsRepository;

    /**
     * The polls of the Polls service: one repository for the polls screens, so that an answer saved
     * on one screen reloads the lists of the others.
     */
    public synchronized PollsRepository getPollsRepository() {
        if (pollsRepository == null) {
            pollsRepository = new PollsRepository(this);
        }
        return pollsRepository;
    }
}
