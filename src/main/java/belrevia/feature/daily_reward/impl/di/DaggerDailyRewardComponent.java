/*
 * Gives the daily-reward feature five objects, each read straight from a DailyRewardDependencies
 * supplied through the Builder. Nothing is built or cached here: every getter calls the matching
 * dependency method on each request and turns a null result into a NullPointerException. The
 * builder must receive the dependencies before build is called.
 */
package belrevia.feature.daily_reward.impl.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDailyRewardComponent implements DailyRewardComponent {
    // Set once in the constructor from the builder; build has already checked that it is non-null.
    private DailyRewardDependencies dailyRewardDependencies;

    private DaggerDailyRewardComponent(Builder builder) {
        this.dailyRewardDependencies = builder.dependencies;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public DispatchersProvider getDispatchersProvider() {
        // Forwards on every call, so a dependency that returns a different object per call does
        // the same here.
        return Preconditions.checkNotNull(dailyRewardDependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MyProfileDataSource getMyProfileDataSource() {
        return Preconditions.checkNotNull(dailyRewardDependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GlobalNewsDataSource getGlobalNewsDataSource() {
        return Preconditions.checkNotNull(dailyRewardDependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FreeCoinsRepository getFreeCoinsRepository() {
        return Preconditions.checkNotNull(dailyRewardDependencies.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DailyRewardRouter getDailyRewardRouter() {
        return Preconditions.checkNotNull(dailyRewardDependencies.getDailyRewardRouter(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private DailyRewardDependencies dependencies;

        private Builder() {
        }

        /**
         * Throws NullPointerException for a null module; build does not require this call.
         */
        public Builder dailyRewardModule(DailyRewardModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        public Builder dailyRewardDependencies(DailyRewardDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public DailyRewardComponent build() {
            // Throws IllegalStateException if dailyRewardDependencies was never called.
            Preconditions.checkBuilderRequirement(dependencies, DailyRewardDependencies.class);
            return new DaggerDailyRewardComponent(this);
        }
    }
}
