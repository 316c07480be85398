/*
 * Builds the wheel-of-fortune screen model from store state. Spin pricing and reward items come
 * from a successful wheel result. Labels come from the subscription option, abonement and gender.
 * The spin result sets both the spin status and whether the button is enabled. Missing data
 * becomes zeros or nulls.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune

import android.content.res.Resources
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.AlertDialogUIData
import il.co.dateland.R
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneStore
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem

class StateToModel(private val resources: Resources) :
    (WheelFortuneStore.State) -> WheelFortuneView.Model {

  override fun invoke(result: WheelFortuneStore.State): WheelFortuneView.Model {
    // Anything other than Success, including Loading and the error results, leaves this null, so
    // freeSpins and servicePrice below become 0.
    val wheelOfFortunePayway = (result.wheelOfFortuneResult as? ApiResult.Success)?.data

    val freeSpins = wheelOfFortunePayway?.freeSpins ?: 0
    val servicePrice = wheelOfFortunePayway?.servicePrice ?: 0

    // With no free spins the button shows the price: freeSpins 0 and servicePrice 50 give Buy(50),
    // and a failed load gives Buy(0).
    val spinButtonType =
        if (freeSpins > 0) {
          WheelFortuneView.Model.SpinButtonType.Free
        } else {
          WheelFortuneView.Model.SpinButtonType.Buy(servicePrice)
        }

    // The Free option shows no label; every other option shows Positive with an abonement and
    // Negative without one.
    val abonementExtraLabelType =
        when (result.subscriptionsOption) {
          SubscriptionsOption.Free -> null
          else -> {
            if (result.hasAbonement) {
              WheelFortuneView.ExtraLabel.Positive
            } else {
              WheelFortuneView.ExtraLabel.Negative
            }
          }
        }

    // Text is set only for PaidClose and PaidOpen: the gendered double-reward string with an
    // abonement, otherwise the string asking for one; every other option gets null.
    val abonementExtraLabelResId =
        when (result.subscriptionsOption) {
          SubscriptionsOption.PaidClose,
          SubscriptionsOption.PaidOpen -> {
            if (result.hasAbonement) {
              when (result.gender) {
                Gender.Male -> R.string.wheel_double_reward_male
                Gender.Female -> R.string.wheel_double_reward_female
              }
            } else {
              R.string.wheel_double_reward_need
            }
          }
          else -> null
        }

    // Unlike the label text, the title ignores the subscription option and depends only on
    // hasAbonement and gender.
    val doubleRewardTitleResId =
        if (result.hasAbonement) {
          when (result.gender) {
            Gender.Male -> R.string.wheel_double_reward_male
            Gender.Female -> R.string.wheel_double_reward_female
          }
        } else {
          null
        }

    val freeSpinDate = wheelOfFortunePayway?.freeSpinDate ?: 0L

    val initStatus =
        when (result.wheelOfFortuneResult) {
          ApiResult.Loading -> WheelFortuneView.Model.InitStatus.Loading
          is ApiResult.NetworkError,
          is ApiResult.ServiceError -> WheelFortuneView.Model.InitStatus.Error
          is ApiResult.Success -> {
            // The cast only restates the matched Success branch, so it cannot fail; items keep
            // their order, amount and title.
            val rewardItemsResult =
                (result.wheelOfFortuneResult as ApiResult.Success).data.rewardItems

            WheelFortuneView.Model.InitStatus.Success(
                rewardItems =
                    rewardItemsResult.map { rewardItem ->
                      when (rewardItem.type) {
                        WheelFortuneRewardItem.Type.Coins ->
                            WheelFortuneUiItem.Coins(
                                rewardItem.amount,
                                rewardItem.title,
                            )
                        WheelFortuneRewardItem.Type.Spins ->
                            WheelFortuneUiItem.Spins(
                                rewardItem.amount,
                                rewardItem.title,
                            )
                      }
                    },
            )
          }
        }

    // A null spinResult maps to Idle, the only status not tied to an ApiResult.
    val spinStatus =
        when (result.spinResult) {
          is ApiResult.NetworkError,
          is ApiResult.ServiceError -> WheelFortuneView.Model.SpinStatus.Error
          ApiResult.Loading -> WheelFortuneView.Model.SpinStatus.Loading
          is ApiResult.Success ->
              WheelFortuneView.Model.SpinStatus.Success(
                  (result.spinResult as ApiResult.Success).data)
          null -> WheelFortuneView.Model.SpinStatus.Idle
        }

    // The button is disabled only while a spin is loading, so an error or a finished spin lets the
    // user spin again.
    val isSpinButtonEnabled =
        when (result.spinResult) {
          is ApiResult.Loading -> false
          is ApiResult.NetworkError,
          is ApiResult.ServiceError,
          is ApiResult.Success,
          null -> true
        }

    // The pair is passed on only when hasAbonementPair is true; otherwise the model gets null.
    val abonementPair = if (result.hasAbonementPair) result.abonementPair else null

    // A network error uses a fixed localized message, and a service error shows the alert's own
    // message. No alert gives no dialog, and both dialogs are cancelable.
    val errorAlertDialogUIData =
        when (val alert = result.alert) {
          WheelFortuneStore.State.Alert.NetworkError -> {
            AlertDialogUIData(
                message = resources.getString(R.string.network_error),
                isCancelable = true,
            )
          }
          is WheelFortuneStore.State.Alert.ServiceError -> {
            AlertDialogUIData(message = alert.message, isCancelable = true)
          }
          null -> null
        }

    // freeSpinDate is 0L unless the wheel result is a success, and the discount is copied from
    // abonementDiscount unchanged.
    return WheelFortuneView.Model(
        freeSpins = freeSpins,
        servicePrice = servicePrice,
        spinButtonType = spinButtonType,
        abonementExtraLabelType = abonementExtraLabelType,
        abonementExtraLabelRes = abonementExtraLabelResId,
        doubleRewardTitleRes = doubleRewardTitleResId,
        inWallet = result.inWallet,
        freeSpinDate = freeSpinDate,
        hasAbonement = result.hasAbonement,
        initStatus = initStatus,
        spinStatus = spinStatus,
        isSpinButtonEnabled = isSpinButtonEnabled,
        abonementOption = abonementPair,
        discountPercentage = result.abonementDiscount,
        errorAlertDialogUIData = errorAlertDialogUIData,
    )
  }
}
