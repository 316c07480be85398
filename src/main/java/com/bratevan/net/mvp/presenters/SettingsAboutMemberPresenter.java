/*
 * Drives the member settings screen: restoring in-app purchases, deactivating the profile, and a
 * few plain view commands. Purchase recovery has two steps: the no-argument recoveryPurchases
 * shows progress and asks the view to start recovery, and the list overload does the server work.
 * Each purchase is confirmed with the server, the results are gathered into one list, and the view
 * gets one onFinishRecovery message that names the newly confirmed items, says nothing was new, or
 * reports an error. Profile deactivation is also split: prepareProfileOff fetches a confirmation
 * prompt and makeProfileOff sends the deactivation.
 */
package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.iab.ConfirmTransactionModel;
import com.bratevan.net.mvp.views.SettingsAboutMemberView;
import com.bratevan.net.utils.billing.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;

public class SettingsAboutMemberPresenter extends ParentMvpPresenter<SettingsAboutMemberView> {

    private static final String LOG_TAG = SettingsAboutMemberPresenter.class.getSimpleName();

    /**
     * Only notifies the view; the list overload below contacts the server.
     */
    public void recoveryPurchases() {
        getViewState().onShowProgress();
        getViewState().onRecoveryPurchases();
    }

    public void recoveryPurchases(List<Purchase> purchaseList) {
        // Both locals are written inside the result lambda; an AtomicBoolean is used because a
        // lambda cannot reassign a captured local variable.
        AtomicBoolean hasNewTransaction = new AtomicBoolean(false);
        List<Purchase> purchases = new ArrayList<>();

        // Emissions are shifted by one second, then each purchase is confirmed with its payload,
        // original JSON and signature, and the purchase is attached to its response so later steps
        // know which item it belongs to. flatMap can interleave responses, so the list order may
        // differ from purchaseList. toList emits once, after every confirmation finishes; an empty
        // purchaseList yields an empty list and leads to the "empty" message. If any single
        // confirmation fails, the whole chain errors and doOnError shows the error string.
        Observable.from(purchaseList)
                .delay(1, TimeUnit.SECONDS)
                .flatMap(purchase -> RxUtils.wrapRetrofitCallHide(restService.taskConfirmTransactionAndroid(
                        purchase.getDeveloperPayload(),
                        purchase.getOriginalJson(),
                        purchase.getSignature()
                        )).doOnNext(confirmTransactionModel -> confirmTransactionModel.setPurchase(purchase)))
                .toList()
                .compose(RxUtils::wrapAsync)
                .doOnSubscribe(() -> getViewState().onShowProgress())
                .doOnTerminate(() -> getViewState().onHideProgress())
                .doOnError(throwable -> getViewState().onFinishRecovery(
                        getResources().getString(R.string.settings_member_info_recovery_purchases_message_error)))
                .subscribe(
                        confirmTransactionModelList -> {
                            // Only "success" responses are acted on; any other alert code is
                            // skipped with no message. A new transaction updates the stored
                            // transaction data and is listed for the summary; a known one is
                            // handed back to the view for consumption.
                            for (ConfirmTransactionModel confirmTransactionModel : confirmTransactionModelList) {
                                switch (confirmTransactionModel.getAlertCode()) {
                                    case "success":
                                        if (confirmTransactionModel.isNewTransaction()) {
                                            hasNewTransaction.set(true);
                                            BrateVanApplication_.getUserCommand().updateTransactionData(confirmTransactionModel);
                                            purchases.add(confirmTransactionModel.getPurchase());
                                        } else {
                                            getViewState().onConsumePurchase(confirmTransactionModel.getPurchase());
                                        }
                                        break;
                                }
                            }

                            // Example: two new purchases titled A and B build "\nA\nB", which is
                            // inserted into the success string resource.
                            if (hasNewTransaction.get()) {
                                StringBuilder purchaseTitles = new StringBuilder();
                                for (Purchase purchase : purchases) {
                                    purchaseTitles.append("\n")
                                            .append(purchase.getSkuDetailsModel().getTitle());
                                }

                                getViewState().onFinishRecovery(getResources()
                                        .getString(R.string.settings_member_info_recovery_purchases_message_success,
                                                purchaseTitles.toString()));
                            } else {
                                getViewState().onFinishRecovery(getResources()
                                        .getString(R.string.settings_member_info_recovery_purchases_message_empty));
                            }
                        }, e -> {
                            // doOnError above has already shown the failure to the view; this
                            // handler only records the exception.
                            Crashlytics.log(Log.ERROR, LOG_TAG, "recoveryPurchases");
                            Crashlytics.logException(e);
                        }
                );
    }

    public void showCouponActivate() {
        getViewState().onShowCouponActivate();
    }

    public void prepareProfileOff() {
        // The view's loading callback fires before the asynchronous request is subscribed.
        Observable<MessageServerModel> taskPrepareProfileOff = RxUtils.wrapRetrofitCall(restService.taskPrepareProfileOff());
        getViewState().onLoadPrepareProfileOff();
        RxUtils.wrapAsync(taskPrepareProfileOff)
                .subscribe(
                        userModel -> {
                            // Only "are_you_sure" reaches the view. Other codes produce no
                            // callback; a request error hides the progress.
                            switch (userModel.getAlertCode()) {
                                case "are_you_sure":
                                    getViewState().onPrepareProfileOff(userModel.getAlertMessage());
                                    break;
                            }
                        },
                        e -> {
                            getViewState().onHideProgress();
                        }
                );
    }

    public void makeProfileOff() {
        // The deactivation request is sent with a null argument, and the loading callback fires
        // before it starts.
        Observable<MessageServerModel> taskMakeProfileOff = RxUtils.wrapRetrofitCall(restService.taskMakeProfileOff(null));
        getViewState().onLoadProfileOff();
        RxUtils.wrapAsync(taskMakeProfileOff)
                .subscribe(
                        userModel -> {
                            // Only "success" notifies the view. Other codes produce no callback; a
                            // request error hides the progress.
                            switch (userModel.getAlertCode()) {
                                case "success":
                                    getViewState().onMakeProfileOff();
                                    break;
                            }
                        },
                        e -> {
                            getViewState().onHideProgress();
                        }
                );
    }

    public void copyMemberId() {
        getViewState().onCopyMemberId();
    }

}
