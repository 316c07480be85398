/*
 * Turns the coins store state into the screen model in one pass, deriving each field of
 * GetCoinsView.Model separately from the state and using Resources only for the toolbar title. It
 * picks the title and variant from the store's variant and builds the privilege carousel. It then
 * maps native or web payment data to a payment method and turns optional reward data into a shown
 * or hidden bottom sheet.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

import android.content.res.Resources
import belrevia.core.utils.presentation.common.privilege_carousel.CarouselPrivilegesData
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.inapp_billing.R
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentData

/**
 * Преобразует GetCoinsStore.State в GetCoinsView.Model
 */
internal class StateToModel(
    private val resources: Resources
) : Function1<GetCoinsStore.State, GetCoinsView.Model> {
    override fun invoke(state: GetCoinsStore.State): GetCoinsView.Model {
        val title =
            when (state.getCoinsVariant) {
                GetCoinsStore.State.GetCoinsVariant.Buy -> resources.getString(R.string.coins_toolbar_title_buy)
                GetCoinsStore.State.GetCoinsVariant.Free -> resources.getString(R.string.coins_toolbar_title_free)
            }

        // Maps the store's variant onto the presentation's own GetCoinsVariant; both when
        // expressions must be exhaustive, so a new store variant has to be added to each.
        val getCoinsVariant =
            when (state.getCoinsVariant) {
                GetCoinsStore.State.GetCoinsVariant.Buy -> GetCoinsVariant.Buy
                GetCoinsStore.State.GetCoinsVariant.Free -> GetCoinsVariant.Free
            }

        val carouselPrivilegesData = CarouselPrivilegesData(
            coinsPrivileges = ArrayList<PrivilegeCarouselItem>().apply {
                add(PrivilegeCarouselItem.CoinsSearchUp)
                add(PrivilegeCarouselItem.CoinsHighlight)
                add(PrivilegeCarouselItem.CoinsGifts)
                add(PrivilegeCarouselItem.CoinsIncognito)
                add(PrivilegeCarouselItem.CoinsLikesLimit)
                add(PrivilegeCarouselItem.CoinsViewProfiles)
                add(PrivilegeCarouselItem.CoinsSympathyGameGoBack)
                // The carousel keeps this fixed order, and the temporary-open-chat entry is
                // inserted before CoinsPlayGames only when the state allows it, giving 9 items
                // instead of 8.
                if (state.temporaryOpenChatAvailable) {
                    add(PrivilegeCarouselItem.CoinsTemporaryOpenChat)
                }
                add(PrivilegeCarouselItem.CoinsPlayGames)
            },
            titleOppositeGender = state.oppositeGender,
            titleSameGender = state.sameGender
        )

        // Native data becomes a list of purchasable items, each taking origAmount from the tail of
        // mappers() so the last item lines up with its last entry: with 6 entries and 3 items,
        // indices 3, 4 and 5 are used. mappers() must hold at least as many entries as there are
        // items, or the index goes negative.
        val paymentMethod = when (state.coinsPaymentData) {
            is CoinsPaymentData.Native -> GetCoinsView.Model.PaymentMethod.GooglePlay(
                items = (state.coinsPaymentData as CoinsPaymentData.Native).items.mapIndexed { index, coinsPaymentDataItem ->
                    InAppBillingItemData(
                        googlePlanId = coinsPaymentDataItem.googlePlanId,
                        name = coinsPaymentDataItem.name,
                        origAmount = mappers()[mappers().size - (state.coinsPaymentData as CoinsPaymentData.Native).items.size + index],
                        productPrice = coinsPaymentDataItem.productPrice,
                        currencyCode = coinsPaymentDataItem.currencyCode,
                        stickerName = coinsPaymentDataItem.stickerName,
                        stickerUrl = coinsPaymentDataItem.stickerUrl,
                        stickerHighUrl = coinsPaymentDataItem.stickerHighUrl
                    )
                }
            )

            is CoinsPaymentData.Web -> GetCoinsView.Model.PaymentMethod.Link(
                message = (state.coinsPaymentData as CoinsPaymentData.Web).message,
                url = (state.coinsPaymentData as CoinsPaymentData.Web).url
            )
        }

        val freeCoinsBottomSheetContentUIData = FreeCoinsBottomSheetContentUIData(
            when (val rewardedNotifyData = state.rewardedNotifyData) {
                // Without reward data the bottom sheet is hidden; otherwise its title is the coin
                // amount as text, so 50 becomes "50".
                null -> FreeCoinsBottomSheetContentUIData.Mode.WhenHide
                else -> FreeCoinsBottomSheetContentUIData.Mode.WhenShow(
                    imageUrl = rewardedNotifyData.imageUrl,
                    message = rewardedNotifyData.message,
                    titleBottomSheet = rewardedNotifyData.coinsAmount.toString()
                )
            }
        )

        return GetCoinsView.Model(
            toolbarTitle = title,
            getCoinsVariant = getCoinsVariant,
            networkError = state.networkError,
            carouselPrivilegesData = carouselPrivilegesData,
            paymentMethod = paymentMethod,
            freeCoinsPayways = state.freeCoinsPayways,
            freeCoinsBottomSheetContentUIData = freeCoinsBottomSheetContentUIData
        )
    }
}
