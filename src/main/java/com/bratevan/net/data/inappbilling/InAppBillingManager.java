/*
 * Extends InAppBillingService and holds the billing activity, a fresh updates-listener list and a
 * connection flag. The constructor asks startServiceConnection to connect with no follow-up task.
 * executeServiceRequest is the gate for connection-dependent work: it runs the task at once when
 * mIsServiceConnected is set, and otherwise passes it to startServiceConnection as the action to
 * run on success.
 */
package com.bratevan.net.data.inappbilling;

import com.bratevan.net.models.network.playmarket.Purchase;
import com.bratevan.net.models.network.playmarket.SkuDetails;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingManager extends InAppBillingService
{
    //region FIELDS
    private InAppBillingActivity mInAppBillingActivity;
    /**
     * Read by executeServiceRequest to choose between running a task now and connecting first.
     */
    private boolean mIsServiceConnected;
    //endregion
    //region CONSTRUCTORS
    public InAppBillingManager(final InAppBillingActivity activity)
    {
        mInAppBillingActivity = activity;
        // mInAppBillingUpdatesListeners is inherited from InAppBillingService and is created here
        // before any connection attempt.
        mInAppBillingUpdatesListeners = new ArrayList<>();
        // null means nothing is queued to run once the connection succeeds.
        startServiceConnection(null);
    }
    //endregion
    //region IMPLEMENTS INTERFACE
    @Override
    public Observable<Boolean> connectService()
    {
        return null;
    }

    @Override
    public Single<List<SkuDetails>> getSkuDetails(List<String> skuIds, String billingType)
    {
        return null;
    }

    @Override
    public Single<Purchase> buySubscription(String sku, int requestCode, InAppBillingService.InAppBillingUpdatesListener inAppBillingUpdatesListener)
    {
        return null;
    }

    @Override
    public Single<Purchase> buyInApp(String sku, int requestCode, InAppBillingService.InAppBillingUpdatesListener inAppBillingUpdatesListener)
    {
        return null;
    }

    @Override
    public void onDestroy()
    {

    }
    //endregion
    //region HELPERS
    private void executeServiceRequest(Runnable runnable)
    {
        if (mIsServiceConnected)
        {
            runnable.run();
        }
        else
        {
            // The task is handed over as executeOnSuccess, so it runs only after a connection is
            // made, not immediately.
            startServiceConnection(runnable);
        }
    }

    public void startServiceConnection(final Runnable executeOnSuccess)
    {

    }
    //endregion
}
