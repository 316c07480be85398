/*
 * Drives an in-app purchase screen that runs either a subscription flow or a balance top-up flow,
 * chosen once by the mode given at construction. On first attach it shows onboarding data for that
 * mode and loads the available payment ways; the view then picks one, or a single way is picked
 * automatically, and getPrices records it and loads the prices. buy reads the recorded payment
 * method and mode, so getPrices must have stored a recognised method first. Google purchases go
 * through buyAbonement or buyBalance, whose subscription is held in buyDisposable so a second
 * purchase can't start while one is still running; bank and cash methods only show a details
 * dialog. Loading errors are shown inline, and purchase errors as dialogs.
 */
package com.bratevan.net.presentation.inappbilling;

import com.bratevan.net.business.inappbilling.InAppBillingInteractor;
import com.bratevan.net.data.inappbilling.InAppBillingResourceProvider;
import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.entities.inappbilling.BaseBuyModel;
import com.bratevan.net.models.entities.inappbilling.BuyAbonementModel;
import com.bratevan.net.models.entities.inappbilling.BuyCoinsModel;
import com.bratevan.net.models.entities.inappbilling.InAppBillingInfoModel;
import com.bratevan.net.models.entities.inappbilling.InAppBillingItem;
import com.bratevan.net.models.entities.inappbilling.PaymentMethod;
import com.bratevan.net.models.entities.inappbilling.Payways;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.presentation.common.ParentMvpPresenter;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.utils.command.UserCommand;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns interactor results into view callbacks: each request shows progress on subscribe, switches
 * to the UI scheduler, and dispatches on the wrapper state.
 */
public class InAppBillingPresenter extends ParentMvpPresenter<InAppBillingView> {

    private static final String LOG_TAG = InAppBillingPresenter.class.getSimpleName();

    private UserCommand userCommand;
    private InAppBillingInteractor inAppBillingInteractor;
    private SchedulersProvider schedulersProvider;

    /**
     * Fixed for the presenter's life; it selects the onboarding data, the price request and the
     * purchase call.
     */
    private Mode mode;
    /**
     * Assigned only in getPrices, and only when fromString recognises the string; buy switches on
     * it.
     */
    private InAppBillingInteractor.PaymentMethod paymentMethod;
    /**
     * Shown as the dialog title when a bank or cash method is bought.
     */
    private String paymentTitle;
    /**
     * Non-null and not disposed while a purchase is in progress; buy checks it so repeated taps
     * start no second purchase.
     */
    private Disposable buyDisposable;
    private InAppBillingResourceProvider inAppBillingResourceProvider;




    /**
     * SUBS routes to the abonement calls of the interactor, and INAPP to the balance calls.
     */
    public enum Mode {
        SUBS,
        INAPP
    }

    /**
     * Only stores the collaborators; no request starts until onFirstViewAttach.
     */
    InAppBillingPresenter(UserCommand userCommand, InAppBillingInteractor inAppBillingInteractor,
                          SchedulersProvider schedulersProvider, Mode mode,
                          InAppBillingResourceProvider inAppBillingResourceProvider) {

        this.userCommand = userCommand;
        this.inAppBillingInteractor = inAppBillingInteractor;
        this.schedulersProvider = schedulersProvider;
        this.mode = mode;
        this.inAppBillingResourceProvider = inAppBillingResourceProvider;
    }


    /**
     * Loading starts here, on the first attach, not in the constructor, so the view state is
     * available for the progress and onboarding callbacks.
     */
    @Override
    protected void onFirstViewAttach() {
        updateCurrentState();
    }


    /**
     * On success the number of payment methods decides the path. More than one goes to the view
     * for choosing. Exactly one skips the choice: a list holding only title "Card" with method
     * "ANDROID" leads straight to getPrices("Card", "ANDROID"). An empty list shows nothing.
     */
    private void handlePaywaysData(EntitiesWrapper<Payways> state) {

        // Read before the switch but used only in the SUCCESS branch, so non-success wrappers
        // don't need data.
        Payways data = state.getData();

        switch (state.getState()) {
            case SUCCESS:
                List<PaymentMethod> paymentMethods = data.getPaymentMethods();
                if(paymentMethods.size() > 1) {
                    getViewState().onGetAvailablePaymentMethods(data.getPaymentMethods());
                } else if (paymentMethods.size() == 1) {
                    PaymentMethod singlePaymentMethod = paymentMethods.get(0);
                    getPrices(singlePaymentMethod.getTitle(), singlePaymentMethod.getPaymentMethod());
                }
                break;
            case IS_LOGOUT:
                getViewState().onLogout();
                break;
            // ERROR_USER is not listed here, so for that state this screen shows nothing while
            // loading payment ways.
            case ERROR_SERVICE:
            case ERROR_NETWORK:
                handleNetworkStateMessage(state, false);
                break;
        }
    }

    // isBuy selects dialog-style error messages instead of inline ones
    private void handleNetworkStateMessage(EntitiesWrapper state, boolean isBuy) {
        // ERROR_USER always gives a dialog with the server's alert message, whatever isBuy says;
        // states not listed are ignored.
        switch (state.getState()) {
            case ERROR_SERVICE:
                if(isBuy) {
                    getViewState().onShowServiceUnavailableErrorDialog();
                } else {
                    getViewState().onShowServiceUnavailableError();
                }
                break;
            case ERROR_NETWORK:
                if(isBuy) {
                    getViewState().onShowNetworkErrorDialog();
                } else {
                    getViewState().onShowNetworkError();
                }
                break;
            case ERROR_USER:
                getViewState().onShowErrorDialog(state.getAlertMessage());
                break;
        }
    }

    /**
     * The onboarding content is pushed at once, before the payment ways request, so the view shows
     * it while progress is visible.
     */
    private void updateCurrentState() {
        switch (mode) {
            case SUBS:
                getViewState().onShowIabOnBoard(inAppBillingInteractor.getDataForAbonement());
                break;
            case INAPP:
                getViewState().onShowIabOnBoard(inAppBillingInteractor.getDataForBalance());
                break;
        }

        // Progress is hidden in doOnSuccess, which runs before handlePaywaysData, so a single
        // payment method can start its own progress in getPrices afterwards. Throwables are only
        // printed.
        unsubscribeOnDestroy(inAppBillingInteractor.getAvailablePayways()
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe(disposable -> getViewState().onShowProgress())
                .doOnSuccess(paywaysEntitiesWrapper -> getViewState().onHideProgress())
                .subscribe(
                        abonementPricesEntity -> handlePaywaysData(abonementPricesEntity),
                        throwable -> throwable.printStackTrace()
                ));
    }

    /**
     * An unrecognised payment string leaves the view and the stored method and title unchanged.
     * Otherwise the view is cleared first, and the method and title are saved before the price
     * request, so a later buy uses this selection.
     */
    public void getPrices(String titlePayment, String payment) {
        InAppBillingInteractor.PaymentMethod newPaymentMethod = InAppBillingInteractor.PaymentMethod.fromString(payment);

        if(newPaymentMethod != null) {
            getViewState().onClear();
            this.paymentMethod = newPaymentMethod;
            this.paymentTitle = titlePayment;

            switch (mode) {
                case SUBS:
                    getAbonementInfo(newPaymentMethod);
                    break;
                case INAPP:
                    getBalanceInfo(newPaymentMethod);
                    break;
            }
        }
    }

    /**
     * The lambda captures the parameter, not the field, so the view callback chosen matches the
     * method this request was made for, even if getPrices runs again before it finishes.
     */
    private void getAbonementInfo(InAppBillingInteractor.PaymentMethod paymentMethod) {
        unsubscribeOnDestroy(inAppBillingInteractor.getAbonementInfo(paymentMethod)
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe(disposable -> getViewState().onShowProgress())
                .doAfterTerminate(() -> getViewState().onHideProgress())
                .subscribe(
                        entitiesWrapper -> {
                            InAppBillingInfoModel data = entitiesWrapper.getData();

                            switch (entitiesWrapper.getState()) {
                                case SUCCESS:
                                        switch (paymentMethod) {
                                            case ANDROID:
                                                // Stays empty when the tariff has no trial, so the
                                                // view gets an empty string, not null.
                                                String trialPeriodInfo = "";

                                                if(data.existTrialPeriod) {
                                                    // The resource provider formats the trial length and
                                                    // the amount charged after it; for example,
                                                    // trialDays 7 and a nextAmount give a text about a
                                                    // 7-day trial followed by that charge.
                                                    trialPeriodInfo = inAppBillingResourceProvider
                                                            .getTrialTariffInformationText(
                                                                data.trialDays, data.nextAmount);
                                                }

                                                getViewState().onShowAndroidSubscriptionsPrice(
                                                        data.getInAppBillingItemList(),
                                                        trialPeriodInfo
                                                );
                                                break;
                                            // OTHER methods get only a redirect URL, not a price
                                            // list.
                                            case OTHER:
                                                getViewState().onShowOtherMethods(data.getRedirectUrl());
                                                break;
                                            // Every other method, such as bank or cash, gets the
                                            // plain price list.
                                            default:
                                                getViewState().onShowPrice(data.getInAppBillingItemList());
                                        }
                                    break;
                                case IS_LOGOUT:
                                    getViewState().onLogout();
                                    break;
                                // ERROR_USER joins the network errors here, but
                                // handleNetworkStateMessage still shows it as a dialog.
                                case ERROR_USER:
                                case ERROR_SERVICE:
                                case ERROR_NETWORK:
                                    handleNetworkStateMessage(entitiesWrapper, false);
                                    break;
                            }
                        },
                        throwable -> throwable.printStackTrace()
                ));
    }

    /**
     * Same dispatch as getAbonementInfo, except that Google items are shown without trial text.
     */
    private void getBalanceInfo(InAppBillingInteractor.PaymentMethod paymentMethod) {
        unsubscribeOnDestroy(inAppBillingInteractor.getBalanceInfo(paymentMethod)
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe(disposable -> getViewState().onShowProgress())
                .doAfterTerminate(() -> getViewState().onHideProgress())
                .subscribe(
                        entitiesWrapper -> {
                            InAppBillingInfoModel data = entitiesWrapper.getData();

                            switch (entitiesWrapper.getState()) {
                                case SUCCESS:
                                    switch (paymentMethod) {
                                        case ANDROID:
                                            getViewState().onShowAndroidItemsPrice(data.getInAppBillingItemList());
                                            break;
                                        case OTHER:
                                            getViewState().onShowOtherMethods(data.getRedirectUrl());
                                            break;
                                        default:
                                            getViewState().onShowPrice(data.getInAppBillingItemList());
                                    }
                                    break;
                                case IS_LOGOUT:
                                    getViewState().onLogout();
                                    break;
                                case ERROR_USER:
                                case ERROR_SERVICE:
                                case ERROR_NETWORK:
                                    handleNetworkStateMessage(entitiesWrapper, false);
                                    break;
                            }
                        },
                        throwable -> throwable.printStackTrace()
                ));
    }

    public void buy(InAppBillingItem inAppBillingItem) {

       // A null buyDisposable means no purchase has started yet; a disposed one means the last
       // purchase has finished or was cut off.
       if(buyDisposable == null || buyDisposable.isDisposed()) {
            // Only ANDROID starts a real purchase. Bank and cash methods show the item's text
            // description under the stored title. Methods not listed, such as OTHER, do nothing.
            switch (paymentMethod) {
                case ANDROID:
                    switch (mode) {
                        case SUBS:
                            buyAbonement(inAppBillingItem);
                            break;
                        case INAPP:
                            buyBalance(inAppBillingItem);
                            break;
                    }
                    break;
                case MIX_BANK_CASH:
                case BANK:
                case CASH:
                    getViewState().onShowDetailsDialog(paymentTitle, inAppBillingItem.getTextDescription());
                    break;
            }
        }
    }

    /**
     * Unlike the price loads, this stream is handled in several states, including LOADING, so its
     * emissions move the progress dialog through the track statuses before a final result arrives.
     */
    public void buyAbonement(InAppBillingItem inAppBillingItem) {
        buyDisposable = inAppBillingInteractor.buyAbonement(inAppBillingItem)
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe(disposable -> getViewState().onShowProgressDialog())
                .doAfterTerminate(() -> getViewState().onHideProgressDialog())
                .subscribe(
                        entitiesWrapper -> {
                            BuyAbonementModel data = entitiesWrapper.getData();

                            switch (entitiesWrapper.getState()) {
                                case SUCCESS:
                                    // Saves the new status and paid-till date locally, then posts
                                    // UPDATE_USER on the default EventBus so subscribers refresh
                                    // the user, then tells the view.
                                    userCommand.updateAbonement(data.getAbonementStatus(), data.getAbonementPaidTill());
                                    EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_USER));
                                    getViewState().onSuccessBuyAbonement();
                                    break;
                                case IS_LOGOUT:
                                    getViewState().onLogout();
                                    break;
                                case ERROR_SERVICE:
                                case ERROR_NETWORK:
                                    // A failure whose track status is still INAPP_BILLING_GOOGLE
                                    // leads to purchase recovery and a confirm-transaction error.
                                    // Any other track status gets the generic dialog errors. The
                                    // data is read here, so error wrappers must carry a model with
                                    // a track status.
                                    if(data.getTrackStatus().equals(BaseBuyModel.TrackStatus.INAPP_BILLING_GOOGLE)){
                                        getViewState().onStartRecoveryPurchases();
                                        getViewState().onShowConfirmTransactionErrorDialog();
                                    } else {
                                        handleNetworkStateMessage(entitiesWrapper, true);
                                    }
                                    break;
                                case ERROR_USER:
                                    getViewState().onShowErrorDialog(entitiesWrapper.getAlertMessage());
                                    break;
                                // The progress dialog is shown during CONFIRM_TRANSACTION and
                                // hidden during the INAPP_BILLING_GOOGLE step. doAfterTerminate
                                // also hides it when the stream ends.
                                case LOADING:
                                    switch (data.getTrackStatus()) {
                                        case CONFIRM_TRANSACTION:
                                            getViewState().onShowProgressDialog();
                                            break;
                                        case INAPP_BILLING_GOOGLE:
                                            getViewState().onHideProgressDialog();
                                            break;
                                    }
                                    break;
                            }
                        },
                        throwable -> throwable.printStackTrace()
                );

        // Kept in buyDisposable for the guard in buy, and also registered with the parent so it is
        // disposed with the presenter.
        unsubscribeOnDestroy(buyDisposable);
    }

    /**
     * Mirrors buyAbonement for coins, except that success stores the new balance and notifies the
     * view before posting the event.
     */
    public void buyBalance(InAppBillingItem inAppBillingItem) {
        buyDisposable = inAppBillingInteractor.buyBalance(inAppBillingItem)
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe(disposable -> getViewState().onShowProgressDialog())
                .doAfterTerminate(() -> getViewState().onHideProgressDialog())
                .subscribe(
                        entitiesWrapper -> {
                            BuyCoinsModel data = entitiesWrapper.getData();

                            switch (entitiesWrapper.getState()) {
                                case SUCCESS:
                                    // Uses the balance returned by the server.
                                    userCommand.updateBalance(data.getBalance());
                                    getViewState().onSuccessBuyBalance();
                                    EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_USER));
                                    break;
                                case IS_LOGOUT:
                                    getViewState().onLogout();
                                    break;
                                case ERROR_SERVICE:
                                case ERROR_NETWORK:
                                    if(data.getTrackStatus().equals(BaseBuyModel.TrackStatus.INAPP_BILLING_GOOGLE)){
                                        getViewState().onStartRecoveryPurchases();
                                        getViewState().onShowConfirmTransactionErrorDialog();
                                    } else {
                                        handleNetworkStateMessage(entitiesWrapper, true);
                                    }
                                    break;
                                case ERROR_USER:
                                    getViewState().onShowErrorDialog(entitiesWrapper.getAlertMessage());
                                    break;
                                case LOADING:
                                    switch (data.getTrackStatus()) {
                                        case CONFIRM_TRANSACTION:
                                            getViewState().onShowProgressDialog();
                                            break;
                                        case INAPP_BILLING_GOOGLE:
                                            getViewState().onHideProgressDialog();
                                            break;
                                    }
                                    break;
                            }
                        },
                        throwable -> throwable.printStackTrace()
                );

        unsubscribeOnDestroy(buyDisposable);
    }

    /**
     * Asks the view to close the error dialog.
     */
    public void hideErrorDialog() {
        getViewState().onHideErrorDialog();
    }

    /**
     * Passed straight to the interactor; this presenter doesn't read the notification setting.
     */
    public void disabledInnerNotification() {
        inAppBillingInteractor.setDisabledInnerNotification();
    }

    /**
     * The counterpart of disabledInnerNotification.
     */
    public void enabledInnerNotification() {
        inAppBillingInteractor.setEnabledInnerNotification();
    }


}
