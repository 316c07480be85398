/*
 * Turns WheelFortuneModule.createWheelFortuneRepository into a Provider. It holds the module and
 * two service Providers; each get() pulls both services and passes them to the module, rejecting a
 * null result. It does no caching of its own, so DaggerWheelFortuneComponent wraps it in
 * DoubleCheck to get a single repository. The static provideInstance and proxy methods let callers
 * skip the object and supply either Providers or ready-made services.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune;

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WheelFortuneModule_ProvideWheelFortuneRepositoryFactory implements Factory<WheelFortuneRepository> {
  private final WheelFortuneModule module;

  private final Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider;

  private final Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider;

  public WheelFortuneModule_ProvideWheelFortuneRepositoryFactory(
      WheelFortuneModule module,
      Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
      Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider) {
    this.module = module;
    this.memberSpendCoinsApiServiceProvider = memberSpendCoinsApiServiceProvider;
    this.memberGetCoinsApiServiceProvider = memberGetCoinsApiServiceProvider;
  }

  @Override
  public WheelFortuneRepository get() {
    // Each call builds a new repository through the module, because any reuse depends on how the
    // caller wraps this factory.
    return provideInstance(module, memberSpendCoinsApiServiceProvider, memberGetCoinsApiServiceProvider);
  }

  public static WheelFortuneModule_ProvideWheelFortuneRepositoryFactory create(
      WheelFortuneModule module,
      Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
      Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider) {
    return new WheelFortuneModule_ProvideWheelFortuneRepositoryFactory(module, memberSpendCoinsApiServiceProvider, memberGetCoinsApiServiceProvider);
  }

  public static WheelFortuneRepository provideInstance(
      WheelFortuneModule module,
      Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
      Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider) {
    // Java evaluates arguments left to right, so the spend service is fetched before the get-coins
    // service; if the first lookup throws, the second is never requested.
    return proxyProvideWheelFortuneRepository(module, memberSpendCoinsApiServiceProvider.get(), memberGetCoinsApiServiceProvider.get());
  }

  public static WheelFortuneRepository proxyProvideWheelFortuneRepository(
      WheelFortuneModule instance, MemberSpendCoinsApiService memberSpendCoinsApi,
      MemberGetCoinsApiService memberGetCoinsApi) {
    // A null result from the module becomes a NullPointerException carrying this message instead
    // of being passed on.
    return Preconditions.checkNotNull(instance.createWheelFortuneRepository(memberSpendCoinsApi, memberGetCoinsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
