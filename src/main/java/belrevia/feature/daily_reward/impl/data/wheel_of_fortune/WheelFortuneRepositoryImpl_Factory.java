/*
 * Creates WheelFortuneRepositoryImpl instances from providers of the get-coins and spend-coins API
 * services. The constructor stores both providers, and every get call goes through
 * provideInstance, which resolves them and returns a new repository.
 */
package belrevia.feature.daily_reward.impl.data.wheel_of_fortune;

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WheelFortuneRepositoryImpl_Factory implements Factory<WheelFortuneRepositoryImpl> {
    private Provider<MemberGetCoinsApiService> memberGetCoinsApiProvider;

    private Provider<MemberSpendCoinsApiService> memberSpendCoinsApiProvider;

    public WheelFortuneRepositoryImpl_Factory(
        Provider<MemberGetCoinsApiService> memberGetCoinsApiProvider,
        Provider<MemberSpendCoinsApiService> memberSpendCoinsApiProvider) {
        this.memberGetCoinsApiProvider = memberGetCoinsApiProvider;
        this.memberSpendCoinsApiProvider = memberSpendCoinsApiProvider;
    }

    @Override
    public WheelFortuneRepositoryImpl get() {
        return provideInstance(memberGetCoinsApiProvider, memberSpendCoinsApiProvider);
    }

    public static WheelFortuneRepositoryImpl provideInstance(
        Provider<MemberGetCoinsApiService> memberGetCoinsApiProvider,
        Provider<MemberSpendCoinsApiService> memberSpendCoinsApiProvider) {
        // Resolves both providers on every call, so any reuse of services comes from the providers
        // given, not from this class.
        return new WheelFortuneRepositoryImpl(memberGetCoinsApiProvider.get(), memberSpendCoinsApiProvider.get());
    }
}
