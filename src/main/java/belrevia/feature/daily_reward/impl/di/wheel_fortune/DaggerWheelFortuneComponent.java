/*
 * Wires the wheel-of-fortune object graph from a required WheelFortuneDependencies and an optional
 * WheelFortuneModule, both gathered by the Builder. Five getters pass values straight through from
 * the dependencies, re-querying them on every call and throwing NullPointerException on null. The
 * repository is the only value built here: the two coin API services are read from the
 * dependencies, handed to the module's factory, and the factory is wrapped in DoubleCheck. So the
 * repository is created lazily on its first request and then reused for the life of this
 * component.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune;

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository;
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWheelFortuneComponent implements WheelFortuneComponent {
  /**
   * Used by the pass-through getters; the two inner providers keep their own reference to the same
   * object.
   */
  private WheelFortuneDependencies dependencies;

  private MemberSpendCoinsApiServiceProvider memberSpendCoinsApiServiceProvider;

  private MemberGetCoinsApiServiceProvider memberGetCoinsApiServiceProvider;

  private Provider<WheelFortuneRepository> wheelFortuneRepositoryProvider;

  private DaggerWheelFortuneComponent(Builder builder) {
    this.dependencies = builder.dependencies;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These adapters call the dependencies only inside get(), so a null service surfaces as
    // NullPointerException when the repository is first built, not here.
    this.memberSpendCoinsApiServiceProvider = new MemberSpendCoinsApiServiceProvider(builder.dependencies);
    this.memberGetCoinsApiServiceProvider = new MemberGetCoinsApiServiceProvider(builder.dependencies);
    // DoubleCheck caches the first result with locking, so createWheelFortuneRepository runs at
    // most once per component even under concurrent first calls. Both service providers must
    // already be assigned above, because the factory captures the references it is given now.
    this.wheelFortuneRepositoryProvider = DoubleCheck.provider(WheelFortuneModule_ProvideWheelFortuneRepositoryFactory.create(builder.module, memberSpendCoinsApiServiceProvider, memberGetCoinsApiServiceProvider));
  }

  @Override
  public DispatchersProvider getDispatchersProvider() {
    // Not cached: each call asks the dependencies again, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyProfileDataSource getMyProfileDataSource() {
    return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalNewsDataSource getGlobalNewsDataSource() {
    return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FreeCoinsRepository getFreeCoinsRepository() {
    return Preconditions.checkNotNull(dependencies.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WheelFortuneRouter getWheelFortuneRouter() {
    return Preconditions.checkNotNull(dependencies.getWheelFortuneRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WheelFortuneRepository getWheelFortuneRepository() {
    // The first call resolves both coin services and builds the repository; every later call
    // returns that same instance.
    return wheelFortuneRepositoryProvider.get();
  }

  /**
   * Each setter rejects null at once; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private WheelFortuneModule module;

    private WheelFortuneDependencies dependencies;

    private Builder() {
    }

    public Builder wheelFortuneModule(WheelFortuneModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder wheelFortuneDependencies(WheelFortuneDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public WheelFortuneComponent build() {
      // The module is optional: if wheelFortuneModule was skipped, a default instance is created here.
      // Dependencies has no default, so build() throws IllegalStateException when wheelFortuneDependencies
      // was skipped.
      if (module == null) {
        this.module = new WheelFortuneModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, WheelFortuneDependencies.class);
      return new DaggerWheelFortuneComponent(this);
    }
  }

  /**
   * Adapts a single dependencies getter into a Provider so the repository factory can take it;
   * nothing is cached here.
   */
  private static class MemberSpendCoinsApiServiceProvider implements Provider<MemberSpendCoinsApiService> {
    private final WheelFortuneDependencies dependencies;

    MemberSpendCoinsApiServiceProvider(WheelFortuneDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberSpendCoinsApiService get() {
      return Preconditions.checkNotNull(dependencies.getMemberSpendCoinsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MemberGetCoinsApiServiceProvider implements Provider<MemberGetCoinsApiService> {
    private final WheelFortuneDependencies dependencies;

    MemberGetCoinsApiServiceProvider(WheelFortuneDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberGetCoinsApiService get() {
      return Preconditions.checkNotNull(dependencies.getMemberGetCoinsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
