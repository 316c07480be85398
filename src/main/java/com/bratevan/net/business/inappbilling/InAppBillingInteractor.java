/*
 * Turns the payment server and the Play store into reactive calls that the UI gets as
 * EntitiesWrapper results, each carrying a state, data and an optional alert message. Price
 * queries load plans from the server and, for the android payment method, fill the same model in
 * place with store prices, dropping plans the store does not return. A purchase runs inside one
 * Observable in three steps: create a server transaction, buy through the store with its prepare
 * id, then send the store receipt back to the server. The same wrapper object is emitted at each
 * step. Every public reactive method ends in onErrorReturn, so subscribers get a wrapper instead
 * of an error, and work is subscribed on the io scheduler, where the nested blockingGet calls
 * wait.
 */
package com.bratevan.net.business.inappbilling;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.entities.inappbilling.BaseBuyModel;
import com.bratevan.net.models.entities.inappbilling.BuyAbonementModel;
import com.bratevan.net.models.entities.inappbilling.BuyCoinsModel;
import com.bratevan.net.models.entities.inappbilling.ConfirmTransaction;
import com.bratevan.net.models.entities.inappbilling.InAppBillingInfoModel;
import com.bratevan.net.models.entities.inappbilling.InAppBillingItem;
import com.bratevan.net.models.entities.inappbilling.Payways;
import com.bratevan.net.models.entities.inappbilling.TransactionModel;
import com.bratevan.net.models.network.playmarket.Purchase;
import com.bratevan.net.models.network.playmarket.SkuDetails;
import com.bratevan.net.mvp.models.iab.IabOnBoardModel;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;
import com.bratevan.net.repositories.eventtracker.EventTrackerRepository;
import com.bratevan.net.repositories.inappbilling.IabOnBoardRepository;
import com.bratevan.net.repositories.inappbilling.MemberPaymentsRepository;
import com.bratevan.net.repositories.inappbilling.PlayMarketRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;

import java.math.RoundingMode;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InAppBillingInteractor {

    /**
     * Tag used both for logcat and for the Crashlytics message in generatePriceString.
     */
    private static final String LOG_TAG = InAppBillingInteractor.class.getSimpleName();

    private MemberPaymentsRepository mMemberPaymentsRepository;
    private PlayMarketRepository mPlayMarketRepository;
    private IabOnBoardRepository mIabOnBoardRepository;
    private EventTrackerRepository mEventTrackerRepository;
    private PrivateApplicationSettingsRepository applicationSettingsRepository;

    private SchedulersProvider mSchedulersProvider;

    /**
     * Only stores the collaborators; nothing is checked for null, so a missing one fails only when
     * a method that uses it is first called.
     */
    public InAppBillingInteractor(PlayMarketRepository playMarketRepository, MemberPaymentsRepository memberPaymentsRepository,
                                  IabOnBoardRepository iabOnBoardRepository,
                                  EventTrackerRepository eventTrackerRepository,
                                  PrivateApplicationSettingsRepository applicationSettingsRepository,
                                  SchedulersProvider schedulersProvider) {
        mMemberPaymentsRepository = memberPaymentsRepository;
        mPlayMarketRepository = playMarketRepository;
        mIabOnBoardRepository = iabOnBoardRepository;
        mEventTrackerRepository = eventTrackerRepository;
        this.applicationSettingsRepository = applicationSettingsRepository;

        mSchedulersProvider = schedulersProvider;
    }

    /**
     * Only writes the flag through the settings repository; nothing in this class reads it back.
     */
    public void setEnabledInnerNotification() {
        applicationSettingsRepository.setAllowInnerNotification(true);
    }

    public void setDisabledInnerNotification() {
        applicationSettingsRepository.setAllowInnerNotification(false);
    }

    /**
     * Plain pass-throughs with no scheduler applied, so they run on the caller's thread.
     */
    public List<IabOnBoardModel> getDataForAbonement() {
        return mIabOnBoardRepository.getDataForAbonement();
    }

    public List<IabOnBoardModel> getDataForBalance() {
        return mIabOnBoardRepository.getDataForBalance();
    }

    /**
     * Запрашиваем на сервере допустимые способы оплаты, добавляем Android,
     * если его нет в списке, и сортируем способы оплаты.
     */

    public Single<EntitiesWrapper<Payways>> getAvailablePayways() {
        // Two kinds of failure are kept apart: an error raised by the call itself reaches
        // onErrorReturn and gives null data, while a response that arrives but reports failure
        // keeps its data and is classed by its own flags.
        return mMemberPaymentsRepository.getAvailablePayways()
                .map(payways -> {
                    EntitiesWrapper<Payways> entitiesWrapper = new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, payways);
                    if (payways.isSuccess()) {
                        if (!payways.isExistAndroidMethod()) {
                            // The android entry is added before sorting so it takes its place in
                            // the sorted order like any server-sent method.
                            payways.addPaymentMethod(new com.bratevan.net.models.entities.inappbilling.PaymentMethod("android", "", 0));
                        }
                        payways.sortPaymentMethods();
                    } else {
                        // Logout is checked first, so a response flagged both as logout and as a
                        // user error is reported as IS_LOGOUT with no alert message.
                        if (payways.isLogout()) {
                            entitiesWrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
                        } else if (payways.isUserError()) {
                            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
                            entitiesWrapper.setAlertMessage(payways.getAlertMessage());
                        } else {
                            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
                            entitiesWrapper.setAlertMessage(payways.getAlertMessage());
                        }

                    }
                    return entitiesWrapper;
                })
                .onErrorReturn((error) ->
                        new EntitiesWrapper<Payways>(getErrorState(error), null))
                .subscribeOn(mSchedulersProvider.io());
    }

    /**
     * The wrapper is built around the server model before the store query runs, and the store
     * query writes into that same model, so the wrapper already holds the store prices when it is
     * emitted. Only ANDROID triggers the store query; other methods return the server prices
     * untouched.
     */
    public Single<EntitiesWrapper<InAppBillingInfoModel>> getAbonementInfo(PaymentMethod paymentMethod) {
        return mMemberPaymentsRepository.getAbonementPrices(paymentMethod.getMethod())
                .flatMap((model) -> {
                    EntitiesWrapper<InAppBillingInfoModel> entitiesWrapper = new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, model);
                    if (model.isSuccess()) {
                        if (paymentMethod == PaymentMethod.ANDROID) {
                            // blockingGet waits for the store inside flatMap; this is acceptable
                            // only because the whole chain is subscribed on the io scheduler.
                            try {
                                // Google Play prices are written into the same model
                                getPlayMarketSubscriptionsList(model)
                                        .onErrorReturn((error) -> {
                                            // A store failure keeps the server data but marks the
                                            // wrapper ERROR_USER with the exception message and
                                            // writes status 668 into the model.
                                            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
                                            entitiesWrapper.setAlertMessage(error.getMessage());
                                            model.setStatus(668);
                                            return model;
                                        })
                                        .blockingGet();
                            } catch (RuntimeException error) {
                                entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
                                entitiesWrapper.setAlertMessage(error.getMessage());
                                model.setStatus(668);
                            }
                        }
                    } else {
                        if (model.isLogout()) {
                            entitiesWrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
                        } else if (model.isUserError()) {
                            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
                            entitiesWrapper.setAlertMessage(model.getAlertMessage());
                        } else {
                            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
                            entitiesWrapper.setAlertMessage(model.getAlertMessage());
                        }
                    }
                    return Single.just(entitiesWrapper);
                }).onErrorReturn((error) -> new EntitiesWrapper<>(getErrorState(error), null))
                .subscribeOn(mSchedulersProvider.io());
    }

    /**
     * Same flow as getAbonementInfo, but the android path asks the store for one-time products
     * instead of subscriptions.
     */
    public Single<EntitiesWrapper<InAppBillingInfoModel>> getBalanceInfo(PaymentMethod paymentMethod) {
        return mMemberPaymentsRepository.getBalancePrices(paymentMethod.getMethod())
                .flatMap((model) -> {
                    EntitiesWrapper<InAppBillingInfoModel> entitiesWrapper = new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, model);
                    if (model.isSuccess()) {
                        if (paymentMethod == PaymentMethod.ANDROID) {
                            try {
                                // Google Play prices are written into the same model
                                getPlayMarketInAppProductsList(model)
                                        .onErrorReturn((error) -> {
                                            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
                                            entitiesWrapper.setAlertMessage(error.getMessage());
                                            model.setStatus(668);
                                            return model;
                                        })
                                        .blockingGet();
                            } catch (RuntimeException error) {
                                entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
                                entitiesWrapper.setAlertMessage(error.getMessage());
                                model.setStatus(668);
                            }
                        }
                    } else {
                        if (model.isLogout()) {
                            entitiesWrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
                        } else if (model.isUserError()) {
                            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
                            entitiesWrapper.setAlertMessage(model.getAlertMessage());
                        } else {
                            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
                            entitiesWrapper.setAlertMessage(model.getAlertMessage());
                        }
                    }
                    return Single.just(entitiesWrapper);
                }).onErrorReturn((error) -> new EntitiesWrapper<>(getErrorState(error), null))
                .subscribeOn(mSchedulersProvider.io());
    }

    private Single<InAppBillingInfoModel> getPlayMarketSubscriptionsList(InAppBillingInfoModel model) {
        // Store ids come from the server plans in list order; "subs" selects subscription products
        // in the store query.
        return mPlayMarketRepository.getSkuDetails(getSkuList(model.getInAppBillingItemList()), "subs")
                .map(result -> {
                    // Computed before the matching loop because that loop removes matched entries
                    // from result; every surviving item gets this same value, or "" when the store
                    // returned no one-month subscription.
                    String basePricePerMonth = getBasePricePerMonth(result);

                    Iterator<InAppBillingItem> itemIterator = model.getInAppBillingItemList().iterator();
                    Iterator<SkuDetails> skuDetailsIterator;

                    // Each plan is matched to the store entry with the same product id. Matched
                    // plans get store-formatted prices; unmatched plans are removed from the
                    // model's own list.
                    while (itemIterator.hasNext()) {
                        InAppBillingItem item = itemIterator.next();
                        boolean available = false;

                        skuDetailsIterator = result.iterator();
                        while (skuDetailsIterator.hasNext()) {
                            SkuDetails skuDetails = skuDetailsIterator.next();
                            if (skuDetails.getProductId().equals(item.getAndroidId())) {
                                available = true;

                                // These fields live on the whole model, not on the item, so each
                                // matched plan with a trial overwrites them and the last one in
                                // list order wins; plans without a trial leave them as they were.
                                if (skuDetails.getTrialDays() > 0) {
                                    model.existTrialPeriod = true;
                                    model.trialDays = skuDetails.getTrialDays();
                                    model.nextAmount = skuDetails.getPrice();
                                }

                                // Micros are divided by 1000000f to get units, e.g. 2990000
                                // becomes 2.99, which generatePriceString shows with at most one
                                // fraction digit.
                                item.setPrice(
                                        generatePriceString(skuDetails, skuDetails.getPriceAmountMicros() / 1000000f, false)
                                );
                                item.setCurrency(skuDetails.getPriceCurrencyCode());
                                item.setTrialDays(skuDetails.getTrialDays());
                                // Periods outside the four known ones give 0, and this guard keeps
                                // the float division below from producing Infinity. Example: P1Y
                                // at 11990000 micros is 11.99 / 12 = 0.999..., which rounds up to
                                // 1.
                                if (getNumberOfMonths(skuDetails.getSubscriptionPeriod()) > 0) {
                                    item.setPricePerMonth(
                                            generatePriceString(
                                                    skuDetails,
                                                    skuDetails.getPriceAmountMicros() / 1000000f / getNumberOfMonths(skuDetails.getSubscriptionPeriod()),
                                                    true
                                            )
                                    );
                                }
                                item.setBasePricePerMonth(basePricePerMonth);
                                // Removing the matched entry shortens later scans and means one
                                // store entry serves at most one plan: if two plans share an
                                // android id, only the first keeps it and the second is dropped.
                                // The list from the repository must therefore support removal.
                                skuDetailsIterator.remove();
                                break;
                            }
                        }
                        if (!available) {
                            // Removal through the iterator edits the server model's list in place,
                            // so only plans the store knows reach the UI.
                            itemIterator.remove();
                        }
                    }
                    return model;
                });
    }

    /**
     * Same matching and removal as the subscription variant, but "inapp" products carry only price
     * and currency: no trial, per-month or base price is filled in.
     */
    private Single<InAppBillingInfoModel> getPlayMarketInAppProductsList(InAppBillingInfoModel model) {
        return mPlayMarketRepository
                .getSkuDetails(getSkuList(model.getInAppBillingItemList()), "inapp")
                .map(result -> {
                    Iterator<InAppBillingItem> itemIterator = model.getInAppBillingItemList().iterator();
                    Iterator<SkuDetails> skuDetailsIterator;

                    while (itemIterator.hasNext()) {
                        InAppBillingItem item = itemIterator.next();
                        boolean available = false;

                        skuDetailsIterator = result.iterator();
                        while (skuDetailsIterator.hasNext()) {
                            SkuDetails skuDetails = skuDetailsIterator.next();
                            if (skuDetails.getProductId().equals(item.getAndroidId())) {
                                available = true;
                                item.setPrice(generatePriceString(skuDetails, skuDetails.getPriceAmountMicros() / 1000000f, false));
                                item.setCurrency(skuDetails.getPriceCurrencyCode());
                                skuDetailsIterator.remove();
                                break;
                            }
                        }
                        if (!available) {
                            itemIterator.remove();
                        }
                    }
                    return model;
                });
    }

    /**
     * Tests the exception itself, not its cause, so a network error wrapped in another exception
     * counts as ERROR_SERVICE.
     */
    private EntitiesWrapper.State getErrorState(Throwable error) {
        if (error instanceof UnknownHostException || error instanceof ConnectException) {
            return EntitiesWrapper.State.ERROR_NETWORK;
        } else {
            return EntitiesWrapper.State.ERROR_SERVICE;
        }
    }

    public Observable<EntitiesWrapper<BuyAbonementModel>> buyAbonement(InAppBillingItem inAppBillingItem) {
        // Every onNext sends the same wrapper and model objects; the model's track status tells
        // the subscriber which step is running, and a subscriber keeping an earlier emission sees
        // later changes because it is the same object.
        return Observable.create((ObservableEmitter<EntitiesWrapper<BuyAbonementModel>> emitter) -> {
            BuyAbonementModel buyAbonementModel = new BuyAbonementModel(BaseBuyModel.TrackStatus.CREATE_TRANSACTION);
            EntitiesWrapper<BuyAbonementModel> wrapper = new EntitiesWrapper<>(EntitiesWrapper.State.LOADING, buyAbonementModel);
            TransactionModel transactionModel;

            try {
                // An error from transaction creation is dropped and replaced by a default
                // TransactionModel, whose own flags then choose the branch below.
                transactionModel = mMemberPaymentsRepository.createAbonementTransaction(inAppBillingItem.getPlanId()).blockingGet();
            } catch (RuntimeException error) {
                transactionModel = new TransactionModel();
            }

            if (transactionModel.isSuccess()) {
                buyAbonementModel.setTrackStatus(BaseBuyModel.TrackStatus.INAPP_BILLING_GOOGLE);
                // First emission: the server transaction exists and the store purchase is about to
                // start.
                emitter.onNext(wrapper);
                Purchase purchase;

                try {
                    // Any store error becomes a canceled purchase, so a store failure and a user
                    // cancel take the same path.
                    purchase = mPlayMarketRepository.buySubscription(inAppBillingItem.getAndroidId(), transactionModel.getPrepareId())
                            .onErrorReturn(error -> {
                                Purchase pur = new Purchase();
                                pur.setCanceled(true);
                                return pur;
                            })
                            .blockingGet();
                } catch (RuntimeException error) {
                    error.printStackTrace();
                    purchase = new Purchase();
                    purchase.setCanceled(true);
                }

                if (purchase.isCanceled()) {
                    wrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
                    emitter.onComplete();
                } else {

                    // The analytics event is started and not awaited; its outcome does not affect
                    // the purchase flow.
                    mEventTrackerRepository.trackEventPurchaseAbonement(inAppBillingItem.getPrice(), inAppBillingItem.getType().getString(),
                            purchase.getSku(),
                            purchase.getOrderId(),
                            inAppBillingItem.getCurrency(),
                            String.valueOf(transactionModel.getPrepareId())
                    ).subscribe();

                    buyAbonementModel.setTrackStatus(BaseBuyModel.TrackStatus.CONFIRM_TRANSACTION);
                    emitter.onNext(wrapper);
                    try {
                        // When the settings flag is off, confirmation is skipped by throwing. The
                        // catch below then runs getErrorState on a plain RuntimeException, so the
                        // final state is ERROR_SERVICE.
                        if (!applicationSettingsRepository.isConfirmedBillingTransactions()) {
                            throw new RuntimeException("Developer ignore billing");
                        }

                        // doOnSuccess copies the server answer into the wrapper and model. After
                        // the retries run out, onErrorResumeNext records the error state and
                        // substitutes an empty ConfirmTransaction so blockingGet returns normally.
                        ConfirmTransaction confirmResult = confirmTransaction(transactionModel.getPrepareId(), purchase)
                                .doOnSuccess((confirmModel) -> {
                                    if (confirmModel.isSuccess()) {
                                        wrapper.setState(EntitiesWrapper.State.SUCCESS);
                                        buyAbonementModel.setAbonementStatus(confirmModel.getAbonementStatus());
                                        buyAbonementModel.setAbonementPaidTill(confirmModel.getAbonementPaidTill());
                                    } else if (confirmModel.isLogout()) {
                                        wrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
                                    } else if (confirmModel.isUserError()) {
                                        wrapper.setState(EntitiesWrapper.State.ERROR_USER);
                                        wrapper.setAlertMessage(confirmModel.getAlertMessage());
                                    }
                                })
                                .onErrorResumeNext((error) -> {
                                    wrapper.setState(getErrorState(error));
                                    return Single.just(new ConfirmTransaction());
                                })
                                .blockingGet();
                    } catch (RuntimeException e) {
                        wrapper.setState(getErrorState(e));
                    }
                    // Final emission with the outcome of confirmation, sent whether it succeeded,
                    // failed or was skipped.
                    emitter.onNext(wrapper);
                    emitter.onComplete();
                }
            } else {
                // The server refused or the call failed before any store purchase; here the
                // fallback state is ERROR_SERVICE, not the ERROR_SYSTEM used by the price queries.
                if (transactionModel.isLogout()) {
                    wrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
                } else if (transactionModel.isUserError()) {
                    wrapper.setState(EntitiesWrapper.State.ERROR_USER);
                    wrapper.setAlertMessage(transactionModel.getAlertMessage());
                } else {
                    wrapper.setState(EntitiesWrapper.State.ERROR_SERVICE);
                }
                emitter.onNext(wrapper);
                emitter.onComplete();
            }
        }).subscribeOn(mSchedulersProvider.io())
                .onErrorReturn((error) -> new EntitiesWrapper<>(getErrorState(error), null));
    }

    /**
     * retry(3L) resubscribes up to three more times, so the server may get up to four calls with
     * the same prepare id, receipt JSON and signature.
     */
    private Single<ConfirmTransaction> confirmTransaction(int prepareId, Purchase purchase) {
        return mMemberPaymentsRepository.confirmTransaction(prepareId, purchase.getOriginalJson(), purchase.getSignature())
                .retry(3L);
    }

    /**
     * Same three-step flow as buyAbonement, but with a balance transaction and a one-time store
     * purchase; on success the new balance is stored instead of subscription status and paid-till
     * data.
     */
    public Observable<EntitiesWrapper<BuyCoinsModel>> buyBalance(InAppBillingItem inAppBillingItem) {
        return Observable.create((ObservableEmitter<EntitiesWrapper<BuyCoinsModel>> emitter) -> {
            BuyCoinsModel buyCoinsModel = new BuyCoinsModel(BaseBuyModel.TrackStatus.CREATE_TRANSACTION);
            EntitiesWrapper<BuyCoinsModel> wrapper = new EntitiesWrapper<>(EntitiesWrapper.State.LOADING, buyCoinsModel);
            TransactionModel transactionModel;

            try {
                transactionModel = mMemberPaymentsRepository.createBalanceTransaction(inAppBillingItem.getPlanId()).blockingGet();
            } catch (RuntimeException error) {
                transactionModel = new TransactionModel();
            }

            if (transactionModel.isSuccess()) {
                buyCoinsModel.setTrackStatus(BaseBuyModel.TrackStatus.INAPP_BILLING_GOOGLE);
                emitter.onNext(wrapper);
                Purchase purchase;

                try {
                    purchase = mPlayMarketRepository.buyInApp(inAppBillingItem.getAndroidId(), transactionModel.getPrepareId())
                            .onErrorReturn(error -> {
                                Purchase pur = new Purchase();
                                pur.setCanceled(true);
                                return pur;
                            })
                            .blockingGet();
                } catch (RuntimeException error) {
                    error.printStackTrace();
                    purchase = new Purchase();
                    purchase.setCanceled(true);
                }

                if (purchase.isCanceled()) {
                    wrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
                    emitter.onComplete();
                } else {
                    mEventTrackerRepository.trackEventPurchaseCoins(inAppBillingItem.getPrice(), inAppBillingItem.getType().getString(),
                            purchase.getSku(),
                            purchase.getOrderId(),
                            inAppBillingItem.getCurrency(),
                            String.valueOf(transactionModel.getPrepareId())
                    ).subscribe();

                    buyCoinsModel.setTrackStatus(BaseBuyModel.TrackStatus.CONFIRM_TRANSACTION);
                    emitter.onNext(wrapper);
                    try {
                        if (!applicationSettingsRepository.isConfirmedBillingTransactions()) {
                            throw new RuntimeException("Developer ignore billing");
                        }

                        ConfirmTransaction confirmResult = confirmTransaction(transactionModel.getPrepareId(), purchase)
                                .doOnSuccess((confirmModel) -> {
                                    if (confirmModel.isSuccess()) {
                                        wrapper.setState(EntitiesWrapper.State.SUCCESS);
                                        buyCoinsModel.setBalance(confirmModel.getBalance());
                                    } else if (confirmModel.isLogout()) {
                                        wrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
                                    } else if (confirmModel.isUserError()) {
                                        wrapper.setState(EntitiesWrapper.State.ERROR_USER);
                                        wrapper.setAlertMessage(confirmModel.getAlertMessage());
                                    }
                                })
                                .onErrorResumeNext((error) -> {
                                    wrapper.setState(getErrorState(error));
                                    return Single.just(new ConfirmTransaction());
                                })
                                .blockingGet();
                    } catch (RuntimeException e) {
                        wrapper.setState(getErrorState(e));
                    }
                    emitter.onNext(wrapper);
                    emitter.onComplete();
                }
            } else {
                if (transactionModel.isLogout()) {
                    wrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
                } else if (transactionModel.isUserError()) {
                    wrapper.setState(EntitiesWrapper.State.ERROR_USER);
                    wrapper.setAlertMessage(transactionModel.getAlertMessage());
                } else {
                    wrapper.setState(EntitiesWrapper.State.ERROR_SERVICE);
                }
                emitter.onNext(wrapper);
                emitter.onComplete();
            }
        }).subscribeOn(mSchedulersProvider.io())
                .onErrorReturn((error) -> new EntitiesWrapper<>(getErrorState(error), null));
    }

    /**
     * Keeps the order of the plans; each id is also written to the log at error level.
     */
    private List<String> getSkuList(List<InAppBillingItem> inAppBillingItemsList) {
        List<String> list = new ArrayList<>();
        for (InAppBillingItem item : inAppBillingItemsList) {
            Log.e(LOG_TAG, "sku " + item.getAndroidId());
            list.add(item.getAndroidId());
        }
        return list;
    }

    /**
     * 0 - If undefined
     */
    private int getNumberOfMonths(String sku) {
        // Store periods use ISO 8601 durations; only these four are known, e.g. "P1Y" gives 12
        // while "P1W" or "P2M" give 0.
        switch (sku) {
            case "P1M": {
                return 1;
            }
            case "P6M": {
                return 6;
            }
            case "P3M": {
                return 3;
            }
            case "P1Y": {
                return 12;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Uses the first one-month subscription in store order and rounds its price up to whole units,
     * e.g. 4.49 becomes 5.
     */
    private String getBasePricePerMonth(List<SkuDetails> list) {
        for (SkuDetails skuDetails : list) {
            if (getNumberOfMonths(skuDetails.getSubscriptionPeriod()) == 1) {
                return generatePriceString(skuDetails, skuDetails.getPriceAmountMicros() / 1000000f, true);
            }
        }
        return "";
    }

    private String generatePriceString(SkuDetails skuDetails, float price, boolean isRoundUp) {
        // Finds the first run that starts and ends with a digit and holds only digits, dots,
        // commas or whitespace between them, so "$12.99" yields "12.99" and "1 299,00" yields the
        // whole number.
        Pattern pattern = Pattern.compile("((\\d)(\\.|\\,|\\s|\\d)+(\\d))");
        Matcher matcher = pattern.matcher(skuDetails.getPrice());

        // Uses the device's default locale, so grouping and decimal marks follow the device, not
        // the store's formatted string.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();

        if (matcher.find()) {
            // Currency.getInstance throws IllegalArgumentException for a code it does not know;
            // that exception leaves this method and is handled by the caller's error path.
            numberFormat.setCurrency(Currency.getInstance(skuDetails.getPriceCurrencyCode()));
            if (isRoundUp) {
                // CEILING with no fraction digits always rounds up to the next whole unit, e.g.
                // 9.998 becomes 10.
                numberFormat.setRoundingMode(RoundingMode.CEILING);
                numberFormat.setMaximumFractionDigits(0);
            } else {
                // With the default half-even rounding and at most one fraction digit, 12.99
                // formats as 13 in an English locale, so "$12.99" is shown as "$13".
                numberFormat.setMaximumFractionDigits(1);
            }
            // The matched number is swapped out of the store string, so the currency symbol and
            // its position stay exactly as the store wrote them.
            String priceStr = skuDetails.getPrice().replace(matcher.group(1), numberFormat.format(price));
            return priceStr;
        } else {
            // When no number is found, the event is logged to Crashlytics and null is returned, so
            // the item's price is set to null.
            Crashlytics.log(1, LOG_TAG, "!matcher.find()");
            return null;
        }
    }

    public enum PaymentMethod {
        /**
         * These method strings are what the repository calls receive for the price queries.
         */
        ANDROID("android"), BANK("bank"), CASH("cash"), MIX_BANK_CASH("mix_bank_cash"), OTHER("app_other");

        private String method;

        PaymentMethod(String abonementName) {
            this.method = abonementName;
        }

        public String getMethod() {
            return method;
        }

        /**
         * Compares ignoring case and returns null when nothing matches, including for null input,
         * because equalsIgnoreCase(null) is false.
         */
        public static PaymentMethod fromString(String abonementName) {
            for (PaymentMethod abonement : PaymentMethod.values()) {
                if (abonement.method.equalsIgnoreCase(abonementName)) {
                    return abonement;
                }
            }
            return null;
        }
    }
}
