/*
 * Wires the main screen's objects for the MainScope subcomponent. The MainInteractor is built from
 * the advertising, push-notification and permissions repositories plus a schedulers provider. The
 * push repository is assembled from an API service and two mappers. The module also builds the
 * in-app billing objects: a billing service over the application Context, a subscription prices
 * store that combines that service with the payments API, and the on-boarding repository. Every
 * method is MainScope-bound, so each value is created once per component. The methods are
 * package-private, and the factory classes in this package call them directly.
 */
package com.bratevan.net.di.main;

import android.content.Context;

import com.bratevan.net.business.main.MainInteractor;
import com.bratevan.net.data.inappbilling.LowLevelInAppBillingManager;
import com.bratevan.net.data.inappbilling.MemberPaymentsApiService;
import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStore;
import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStoreFactory;
import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;
import com.bratevan.net.models.mappers.OnlyStatusResultMapper;
import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.advertising.AdvertisingRepository;
import com.bratevan.net.repositories.inappbilling.IabOnBoardRepository;
import com.bratevan.net.repositories.inappbilling.IabOnBoardService;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;
import com.bratevan.net.repositories.permissions.PermissionsRepository;
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository;

import dagger.Provides;

@dagger.Module
public class MainModule {

    /**
     * The interactor receives the push notifications repository built below, so both share one
     * scoped instance within a component.
     */
    @Provides
    @MainScope
    MainInteractor provideInteractor(AdvertisingRepository advertisingRepository,
                                     PushNotificationsRepository pushNotificationsRepository,
                                     PermissionsRepository permissionsRepository,
                                     SchedulersProvider schedulersProvider) {
        return new MainInteractor(
                advertisingRepository,
                pushNotificationsRepository,
                permissionsRepository,
                schedulersProvider
        );
    }

    /**
     * The constructor receives the status mapper second and the token mapper third, the reverse of
     * this method's parameter order. Keep that mapping when changing either signature.
     */
    @Provides
    @MainScope
    PushNotificationsRepository providePushNotificationsRepository(PushNotificationsApiService pushNotificationsApiService,
                                                                   SendPushNotificationsTokenMapper sendPushNotificationsTokenMapper,
                                                                   OnlyStatusResultMapper onlyStatusResultMapper) {
        return new PushNotificationsRepository(pushNotificationsApiService,
                onlyStatusResultMapper,
                sendPushNotificationsTokenMapper);
    }

    /**
     * The returned object is a SubscriptionPricesDataStoreFactory exposed as a
     * SubscriptionPricesDataStore. It is built from the payments API service and the scoped
     * billing service defined below.
     */
    @Provides
    @MainScope
    SubscriptionPricesDataStore provideSubscriptionPricesDataStore(
            MemberPaymentsApiService memberPaymentsApiService,
            InAppBillingService inAppBillingService) {

        return new SubscriptionPricesDataStoreFactory(
                memberPaymentsApiService,
                inAppBillingService
        );
    }

    /**
     * Wraps the on-boarding service in a repository. The service itself comes from elsewhere in
     * the graph.
     */
    @Provides
    @MainScope
    IabOnBoardRepository provideIabOnBoardRepository(IabOnBoardService iabOnBoardService) {
        return new IabOnBoardRepository(iabOnBoardService);
    }

    /**
     * The billing service is a LowLevelInAppBillingManager over the injected Context. Scoping
     * means the prices store and any other consumer in the same component share one manager.
     */
    @Provides
    @MainScope
    InAppBillingService provideInAppBillingService(Context appContext) {
        return new LowLevelInAppBillingManager(appContext);
    }

    /**
     * Scoped, so the push repository and any other consumer in the component get the same mapper
     * instance.
     */
    @Provides
    @MainScope
    SendPushNotificationsTokenMapper provideSendPushNotificationsTokenMapper(){
        return new SendPushNotificationsTokenMapper();
    }


    /**
     * Scoped like the token mapper, so one status mapper is shared within a component.
     */
    @Provides
    @MainScope
    OnlyStatusResultMapper provideOnlyStatusResultMapper(){
        return new OnlyStatusResultMapper();
    }
}
