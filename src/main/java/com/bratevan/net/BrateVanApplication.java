package com.bratevan.net;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.bratevan.module_injector.BaseDependencies;
import com.facebook.FacebookSdk;
import com.vk.sdk.VKSdk;
import com.bratevan.net.di.appscope.component.AppComponentsHolder;
import com.bratevan.net.di.appscope.component.AppScopedComponent;
import com.bratevan.net.di.appscope.koin.AppKoin;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.di.general.DependenciesHolder;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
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
public class BrateVanApplication extends Application implements DependenciesHolder, InteropLegacyApplication {

    private static final String LOG_TAG = BrateVanApplication.class.getSimpleName();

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
        componentsHolder = new AppComponentsHolder(new AppScopedComponent(contextHolder));
        // Koin hands out objects of the AppComponent, so it starts on top of it; the component's
        // own Koin lookups run only when those bindings are first asked for.
        AppKoin.start(this, componentsHolder);
        componentsHolder.getComponent().inject(this);
        // The social sign-in SDKs of the auth screens, set up as they ask: from the Application.
        FacebookSdk.sdkInitialize(this);
        VKSdk.initialize(this);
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

    public ActivityManagerFeatureApi getActivityManagerFeatureApi() {
        return activityManagerFeatureApi;
    }

    public GlobalNewsDataSource getGlobalNewsDataSource() {
        return globalNewsDataSource;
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
}
