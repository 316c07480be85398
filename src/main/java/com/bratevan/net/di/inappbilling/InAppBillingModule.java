/*
 * Dagger module that wires the in-app billing feature. It turns a Context and a UserCommand into
 * the billing service and the onboarding service, wraps each in a repository, and assembles them
 * with event tracking, settings and schedulers into the InAppBillingInteractor. Every provide
 * method carries @InAppBillingScope, so inside a component of that scope each object is built once
 * and shared; for example, the single InAppBillingService feeds both the Play Market repository
 * and the subscription prices store. MemberPaymentsApiService, Context, EventTrackerRepository,
 * PrivateApplicationSettingsRepository and SchedulersProvider are not provided here and must come
 * from the surrounding graph.
 */
package com.bratevan.net.di.inappbilling;

import android.content.Context;

import com.bratevan.net.business.inappbilling.InAppBillingInteractor;
import com.bratevan.net.data.inappbilling.IabOnBoardManager;
import com.bratevan.net.data.inappbilling.LowLevelInAppBillingManager;
import com.bratevan.net.data.inappbilling.MemberPaymentsApiService;
import com.bratevan.net.data.inappbilling.MemberPaymentsRepositoryImpl;
import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStore;
import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStoreFactory;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;
import com.bratevan.net.repositories.eventtracker.EventTrackerRepository;
import com.bratevan.net.repositories.inappbilling.IabOnBoardRepository;
import com.bratevan.net.repositories.inappbilling.IabOnBoardService;
import com.bratevan.net.repositories.inappbilling.MemberPaymentsRepository;
import com.bratevan.net.repositories.inappbilling.PlayMarketRepository;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;
import com.bratevan.net.utils.command.UserCommand;

import dagger.Module;
import dagger.Provides;

@Module
public class InAppBillingModule {

    /**
     * Set once in the constructor and used only by the onboarding manager. Because the module has
     * a constructor argument, Dagger cannot create it and the caller must supply an instance.
     */
    private final UserCommand mUserCommand;

    public InAppBillingModule(UserCommand userCommand) {
        mUserCommand = userCommand;
    }

    /**
     * Arguments are forwarded in the same order as the InAppBillingInteractor constructor takes
     * them, so any change to that constructor must be mirrored here.
     */
    @InAppBillingScope
    @Provides
    InAppBillingInteractor provideInteractor(PlayMarketRepository playMarketRepository,
                                             MemberPaymentsRepository memberPaymentsRepository,
                                             IabOnBoardRepository iabOnBoardRepository,
                                             EventTrackerRepository eventTrackerRepository,
                                             PrivateApplicationSettingsRepository applicationSettingsRepository,
                                             SchedulersProvider schedulersProvider) {
        return new InAppBillingInteractor(playMarketRepository, memberPaymentsRepository, iabOnBoardRepository, eventTrackerRepository, applicationSettingsRepository, schedulersProvider);
    }

    @InAppBillingScope
    @Provides
    MemberPaymentsRepository provideMemberPaymentsRepository(MemberPaymentsApiService memberPaymentsApiService, SubscriptionPricesDataStore subscriptionPricesDataStore) {
        // Binds the MemberPaymentsRepository interface to MemberPaymentsRepositoryImpl, which gets
        // the payments API and the scoped prices store from the provider below.
        return new MemberPaymentsRepositoryImpl(memberPaymentsApiService, subscriptionPricesDataStore);
    }

    @InAppBillingScope
    @Provides
    SubscriptionPricesDataStore provideSubscriptionPricesDataStore(MemberPaymentsApiService memberPaymentsApiService, InAppBillingService inAppBillingService) {
        // Binds the SubscriptionPricesDataStore interface to SubscriptionPricesDataStoreFactory.
        // It receives the payments API service and the same scoped billing service that the Play
        // Market repository uses.
        return new SubscriptionPricesDataStoreFactory(memberPaymentsApiService, inAppBillingService);
    }

    @InAppBillingScope
    @Provides
    PlayMarketRepository providePlayMarketRepository(InAppBillingService inAppBillingService) {
        return new PlayMarketRepository(inAppBillingService);
    }

    @InAppBillingScope
    @Provides
    IabOnBoardRepository provideIabOnBoardRepository(IabOnBoardService iabOnBoardService) {
        return new IabOnBoardRepository(iabOnBoardService);
    }

    @InAppBillingScope
    @Provides
    InAppBillingService provideInAppBillingService(Context context) {
        // LowLevelInAppBillingManager, built from the injected Context, fulfils the
        // InAppBillingService contract. Because of the scope, one manager serves both consumers
        // within the component.
        return new LowLevelInAppBillingManager(context);
    }

    @InAppBillingScope
    @Provides
    IabOnBoardService provideIabOnBoardManger(Context context) {
        // This is the only provider that uses the UserCommand held by the module. The factory
        // class name follows this method's spelling.
        return new IabOnBoardManager(context, mUserCommand);
    }
}
