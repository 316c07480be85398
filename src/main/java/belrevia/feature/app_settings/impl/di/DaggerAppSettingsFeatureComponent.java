/*
 * Builds the app-settings feature's objects from one AppSettingsFeatureDependencies object and
 * exposes an AppSettingsDataSource and an AboutSubscriptionRepository. A caller passes the
 * dependencies to Builder.setDependencies and then calls build, which wires the providers once in
 * initialize. Each getter reads through a DoubleCheck provider, so the first call creates the
 * object and later calls on the same component return that same instance. The nested provider
 * classes adapt single dependency getters to the Provider interface and turn a null result into an
 * exception.
 */
package belrevia.feature.app_settings.impl.di;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.SettingsApiService;
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;
import belrevia.feature.app_settings.impl.data.AboutSubscriptionRepositoryImpl_Factory;
import belrevia.feature.app_settings.impl.data.AppSettingsDataSourceImpl_Factory;
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "ConstantConditions"
})
public final class DaggerAppSettingsFeatureComponent extends AppSettingsFeatureComponent{
    // Raw Provider, so the getter must cast its result; initialize sets it to a caching provider
    // of the data source.
    private Provider appSettingsDataSourceProvider;

    // Raw Provider for the subscription repository, filled by initialize in the same way.
    private Provider aboutSubscriptionRepositoryProvider;

    private DaggerAppSettingsFeatureComponent(Builder builder) {
        // Runs inside the private constructor, so both provider fields are set before any getter
        // can be reached.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck keeps the first object the factory makes, so this component hands out a
        // single data source; the settings API service is read from the dependencies only when the
        // factory asks its provider.
        this.appSettingsDataSourceProvider = DoubleCheck.provider(AppSettingsDataSourceImpl_Factory.create(new SettingsApiServiceProvider(builder.dependencies)));
        // Same caching for the subscription repository, which draws on four dependency adapters
        // that all hold the same dependencies object from the builder.
        this.aboutSubscriptionRepositoryProvider = DoubleCheck.provider(AboutSubscriptionRepositoryImpl_Factory.create(new MemberPaymentsApiServiceProvider(builder.dependencies), new UserAppPreferencesDataSourceProvider(builder.dependencies), new MyProfileDataSourceProvider(builder.dependencies), new GlobalNewsDataSourceProvider(builder.dependencies)));
    }

    @Override
    public AppSettingsDataSource getAppSettingsDataSource() {
        // The first call builds the data source and later calls return the cached one.
        return (AppSettingsDataSource) appSettingsDataSourceProvider.get();
    }

    @Override
    public AboutSubscriptionRepository getAboutSubscriptionRepository() {
        return (AboutSubscriptionRepository) aboutSubscriptionRepositoryProvider.get();
    }

    public static final class Builder {
        private AppSettingsFeatureDependencies dependencies;

        private Builder() {
        }

        public Builder setDependencies(AppSettingsFeatureDependencies dependencies) {
            // Rejects null at once with a NullPointerException; a second call replaces the stored
            // value.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public AppSettingsFeatureComponent build() {
            // Throws IllegalStateException when setDependencies was never called, so no component
            // exists without dependencies.
            Preconditions.checkBuilderRequirement(dependencies, AppSettingsFeatureDependencies.class);
            return new DaggerAppSettingsFeatureComponent(this);
        }
    }

    // Caches nothing: each get calls the dependency method again.
    private static class SettingsApiServiceProvider implements Provider<SettingsApiService> {
        private final AppSettingsFeatureDependencies dependencies;

        SettingsApiServiceProvider(AppSettingsFeatureDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public SettingsApiService get() {
            // A null from the dependencies becomes a NullPointerException with this message
            // instead of reaching the factory.
            return Preconditions.checkNotNull(dependencies.getSettingsApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same pattern as the settings adapter, for the payments API service.
    private static class MemberPaymentsApiServiceProvider implements Provider<MemberPaymentsApiService> {
        private final AppSettingsFeatureDependencies dependencies;

        MemberPaymentsApiServiceProvider(AppSettingsFeatureDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public MemberPaymentsApiService get() {
            return Preconditions.checkNotNull(dependencies.getMemberPaymentsApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same pattern, for the user preferences data source.
    private static class UserAppPreferencesDataSourceProvider implements Provider<UserAppPreferencesDataSource> {
        private final AppSettingsFeatureDependencies dependencies;

        UserAppPreferencesDataSourceProvider(AppSettingsFeatureDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public UserAppPreferencesDataSource get() {
            return Preconditions.checkNotNull(dependencies.getUserAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same pattern, for the profile data source.
    private static class MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
        private final AppSettingsFeatureDependencies dependencies;

        MyProfileDataSourceProvider(AppSettingsFeatureDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public MyProfileDataSource get() {
            return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same pattern, for the global news data source.
    private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
        private final AppSettingsFeatureDependencies dependencies;

        GlobalNewsDataSourceProvider(AppSettingsFeatureDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public GlobalNewsDataSource get() {
            return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
