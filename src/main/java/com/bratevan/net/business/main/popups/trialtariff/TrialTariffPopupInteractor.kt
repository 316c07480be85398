/*
 * Prepares what the trial tariff popup shows and carries out its purchase. localData builds a
 * synchronous snapshot from the user's stored trial tariff, name and gender and from the
 * onboarding subscription conditions. billingDate fills the locally held billing data with the
 * price and currency fetched for the tariff's product. buySubscription pays for a plan and writes
 * the returned subscription status and paid-till date into the user repository. Failures in these
 * Single chains come back as EntitiesWrapper results instead of Single errors, and buySubscription
 * sets no scheduler, so its threading depends on the caller.
 */
package com.bratevan.net.business.main.popups.trialtariff

import com.bratevan.net.models.entities.EntitiesWrapper
import com.bratevan.net.models.entities.inappbilling.ConfirmTransaction
import com.bratevan.net.models.entities.main.popups.trialtariff.TrialTariffBillingData
import com.bratevan.net.models.entities.main.popups.trialtariff.TrialTariffLocalData
import com.bratevan.net.models.network.ResponseHandler
import com.bratevan.net.repositories.errors.ServiceError
import com.bratevan.net.repositories.inappbilling.IabOnBoardRepository
import com.bratevan.net.repositories.inappbilling.MemberPaymentsRepository
import com.bratevan.net.repositories.main.popups.trialtariff.TrialTariffRepository
import com.bratevan.net.repositories.user.UserRepository

import io.reactivex.Single

class TrialTariffPopupInteractor
(
    private val trialTariffRepository: TrialTariffRepository,
    private val memberPaymentsRepository: MemberPaymentsRepository,
    private val userRepository: UserRepository,
    private val iabOnBoardRepository: IabOnBoardRepository
) {
    val localData: TrialTariffLocalData
        get() {
            val trialTariff = userRepository.trialTariff
            // Without a trial tariff, only the error flag is set and every other field keeps the
            // constructor's defaults.
            if (trialTariff == null) {
                return TrialTariffLocalData(error = true)
            } else {
                val userName = userRepository.name
                val abonementConditions = iabOnBoardRepository.dataForAbonement
                val planId = trialTariff.id
                val productId = trialTariff.productId
                val trialDays = trialTariff.trialDays
                val gender = userRepository.userGender
                return TrialTariffLocalData(userName, abonementConditions, planId, productId, trialDays, gender)
            }
        }

    val billingDate: Single<EntitiesWrapper<TrialTariffBillingData>>
        // The trial tariff is read only when the Single is subscribed to
        get() = Single.just(1)
            .flatMap {
                val trialTariff = userRepository.trialTariff
                if (trialTariff == null) {
                    // This ServiceError is caught by the onErrorReturn below, so subscribers
                    // receive a failed wrapper instead of an error signal.
                    Single.error<EntitiesWrapper<TrialTariffBillingData>>(ServiceError("\u041d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d \u0442\u0440\u0438\u0430\u043b\u044c\u043d\u044b\u0439 \u0442\u0430\u0440\u0438\u0444"))
                } else {
                    val entity = trialTariffRepository.getBillingData()
                    val responseHandler = ResponseHandler<TrialTariffBillingData>()
                    memberPaymentsRepository.getBillingItemByProductId(trialTariff.productId, trialTariff.id)
                        .map { responseNetwork ->
                            responseNetwork.data?.let {
                                // The repository's billing entity is changed in place; if the
                                // response has no data, it keeps its stored price and currency.
                                entity.nextMonthPrice = it.price
                                entity.currency = it.currency
                            }
                            responseHandler.hybridHandleSuccess(responseNetwork, entity)
                        }
                }
            }
            .onErrorReturn {
                it.printStackTrace()
                ResponseHandler<TrialTariffBillingData>().handleException(it)
            }

    fun buySubscription(planId: Int, productId: String): Single<EntitiesWrapper<ConfirmTransaction>> {
        val responseHandler = ResponseHandler<ConfirmTransaction>()
        return memberPaymentsRepository.buySubscription(planId, productId)
            .map { responseNetwork ->
                val result = responseHandler.handleSuccess(responseNetwork)
                // The user's subscription data is updated only when the response carries data,
                // after the wrapper has been built.
                responseNetwork.data?.let { responseData ->
                    userRepository.updateSubscriptionData(responseData.abonementStatus, responseData.abonementPaidTill)
                }
                result
            }.onErrorReturn { e ->
                responseHandler.handleException(e)
            }
    }
}
