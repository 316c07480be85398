package com.bratevan.net.services;

import android.content.Context;
import android.util.Log;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.R;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.iab.ConfirmTransactionModel;
import com.bratevan.net.rest.RestService;
import com.bratevan.net.utils.billing.IabHelper;
import com.bratevan.net.utils.billing.Purchase;

import java.io.IOException;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Recurring dispatcher job tagged with the class name. scheduleRepeat and cancelAll find the job
 * only through that tag.
 */
public class ConfirmTransactionService extends JobService {
        private final static String LOG_TAG = ConfirmTransactionService.class.getSimpleName();
        /**
         * Fetched lazily from the application and cleared by cancelAll, so the next scheduleRepeat
         * fetches it again.
         */
        private static FirebaseJobDispatcher dispatcher;

        @Override
        public boolean onStartJob(JobParameters jobParameters) {
            confirmTransactionAndroid();
        // Возвращаем false, так как задание выполнено синхронно.
        return false;
    }

        @Override
        public boolean onStopJob(JobParameters jobParameters) {
        // Returning false tells the dispatcher not to retry a run that was stopped.
        return false;
    }

        /**
         * Confirms with the server, in the background, every purchase Google Play holds for the
         * account (a purchase whose confirmation failed, the transaction's prepare id being its
         * developer payload); a confirmed in-app product is consumed, and what a new confirmation
         * gave is kept for the member. Once nothing is left to confirm the job stops repeating.
         */
        public void confirmTransactionAndroid(){
            IabHelper iabHelper = new IabHelper(getApplicationContext(), getString(R.string.rsa_key));
            iabHelper.startSetup(result -> {
                if (!result.isSuccess()) {
                    return;
                }
                List<Purchase> purchases = iabHelper.getCurrentPurchases();
                Completable.fromAction(() -> {
                    boolean unconfirmed = false;
                    for (Purchase purchase : purchases) {
                        if (!confirm(purchase)) {
                            unconfirmed = true;
                        } else if (IabHelper.ITEM_TYPE_INAPP.equals(purchase.getItemType())) {
                            iabHelper.consumeAsync(purchase, null);
                        }
                    }
                    if (!unconfirmed) {
                        cancelAll();
                    }
                }).subscribeOn(Schedulers.io()).subscribe(() -> iabHelper.dispose(), throwable -> {
                    Log.e(LOG_TAG, "confirmTransactionAndroid", throwable);
                    iabHelper.dispose();
                });
            });
        }

        /**
         * True when the server took the purchase (confirmed now or before).
         */
        private boolean confirm(Purchase purchase) throws IOException {
            boolean signedIn = !BrateVanApplication_.getAuthToken().isEmpty();
            RestService restService = RestService.getInstance();
            Response<ConfirmTransactionModel> response = (signedIn
                    ? restService.taskConfirmTransactionAndroid(purchase.getDeveloperPayload(), purchase.getOriginalJson(), purchase.getSignature())
                    : restService.taskConfirmTransactionAndroidWithoutToken(purchase.getDeveloperPayload(), purchase.getOriginalJson(), purchase.getSignature()))
                    .execute();
            ConfirmTransactionModel model = response.body();
            if (model == null || !MessageServerModel.CODE_SUCCESS.equals(model.getAlertCode())) {
                return false;
            }
            if (signedIn && model.isNewTransaction()) {
                BrateVanApplication_.getUserCommand().updateTransactionData(model);
            }
            return true;
        }


            /**
             * The context argument is not used; the dispatcher comes from the application
             * instance. Repeated calls replace the pending job instead of adding another.
             */
            public static void scheduleRepeat(Context context) {
                    if (ConfirmTransactionService.dispatcher == null){
                        ConfirmTransactionService.dispatcher = BrateVanApplication_.getInstance().getMFirebaseJobDispatcher();
                    }

                    Job myJob = ConfirmTransactionService.dispatcher.newJobBuilder()
                            .setService(ConfirmTransactionService.class) // Служба обслуживания заданий
                            .setTag(LOG_TAG)
                            .setRecurring(true) // Повторить задание после успеха?
                            .setLifetime(Lifetime.FOREVER) // Сохранять задание и после перезагрузки устройства.
                            .setTrigger(Trigger.executionWindow(30, 40)) // Границы начала и окончания выполнения задания в секундах.
                            .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR) // Линейная задержка повторной попытки
                            .setReplaceCurrent(true) // Отменить предыдущие задания с таким же именем.
                            .setConstraints(Constraint.ON_ANY_NETWORK) // Требуется, чтобы телефон был уже подключен к сотовой или Wi-Fi сети.
                            .build();
                    ConfirmTransactionService.dispatcher.schedule(myJob);
                    Log.v(LOG_TAG, "repeating task scheduled");
            }

            /**
             * Fetches the dispatcher even when the field is null, cancels by tag, then drops the
             * reference.
             */
            public static void cancelAll(){
                    ConfirmTransactionService.dispatcher = BrateVanApplication_.getInstance().getMFirebaseJobDispatcher();
                    ConfirmTransactionService.dispatcher.cancel(LOG_TAG);
                    ConfirmTransactionService.dispatcher = null;
            }
}
