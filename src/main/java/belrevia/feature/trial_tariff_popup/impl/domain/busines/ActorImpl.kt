/*
 * Turns each action of the trial-tariff popup's feature into effects: Load and Purchase run
 * suspend calls inside rxObservable coroutines, while selecting, closing, sound and pause answer
 * at once from the state they are given. The actor reads State but does not change it; the
 * feature's reducer applies the effects emitted here, and later calls see the result, which is how
 * isPurchasing, isLastTry and isExecuted steer repeated wishes. Server and billing failures reach
 * the feature as messages inside LoadFailed and PurchaseFinished, not as stream errors.
 */
package belrevia.feature.trial_tariff_popup.impl.domain.busines

import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.core.utils.rest.models.inapp_billing.PricesNetwork
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Action
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Effect
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Tariff
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxObservable

/**
 * Does the work of the trial-tariff popup: the server's prices, the on-boarding slides, the
 * purchase (a server transaction, Google Play, then the server's confirmation) and the popup's
 * delivery report. Results arrive on the main thread.
 */
class ActorImpl(
    private val myProfileDataSource: MyProfileDataSource,
    private val memberPaymentsApiService: MemberPaymentsApiService,
    private val inAppBillingRepository: InAppBillingRepository,
    private val iabOnBoardService: IabOnBoardService,
    private val popupDataStore: PopupDataStore,
    private val popupsRepository: PopupsRepository,
    private val imagesCacheRepository: ImagesCacheRepository,
) : (State, Action) -> Observable<out Effect> {

    /**
     * Action.Load comes from the feature's bootstrapper; each wish arrives wrapped in Execute.
     */
    override fun invoke(state: State, action: Action): Observable<out Effect> = when (action) {
        Action.Load -> load(state)
        is Action.Execute -> when (val wish = action.wish) {
            // Shown works only for its side effect and emits nothing; a SelectTariff index out of
            // range, such as 3 with three tariffs, is dropped instead of stored.
            Wish.Shown -> shown(state)
            is Wish.SelectTariff ->
                if (wish.index in state.tariffs.indices) Observable.just(Effect.TariffSelected(wish.index))
                else Observable.empty()
            is Wish.Purchase -> purchase(state, wish.trial)
            // Trace: with a trial tariff, no error and isLastTry false, the first Close emits
            // LastTryShown and the reducer sets isLastTry; the second emits Closed, which sets
            // isExecuted, so any later Close emits nothing.
            Wish.Close -> when {
                state.isExecuted -> Observable.empty()
                // The first close offers the trial once more.
                !state.isLastTry && !state.isError && state.trialTariff != null -> Observable.just(Effect.LastTryShown)
                else -> Observable.just(Effect.Closed)
            }
            // No work happens here for sound or pause; the reducer flips isMuted and stores the
            // paused flag.
            Wish.ToggleSound -> Observable.just(Effect.SoundToggled)
            is Wish.Pause -> Observable.just(Effect.Paused(wish.paused))
        }
    }

    private fun load(state: State): Observable<Effect> = rxObservable {
        // Caching runs first, so the prices request starts only after it returns.
        imagesCacheRepository.cacheImages(state.extra.photos)
        val effect = when (val prices = memberPaymentsApiService.getAbonementPrices()) {
            is ApiResult.Success -> {
                // Null prices count as an empty list; entries are ordered by their order field
                // before mapping, so index 0 is the lowest order.
                val tariffs = prices.data.prices.orEmpty().sortedBy { it.order }.map { it.toTariff() }
                // An empty list is a load failure, so Loaded always carries at least one tariff
                // and selectedTariff is non-null after it.
                if (tariffs.isEmpty()) Effect.LoadFailed(NO_TARIFFS)
                else Effect.Loaded(tariffs, iabOnBoardService.getDataForAbonement())
            }
            is ApiResult.ServiceError -> Effect.LoadFailed(prices.message)
            is ApiResult.NetworkError -> Effect.LoadFailed(prices.message)
            // Loading yields no effect: the coroutine ends without sending, and the state keeps
            // isLoading true.
            ApiResult.Loading -> null
        }
        effect?.let { send(it) }
    }.observeOn(AndroidSchedulers.mainThread())

    /**
     * The member has seen the offer: the server stops offering this popup.
     */
    private fun shown(state: State): Observable<Effect> {
        // A popupId of 0 means the feature started without a paywall popup; otherwise the report
        // goes out only while the stored paywall popup is still the one this state was built from.
        if (state.popupId > 0 && popupDataStore.getPaywallPopup()?.id == state.popupId) {
            popupsRepository.markPopupAsDelivered(state.popupId, state.designId)
        }
        return Observable.empty()
    }

    private fun purchase(state: State, trial: Boolean): Observable<Effect> {
        // The reducer sets the flag on PurchaseStarted, so a Purchase wish handled after that is
        // ignored until PurchaseFinished clears it.
        if (state.isPurchasing) return Observable.empty()
        // No tariff, as before prices load, means nothing is emitted.
        val tariff = (if (trial) state.trialTariff else state.selectedTariff) ?: return Observable.empty()
        return rxObservable {
            // PurchaseStarted goes out before the suspend purchase runs, so progress can show for
            // its whole length.
            send(Effect.PurchaseStarted)
            send(Effect.PurchaseFinished(buy(tariff)))
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns null when the subscription was bought and confirmed, else why not.
     */
    private suspend fun buy(tariff: Tariff): String? {
        // A member who already pays is not sold the subscription again.
        if (myProfileDataSource.getMyProfile().subscriptionsOption is SubscriptionsOption.Paid) return null
        // A paid member has already returned null above, which the reducer treats as a success.
        // The server transaction comes first; its prepareId ties the Play purchase and the
        // confirmation to it.
        val transaction = memberPaymentsApiService.createTransaction(planId = tariff.planId)
        val prepareId = when (transaction) {
            is ApiResult.Success -> transaction.data.prepareId
            is ApiResult.ServiceError -> return transaction.message
            is ApiResult.NetworkError -> return transaction.message
            // Loading gives null, which the elvis below turns into NO_TRANSACTION before Google
            // Play is asked.
            ApiResult.Loading -> null
        } ?: return NO_TRANSACTION
        // A Play failure returns its reason, and nothing is sent to the server for confirmation.
        return when (val purchase = inAppBillingRepository.buySubscription(tariff.productId, prepareId)) {
            is BelreviaBilling.PurchaseResult.NotPurchased -> purchase.reason
            is BelreviaBilling.PurchaseResult.Purchased -> {
                // The signed data and signature from Play go to the server with the same
                // prepareId.
                when (val confirmed = memberPaymentsApiService.confirmTransactionAndroid(
                    prepareId = prepareId,
                    signedData = purchase.signedData,
                    signature = purchase.signature,
                )) {
                    is ApiResult.Success -> {
                        // The billing repository hears of the purchase only after the server
                        // accepts it.
                        inAppBillingRepository.onSubscriptionConfirmed()
                        null
                    }
                    is ApiResult.ServiceError -> confirmed.message
                    is ApiResult.NetworkError -> confirmed.message
                    // Loading here is reported as NO_TRANSACTION too, so the purchase counts as
                    // failed.
                    ApiResult.Loading -> NO_TRANSACTION
                }
            }
        }
    }

    /**
     * Null texts and a null product id become empty strings; mostPopular counts as a flag, so 1
     * gives true and 0 gives false.
     */
    private fun PricesNetwork.PriceNetwork.toTariff() = Tariff(
        planId = planId,
        productId = androidId.orEmpty(),
        title = title.orEmpty(),
        months = months,
        price = textPrice.orEmpty(),
        pricePerMonth = textPricePerMonth.orEmpty(),
        basePricePerMonth = textBasePricePerMonth.orEmpty(),
        trialDays = trialDays,
        isMostPopular = mostPopular > 0,
        description = textDescription.orEmpty(),
    )

    private companion object {
        // Used when no message comes from the server.
        const val NO_TARIFFS = "No tariffs on sale."
        const val NO_TRANSACTION = "The purchase could not be started."
    }
}
