/*
 * Lists the calls the purchase presenter makes on its screen; as a ParentMvpView the screen also
 * takes that interface's calls, and the progress and error dialogs each have their own show and
 * hide call.
 */
package com.bratevan.net.presentation.inappbilling;

import com.bratevan.net.models.entities.inappbilling.InAppBillingItem;
import com.bratevan.net.models.entities.inappbilling.PaymentMethod;
import com.bratevan.net.mvp.models.iab.IabOnBoardModel;
import com.bratevan.net.presentation.common.ParentMvpView;

import java.util.List;

/**
 * What the purchase screen shows for InAppBillingPresenter: the on-boarding slides, the ways to pay,
 * the prices of the chosen way, the purchase's progress and errors, and its success.
 */
public interface InAppBillingView extends ParentMvpView {

    void onShowIabOnBoard(List<IabOnBoardModel> iabOnBoardModelList);

    void onGetAvailablePaymentMethods(List<PaymentMethod> paymentMethods);

    /**
     * Only the subscription prices come with a trial text; the item prices carry the list alone.
     */
    void onShowAndroidSubscriptionsPrice(List<InAppBillingItem> inAppBillingItemList, String trialInformation);

    void onShowAndroidItemsPrice(List<InAppBillingItem> inAppBillingItemList);

    void onShowPrice(List<InAppBillingItem> inAppBillingItemList);

    void onShowOtherMethods(String url);

    void onShowNetworkError();

    void onShowServiceUnavailableError();

    void onShowProgressDialog();

    void onHideProgressDialog();

    void onShowErrorDialog(String message);

    void onHideErrorDialog();

    void onShowConfirmTransactionErrorDialog();

    void onShowNetworkErrorDialog();

    void onShowServiceUnavailableErrorDialog();

    void onShowDetailsDialog(String title, String htmlText);

    /**
     * Two separate success calls, so the screen can tell a bought abonement from bought balance.
     */
    void onSuccessBuyAbonement();

    void onSuccessBuyBalance();

    void onStartRecoveryPurchases();

    void onClear();
}
