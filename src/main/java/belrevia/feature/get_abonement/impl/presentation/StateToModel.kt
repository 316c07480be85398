/*
 * Builds the screen model from store state. It copies the error flag, fills the privilege carousel
 * with a fixed list plus both genders, and turns the payment data into either a list of Google
 * Play plans or a web link with its message. As a function object it can be passed wherever a
 * state-to-model mapping is expected.
 */
package belrevia.feature.get_abonement.impl.presentation

import android.content.res.Resources

import belrevia.core.utils.presentation.common.privilege_carousel.CarouselPrivilegesData
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.get_abonement.api.domain.GetAbonementStore
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentData

internal class StateToModel(
    private val resources: Resources
) : (GetAbonementStore.State) -> GetAbonementView.Model {
    override fun invoke(state: GetAbonementStore.State) = with(state) {
        GetAbonementView.Model(
            networkError = networkError,
            carouselPrivilegesData = CarouselPrivilegesData(
                privileges = ArrayList<PrivilegeCarouselItem>().apply {
                    add(PrivilegeCarouselItem.AbonementFullOpenChat)
                    add(PrivilegeCarouselItem.AbonementViewProfiles)
                    add(PrivilegeCarouselItem.AbonementHighPriorityPhoto)
                    add(PrivilegeCarouselItem.AbonementNoAds)
                    add(PrivilegeCarouselItem.AbonementMediaMessages)
                    add(PrivilegeCarouselItem.AbonementDoubleReward)
                    add(PrivilegeCarouselItem.AbonementSympathyGameGoBack)
                },
                myGender = myGender,
                partnerGender = partnerGender,
            ),
            paymentMethod = when (paymentData) {
                is AbonementPaymentData.Native -> GetAbonementView.Model.PaymentMethod.GooglePlay(
                    items = (paymentData as AbonementPaymentData.Native).items.map {
                        // Example: with base "10" and current "7", both strings are kept. When
                        // both are "10", both become empty and only price carries a value.
                        InAppBillingItemData(
                            planId = it.planId,
                            productId = it.productId,
                            title = it.title,
                            // prices are shown separately only when a discount applies
                            basePricePerMonth = it.basePricePerMonth.takeIf { basePrice -> it.currentPricePerMonth != basePrice }.orEmpty(),
                            currentPricePerMonth = it.currentPricePerMonth.takeIf { _ -> it.currentPricePerMonth != it.basePricePerMonth }.orEmpty(),
                            price = it.price,
                            mostPopular = it.mostPopular,
                            mostProfitable = it.mostProfitable,
                        )
                    }
                )
                is AbonementPaymentData.Web -> GetAbonementView.Model.PaymentMethod.Link(
                    message = (paymentData as AbonementPaymentData.Web).message,
                    url = (paymentData as AbonementPaymentData.Web).url,
                )
            },
        )
    }
}
