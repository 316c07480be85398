/*
 * Wraps the IabHelper billing helper in RxJava streams that query SKU details and buy in-app items
 * or subscriptions. Every public operation starts with connectService, which lazily creates the
 * helper, routes the InAppBillingActivity's result callback into IabHelper.handleActivityResult,
 * and emits true once setup succeeds. The shared iabHelper and mInAppBillingActivity fields are
 * cleared by destroy() after a query finishes, fails or is disposed, and after each purchase
 * callback, so the next call builds a fresh helper and looks up the activity again. getSkuDetails
 * also consumes owned in-app items through consume before returning the details.
 */
package com.bratevan.net.data.inappbilling;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.bratevan.net.ActivityLifecycleProcessing_;
import com.bratevan.net.R;
import com.bratevan.net.models.network.playmarket.SkuDetails;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;
import com.bratevan.net.repositories.inappbilling.playmarket.PlayMarketException;
import com.bratevan.net.utils.billing_low.IabException;
import com.bratevan.net.utils.billing_low.IabHelper;
import com.bratevan.net.utils.billing_low.IabResult;
import com.bratevan.net.utils.billing_low.Inventory;
import com.bratevan.net.utils.billing_low.Purchase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LowLevelInAppBillingManager extends InAppBillingService
{
    //region CONSTANTS
    private static final String LOG_TAG = LowLevelInAppBillingManager.class.getSimpleName();
    //endregion
    //region FIELDS
    private Context context;
    /**
     * null before the first connectService and again after every destroy(); each operation reads
     * it only after connectService has emitted.
     */
    private IabHelper iabHelper;
    /**
     * Looked up again on every subscription to connectService; the purchase flows are launched on
     * this activity.
     */
    private InAppBillingActivity mInAppBillingActivity;
    //endregion
    //region CONSTRUCTORS
    public LowLevelInAppBillingManager(Context context)
    {
        this.context = context;
    }
    //endregion
    //region IMPLEMENTS INTERFACE
    @Override
    public Observable<Boolean> connectService()
    {
        // Observable.create runs this body on each subscription, so every getSkuDetails,
        // buySubscription and buyInApp call repeats the lookup and setup below.
        return Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> e) throws Exception
            {
                //Создаются листенеры. Событие результата покупки отрабатывается в самой активити
                mInAppBillingActivity = (InAppBillingActivity) ActivityLifecycleProcessing_.getActivityByClass(InAppBillingActivity.class);

                // The activity is fetched before anything else; when the lookup returns null, no
                // result handler is installed and purchase results cannot reach the helper.
                if (iabHelper == null)
                {
                    // The helper is created with the rsa_key string resource and debug logging
                    // under LOG_TAG, and only when none exists, so a helper left in place between
                    // calls is reused.
                    iabHelper = new IabHelper(context, context.getString(R.string.rsa_key));
                    iabHelper.enableDebugLogging(true, LOG_TAG);
                }

                // The installed lambda checks iabHelper when the result arrives rather than
                // capturing it, because destroy() may have nulled the field by then.
                if(mInAppBillingActivity != null)
                {
                    //подключаем обработчик результата платежа
                    mInAppBillingActivity.setInAppHandleResult((requestCode, resultCode, data) ->
                    {
                        // Передаем контролю IAB Helper'у
                        if (iabHelper != null)
                        {
                            iabHelper.handleActivityResult(requestCode, resultCode, (Intent) data);
                        }
                    });
                }

                // A helper that is already connected skips setup and emits true at once.
                if(!iabHelper.isConnected())
                {
                    IabHelper.OnIabSetupFinishedListener onIabSetupFinishedListener = new IabHelper.OnIabSetupFinishedListener()
                    {
                        @Override
                        public void onIabSetupFinished(IabResult result)
                        {
                            // tryOnError delivers the failure only while the subscriber is still
                            // there; after disposal it is dropped instead of reaching RxJava's
                            // global error handler.
                            if (!result.isSuccess())
                            {
                                e.tryOnError(new PlayMarketException(result.getResponse(), result.getMessage()));
                            } else
                            {
                                // Exactly one item followed by completion, which is what
                                // singleOrError downstream requires.
                                e.onNext(true);
                                e.onComplete();
                            }
                        }
                    };

                    iabHelper.startSetup(onIabSetupFinishedListener);
                }
                else
                {
                    e.onNext(true);
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Single<List<SkuDetails>> getSkuDetails(final List<String> skuIds, final String billingType)
    {
        // billingType chooses which query list receives the ids. For example, "subs" with [a, b]
        // gives moreSkuList = null and moreSubsList = [a, b]; any other value leaves both null.
        // billingType must not be null, because equals is called on it.
        final List<String> moreSkuList = billingType.equals("inapp") ? skuIds : null;
        final List<String> moreSubsList = billingType.equals("subs") ? skuIds : null;

        // singleOrError turns the single true, or the setup error, into a Single for flatMap.
        return connectService()
                .singleOrError()
                .flatMap(new Function<Boolean, SingleSource<? extends List<SkuDetails>>>()
                {
                    @Override
                    public SingleSource<? extends List<SkuDetails>> apply(Boolean connected) throws Exception
                    {
                        if(connected)
                        {
                            List<SkuDetails> resultList = new ArrayList<>();
                            List<Purchase> alreadyPurchases = new ArrayList<>();

                            try
                            {
                                // Logged at error level, but this is only a count of the requested
                                // ids.
                                Log.e(LOG_TAG, "skuList " + skuIds.size());
                                Inventory inventory = iabHelper.queryInventory(true, moreSkuList, moreSubsList);

                                // Loops over the requested ids rather than the inventory, so
                                // resultList follows the order of skuIds and ids without details
                                // are skipped silently.
                                for (String id : skuIds) {
                                    // May be null for an unknown id; it is dereferenced only after
                                    // hasDetails(id) confirms it exists.
                                    com.bratevan.net.utils.billing_low.SkuDetails skuDetails = inventory.getSkuDetails(id);

                                    //проверка приобретенных товаров и подготовка к удалению
                                    if (billingType.equals("inapp") && inventory.hasPurchase(id)) {
                                        // Owned in-app items are gathered so consume can use them
                                        // up, which under Play billing lets them be bought again;
                                        // subscriptions are never collected.
                                        alreadyPurchases.add(inventory.getPurchase(id));
                                    }

                                    if (inventory.hasDetails(id)) {
                                        Log.e(LOG_TAG, "json " + skuDetails.getJson());
                                        // The raw JSON of the helper's SkuDetails is re-parsed
                                        // with Gson into the app's network SkuDetails model.
                                        resultList.add(new Gson().fromJson(skuDetails.getJson(), SkuDetails.class));
                                    }
                                }
                            }
                            catch(IabException e)
                            {
                                // The helper is disposed before the error is returned, so the next
                                // call starts from a fresh setup.
                                destroy();
                                e.printStackTrace();
                                return Single.error(new PlayMarketException(8, e.getMessage()));
                            }
                            // consume owns the destroy() on this path through its doFinally,
                            // whether consumption succeeds or fails.
                            return consume(alreadyPurchases, resultList);
                        }
                        else
                        {
                            destroy();
                            return Single.error(new PlayMarketException(2));
                        }
                    }
                });
    }

    /**
     * developerPayload is an int, and the launch sends it as its decimal string.
     */
    @Override
    public Single<com.bratevan.net.models.network.playmarket.Purchase> buySubscription(final String sku, final int developerPayload, final InAppBillingService.InAppBillingUpdatesListener inAppBillingUpdatesListener)
    {
        return connectService()
                .singleOrError()
                .flatMap(new Function<Boolean, SingleSource<? extends com.bratevan.net.models.network.playmarket.Purchase>>()
                {
                    @Override
                    public SingleSource<? extends com.bratevan.net.models.network.playmarket.Purchase> apply(Boolean connected) throws Exception
                    {
                        if(connected)
                        {
                            // The purchase Single completes only when the helper's
                            // purchase-finished listener fires, which needs the activity result
                            // routed in through connectService.
                            return Single.create(new SingleOnSubscribe<com.bratevan.net.models.network.playmarket.Purchase>()
                            {
                                @Override
                                public void subscribe(final SingleEmitter<com.bratevan.net.models.network.playmarket.Purchase> e) throws Exception
                                {
                                    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
                                    {
                                        @Override
                                        public void onIabPurchaseFinished(IabResult result, com.bratevan.net.utils.billing_low.Purchase purchase)
                                        {
                                            // destroy() runs first, so the helper and activity are
                                            // released on the success, cancel and error branches
                                            // alike.
                                            destroy();

                                            if (result.isSuccess())
                                            {
                                                // The Gson-parsed model also gets the untouched
                                                // original JSON and signature, both taken from the
                                                // helper's purchase.
                                                com.bratevan.net.models.network.playmarket.Purchase purchaseResult = new Gson().fromJson(purchase.getOriginalJson(), com.bratevan.net.models.network.playmarket.Purchase.class);
                                                purchaseResult.setOriginalJson(purchase.getOriginalJson());
                                                purchaseResult.setSignature(purchase.getSignature());
                                                e.onSuccess(purchaseResult);
                                            } else if (result.getResponse() == -1005)
                                            {
                                                // user cancelled the purchase
                                                com.bratevan.net.models.network.playmarket.Purchase purchaseResult = new com.bratevan.net.models.network.playmarket.Purchase();
                                                // Cancellation is reported through onSuccess with a
                                                // purchase flagged as canceled, not as an error, so
                                                // subscribers must check that flag.
                                                purchaseResult.setCanceled(true);
                                                e.onSuccess(purchaseResult);
                                            }
                                            else
                                            {
                                                // Any other response code becomes a
                                                // PlayMarketException that carries the helper's code
                                                // and message.
                                                e.tryOnError(new PlayMarketException(result.getResponse(), result.getMessage()));
                                            }
                                        }
                                    };

                                    // Uses the fixed request code 10001; the same value is used by
                                    // buyInApp.
                                    iabHelper.launchSubscriptionPurchaseFlow(mInAppBillingActivity, sku, 10001, purchaseFinishedListener, String.valueOf(developerPayload));
                                }
                            });
                        }
                        else
                        {
                            return Single.error(new PlayMarketException(2));
                        }
                    }
                });
    }

    @Override
    public Single<com.bratevan.net.models.network.playmarket.Purchase> buyInApp(final String sku, final int developerPayload, final InAppBillingService.InAppBillingUpdatesListener inAppBillingUpdatesListener)
    {
        // Identical to buySubscription except that it launches the in-app flow. Items bought here
        // stay owned until a later getSkuDetails with "inapp" consumes them.
        return connectService()
                .singleOrError()
                .flatMap(new Function<Boolean, SingleSource<? extends com.bratevan.net.models.network.playmarket.Purchase>>()
                {
                    @Override
                    public SingleSource<? extends com.bratevan.net.models.network.playmarket.Purchase> apply(Boolean connected) throws Exception
                    {
                        if(connected)
                        {
                            return Single.create(new SingleOnSubscribe<com.bratevan.net.models.network.playmarket.Purchase>()
                            {
                                @Override
                                public void subscribe(final SingleEmitter<com.bratevan.net.models.network.playmarket.Purchase> e) throws Exception
                                {
                                    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
                                    {
                                        @Override
                                        public void onIabPurchaseFinished(IabResult result, com.bratevan.net.utils.billing_low.Purchase purchase)
                                        {
                                            destroy();

                                            if (result.isSuccess())
                                            {
                                                com.bratevan.net.models.network.playmarket.Purchase purchaseResult = new Gson().fromJson(purchase.getOriginalJson(), com.bratevan.net.models.network.playmarket.Purchase.class);
                                                purchaseResult.setOriginalJson(purchase.getOriginalJson());
                                                purchaseResult.setSignature(purchase.getSignature());
                                                e.onSuccess(purchaseResult);
                                            } else if (result.getResponse() == -1005)
                                            {
                                                // user cancelled the purchase
                                                com.bratevan.net.models.network.playmarket.Purchase purchaseResult = new com.bratevan.net.models.network.playmarket.Purchase();
                                                purchaseResult.setCanceled(true);
                                                e.onSuccess(purchaseResult);
                                            }
                                            else
                                            {
                                                e.tryOnError(new PlayMarketException(result.getResponse(), result.getMessage()));
                                            }
                                        }
                                    };

                                    iabHelper.launchPurchaseFlow(mInAppBillingActivity, sku, 10001, purchaseFinishedListener, String.valueOf(developerPayload));
                                }
                            });
                        }
                        else
                        {
                            return Single.error(new PlayMarketException(2));
                        }
                    }
                });
    }

    @Override
    public void onDestroy()
    {

    }
    //endregion
    //region HELPERS
    private void destroy()
    {
        // Repeated calls are no-ops for the helper, since the field is nulled after dispose.
        if(iabHelper != null)
        {
            iabHelper.dispose();
            iabHelper = null;
        }

        // Clearing this forces connectService to look up the activity again before the next
        // purchase.
        mInAppBillingActivity = null;
    }

    /**
     * Consumes the given purchases asynchronously and then emits skuDetails unchanged; a null or
     * empty list succeeds at once without touching the helper.
     */
    private Single<List<SkuDetails>> consume(final List<com.bratevan.net.utils.billing_low.Purchase> alreadyPurchases, final List<SkuDetails> skuDetails)
    {
        return Single
                .create(new SingleOnSubscribe<List<SkuDetails>>()
                {
                    @Override
                    public void subscribe(final SingleEmitter<List<SkuDetails>> e) throws Exception
                    {
                        if(alreadyPurchases != null && !alreadyPurchases.isEmpty())
                        {
                            // Uses the helper's batch consume, so all purchases go to a single
                            // consumeAsync call and one callback.
                            IabHelper.OnConsumeMultiFinishedListener onConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener()
                            {
                                @Override
                                public void onConsumeMultiFinished(List<com.bratevan.net.utils.billing_low.Purchase> purchases, List<IabResult> results)
                                {
                                    //проверка результата удаления приобретения
                                    for (IabResult result : results) {
                                        // The first failed result ends the Single with that
                                        // response code, even if others succeeded. For example,
                                        // results [ok, fail] report the second one's code, and the
                                        // first item stays consumed.
                                        if (result.isFailure())
                                        {
                                            e.tryOnError(new PlayMarketException(result.getResponse()));
                                            return;
                                        }
                                    }
                                    e.onSuccess(skuDetails);
                                }
                            };

                            iabHelper.consumeAsync(alreadyPurchases, onConsumeMultiFinishedListener);
                        }
                        else
                        {
                            e.onSuccess(skuDetails);
                        }
                    }
                })
                .doFinally(new Action()
                {
                    // doFinally disposes the helper after success, error or disposal of the
                    // returned Single.
                    @Override
                    public void run() throws Exception
                    {
                        destroy();
                    }
                });
    }
    //endregion
}
