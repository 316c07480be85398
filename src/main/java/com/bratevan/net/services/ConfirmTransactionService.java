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

        public void confirmTransactionAndroid(){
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
