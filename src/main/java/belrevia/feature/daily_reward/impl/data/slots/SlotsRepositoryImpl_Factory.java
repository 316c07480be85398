/*
 * Creates SlotsRepositoryImpl instances from two coin API service providers, one for getting coins
 * and one for spending them. The constructor or create stores the providers; get and the static
 * provideInstance resolve both providers at call time and build a new repository, with no caching
 * in this class.
 */
package belrevia.feature.daily_reward.impl.data.slots;

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SlotsRepositoryImpl_Factory implements Factory<SlotsRepositoryImpl> {
    private Provider<MemberGetCoinsApiService> memberGetCoinsApiProvider;

    private Provider<MemberSpendCoinsApiService> memberSpendCoinsApiProvider;

    public SlotsRepositoryImpl_Factory(
        Provider<MemberGetCoinsApiService> memberGetCoinsApiProvider,
        Provider<MemberSpendCoinsApiService> memberSpendCoinsApiProvider) {
        this.memberGetCoinsApiProvider = memberGetCoinsApiProvider;
        this.memberSpendCoinsApiProvider = memberSpendCoinsApiProvider;
    }

    // Only stores the providers; nothing is resolved until get runs.
    public static SlotsRepositoryImpl_Factory create(
        Provider<MemberGetCoinsApiService> memberGetCoinsApiProvider,
        Provider<MemberSpendCoinsApiService> memberSpendCoinsApiProvider) {
        return new SlotsRepositoryImpl_Factory(memberGetCoinsApiProvider, memberSpendCoinsApiProvider);
    }

    @Override
    public SlotsRepositoryImpl get() {
        return provideInstance(memberGetCoinsApiProvider, memberSpendCoinsApiProvider);
    }

    public static SlotsRepositoryImpl provideInstance(
        Provider<MemberGetCoinsApiService> memberGetCoinsApiProvider,
        Provider<MemberSpendCoinsApiService> memberSpendCoinsApiProvider) {
        // Each call asks both providers for a service and returns a new repository, so whether
        // services are shared between repositories depends on the providers passed in.
        return new SlotsRepositoryImpl(memberGetCoinsApiProvider.get(), memberSpendCoinsApiProvider.get());
    }
}
