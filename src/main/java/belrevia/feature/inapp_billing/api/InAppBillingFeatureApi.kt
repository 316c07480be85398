/*
 * Public contract the in-app billing feature exposes to other modules, handing out its
 * repositories, an onboarding service and the member payments API service.
 * InAppBillingFeatureComponent implements it, so Dagger generates each getter from the feature's
 * graph.
 */
package belrevia.feature.inapp_billing.api

import com.bratevan.module_injector.BaseAPI

import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository

interface InAppBillingFeatureApi : BaseAPI {

    fun getInAppBillingRepository(): InAppBillingRepository

    fun getIabOnBoardService(): IabOnBoardService

    fun getMemberPaymentsRepository(): MemberPaymentsRepository

    fun getFreeCoinsRepository(): FreeCoinsRepository

    fun getMemberPaymentsApiService(): MemberPaymentsApiService
}
