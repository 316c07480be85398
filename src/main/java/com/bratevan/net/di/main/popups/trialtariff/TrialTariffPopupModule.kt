/*
 * Builds the trial-tariff popup graph. The view-model factory takes the interactor, a resources
 * provider and schedulers. The interactor draws on the trial tariff, member payments and
 * onboarding repositories made here, plus a UserRepository from a parent component.
 * IabOnBoardManager is bound as IabOnBoardService and serves both TrialTariffRepositoryImpl and
 * IabOnBoardRepository, while InAppBillingServiceImpl feeds both the price data store and the
 * payments repository. Every binding carries TrialTariffPopupScope, so each of those shared
 * dependencies exists once per component.
 */
package com.bratevan.net.di.main.popups.trialtariff

import android.content.Context
import android.content.res.Resources

import com.bratevan.net.business.main.popups.trialtariff.TrialTariffPopupInteractor
import com.bratevan.net.data.inappbilling.IabOnBoardManager
import com.bratevan.net.data.inappbilling.InAppBillingServiceImpl
import com.bratevan.net.data.inappbilling.MemberPaymentsAltRepositoryImpl
import com.bratevan.net.data.inappbilling.MemberPaymentsApiService
import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStore
import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStoreFactory
import com.bratevan.net.data.main.popups.trialtariff.TrialTariffPopupResourcesProvider
import com.bratevan.net.data.main.popups.trialtariff.TrialTariffPopupResourcesProviderImpl
import com.bratevan.net.data.main.popups.trialtariff.TrialTariffRepositoryImpl
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupViewModelFactory
import com.bratevan.net.repositories.inappbilling.IabOnBoardRepository
import com.bratevan.net.repositories.inappbilling.IabOnBoardService
import com.bratevan.net.repositories.inappbilling.MemberPaymentsRepository
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService
import com.bratevan.net.repositories.main.popups.trialtariff.TrialTariffRepository
import com.bratevan.net.repositories.user.UserRepository
import com.bratevan.net.utils.command.UserCommand

import dagger.Module
import dagger.Provides

@Module
class TrialTariffPopupModule {

    @TrialTariffPopupScope
    @Provides
    fun provideTrialTariffPopupViewModelFactory(
        trialTariffPopupInteractor: TrialTariffPopupInteractor,
        trialTariffPopupResourcesProvider: TrialTariffPopupResourcesProvider,
        schedulersProvider: SchedulersProvider
    ): TrialTariffPopupViewModelFactory {
        return TrialTariffPopupViewModelFactory(
            trialTariffPopupInteractor,
            trialTariffPopupResourcesProvider,
            schedulersProvider
        )
    }

    /**
     * Through TrialTariffRepository and IabOnBoardRepository, the interactor indirectly reaches
     * the same scoped IabOnBoardService instance twice.
     */
    @TrialTariffPopupScope
    @Provides
    fun provideTrialTariffPopupInteractor(
        trialTariffRepository: TrialTariffRepository,
        memberPaymentsRepository: MemberPaymentsRepository,
        userRepository: UserRepository,
        iabOnBoardRepository: IabOnBoardRepository
    ): TrialTariffPopupInteractor {
        return TrialTariffPopupInteractor(
            trialTariffRepository,
            memberPaymentsRepository,
            userRepository,
            iabOnBoardRepository
        )
    }

    @TrialTariffPopupScope
    @Provides
    fun provideTrialTariffPopupResourcesProvider(
        context: Context
    ): TrialTariffPopupResourcesProvider {
        return TrialTariffPopupResourcesProviderImpl(
            context
        )
    }

    /**
     * Resources and UserCommand are not bound in this module, so the parent graph must supply
     * them. IabOnBoardService resolves to the IabOnBoardManager provided below.
     */
    @TrialTariffPopupScope
    @Provides
    fun provideTrialTariffRepository(
        resources: Resources,
        iabOnBoardService: IabOnBoardService,
        userCommand: UserCommand
    ): TrialTariffRepository {
        return TrialTariffRepositoryImpl(
            resources,
            iabOnBoardService,
            userCommand
        )
    }

    /**
     * Binds the interface to MemberPaymentsAltRepositoryImpl. The price data store it receives is
     * built from the same API service and billing service that are passed in alongside it.
     */
    @TrialTariffPopupScope
    @Provides
    fun provideMemberPaymentsRepository(
        memberPaymentsApiService: MemberPaymentsApiService,
        subscriptionPricesDataStore: SubscriptionPricesDataStore,
        inAppBillingService: InAppBillingService
    ): MemberPaymentsRepository {
        return MemberPaymentsAltRepositoryImpl(
            memberPaymentsApiService,
            subscriptionPricesDataStore,
            inAppBillingService
        )
    }

    @TrialTariffPopupScope
    @Provides
    fun provideSubscriptionPricesDataStore(
        memberPaymentsApiService: MemberPaymentsApiService,
        inAppBillingService: InAppBillingService
    ): SubscriptionPricesDataStore {
        // The class named as a factory is returned directly as the SubscriptionPricesDataStore
        // binding, so it has to implement that interface itself.
        return SubscriptionPricesDataStoreFactory(
            memberPaymentsApiService,
            inAppBillingService
        )
    }

    /**
     * Scoped so that the billing service is created once per component and shared by the price
     * data store and the payments repository.
     */
    @TrialTariffPopupScope
    @Provides
    fun provideInAppBillingService(
        context: Context,
        schedulersProvider: SchedulersProvider
    ): InAppBillingService {
        return InAppBillingServiceImpl(
            context,
            schedulersProvider
        )
    }

    @TrialTariffPopupScope
    @Provides
    fun provideIabOnBoardRepository(
        iabOnBoardService: IabOnBoardService
    ): IabOnBoardRepository {
        return IabOnBoardRepository(
            iabOnBoardService
        )
    }

    /**
     * Bound to the IabOnBoardService interface. Because the binding is scoped,
     * TrialTariffRepositoryImpl and IabOnBoardRepository receive the same manager instance.
     */
    @TrialTariffPopupScope
    @Provides
    fun provideIabOnBoardManger(
        context: Context,
        userCommand: UserCommand
    ): IabOnBoardService {
        return IabOnBoardManager(
            context,
            userCommand
        )
    }

}
