/*
 * Builds the game-of-sympathy screen's ViewModel from a feature State, reading localized text
 * through the host fragment. invoke first picks a UI state, which alone decides the title. It then
 * builds the dialog, the profile card fields and the push-notification texts from the same State.
 * Because strings come from getString and requireContext, it should only run while the fragment is
 * attached.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import com.bratevan.net.utils.helpers.UnitsHelper
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.composables.AbonementButtonType
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData
import belrevia.feature.like_or_not.impl.presentation.UnlockGoBackUiData
import belrevia.feature.my_profile_api.domain.models.entity.Units
import il.co.dateland.R

class ViewModelTransformer(
    private val fragment: GameOfSympathyContainerFragment
) : (State) -> ViewModel {
    /**
     * Returns an empty string when height is null, zero or negative, or when units are null. For
     * example, 180 in Metric joins 180 with the centimetre label. Mixed puts the imperial text
     * first and then 180 with the centimetre label in brackets.
     */
    private fun formatHeight(height: Int?, measuredUnits: Units?): String {
        return if (height != null && height > 0 && measuredUnits != null) {
            when (measuredUnits) {
                Units.Metric -> fragment.requireContext().getString(
                    R.string.join_integer_string_space,
                    height,
                    fragment.requireContext().getString(R.string.common_units_centimeters)
                )
                Units.British -> UnitsHelper.formatHeightImperial(height)
                Units.Mixed -> fragment.requireContext().getString(
                    R.string.join_str_space_int_str_round_brackets,
                    UnitsHelper.formatHeightImperial(height),
                    height,
                    fragment.requireContext().getString(R.string.common_units_centimeters)
                )
            }
        } else {
            ""
        }
    }

    /**
     * Only the ShowingProfile state gets the screen title; every other state leaves it blank.
     */
    private fun resolveTitle(uiState: ViewModel.UIState): String {
        return if (uiState is ViewModel.UIState.ShowingProfile)
            fragment.getString(R.string.game_of_sympathy_fragment_title)
        else ""
    }

    /**
     * Branch order sets priority: game over wins over error, error over an ad, and an ad over a
     * profile. With both isGameOver and isError true, the result is GameOver. A commercial break
     * whose ad is not Regular falls through to ShowingProfile or WaitingData. The `is` check is
     * false for a null adItem, so the `!!` is reached only with a non-null ad.
     */
    private fun toUiState(s: State): ViewModel.UIState {
        return when {
            s.isGameOver -> ViewModel.UIState.GameOver(
                s.gameOverMessage,
                s.myGender is Gender.Male
            )
            s.isError -> ViewModel.UIState.Error
            s.isCommercialBreak && s.adItem?.type is AdGroupEntity.Type.Regular ->
                ViewModel.UIState.CommercialBreak(s.adItem!!)
            // A present user still waits while a new portion of users is loading.
            s.currentUser != null && !s.usersPortionLoading -> ViewModel.UIState.ShowingProfile
            else -> ViewModel.UIState.WaitingData
        }
    }

    override fun invoke(s: State): ViewModel {
        val state = toUiState(s)
        val title = resolveTitle(state)

        val adItem = s.adItem
        val adTimestamp = s.lastTimeUpdateAdItem
        // This follows isCommercialBreak only, so it is filled even when a non-Regular ad keeps
        // the UI state out of CommercialBreak.
        val adInfoTitle = if (s.isCommercialBreak) {
            fragment.getString(R.string.game_of_sympathy_title_ad_info)
        } else {
            ""
        }

        // Only one dialog is produced: a match takes precedence over the profile-not-allowed
        // prompt, and otherwise there is none.
        val dialogs = when {

            // Match dialog
            s.matchLikes -> {
                ViewModel.Dialogs.MatchLikes(
                    MatchLikesDialogUsersData(
                        isMemberMale = s.currentUser?.gender == Gender.Male,
                        memberPhotoUrl = s.currentUser?.photos?.firstOrNull()?.url ?: "",
                        isUserMale = s.myGender == Gender.Male,
                        userPhotoUrl = s.myPhotoUrl ?: ""
                    ),
                )
            }


            // Profile Not Allowed
            s.profileNotAllowedData != null -> {

                // needAbonement picks the paid-abonement variant. Both variants count points as
                // enough when the wallet is at least the price, so a wallet of 50 against a price
                // of 50 qualifies.
                val state = if (s.profileNotAllowedData!!.needAbonement) {
                    UnlockGoBackUiData.Type.NeedAbonement(
                        typeAbonement = AbonementButtonType.Paid,
                        cost = s.profileNotAllowedData!!.price,
                        isEnoughPoints = s.inWallet >= s.profileNotAllowedData!!.price,
                        currentPoints = s.inWallet
                    )
                } else {
                    UnlockGoBackUiData.Type.NotNeedAbonement(
                        cost = s.profileNotAllowedData!!.price,
                        isEnoughPoints = s.inWallet >= s.profileNotAllowedData!!.price,
                        currentPoints = s.inWallet
                    )
                }

                ViewModel.Dialogs.UnlockGoBack(
                    UnlockGoBackUiData(
                        type = state,
                        isLookMale = s.myGender is Gender.Male
                    )
                )
            }


            else -> ViewModel.Dialogs.None
        }

        val showBackButton = s.availablePrevious

        // With no current user, name becomes ", " and every visibility flag is false.
        val userInfo = ViewModel.UserInfo(
            name = "${s.currentUser?.name.orEmpty()}, ${s.currentUser?.age?.toString().orEmpty()}",
            isOnline = s.currentUser?.online ?: false,
            isVerified = s.currentUser?.verified ?: false,
            location = s.currentUser?.location.orEmpty(),
            distanceVisible = s.currentUser?.distance.isNullOrEmpty().not(),
            distance = s.currentUser?.distance.orEmpty(),
            heightVisible = s.currentUser != null && (s.currentUser?.height ?: 0) > 0,
            height = formatHeight(s.currentUser?.height, s.currentUser?.heightUnits),
            gayPartnerRoleVisible = s.currentUser?.gayPartnerRole.isNullOrEmpty().not(),
            gayPartnerRole = s.currentUser?.gayPartnerRole.orEmpty(),
            photoUrls = s.currentUser?.photos?.map { it.url }.orEmpty(),
            photoUrlsIsReceived = s.userPhotosLoading.not()
        )

        // Push access is treated as granted exactly when no warning is needed.
        val isPushAccess = !s.pushNotificationWarningData.needsWarning

        val uiDataTurnOnPushNotifications = GameOfSympathyContainerFragment.UIData.TurnOnPushNotificationsData(
            isPushNotificationsEnabled = isPushAccess,

            textTitleTurnOnPushStatus = when {
                // Texts are picked by lookGender and the shown user's gender. Any lookGender other
                // than Female uses the male variants. A user gender that is neither Female nor
                // Male gives an empty title.
                s.lookGender == Gender.Female -> {
                    when {
                        s.currentUser?.gender == Gender.Female -> fragment.getString(R.string.game_of_sympathy_titles_turn_on_push_notifications_female_f)
                        s.currentUser?.gender == Gender.Male -> fragment.getString(R.string.game_of_sympathy_titles_turn_on_push_notifications_female_m)
                        else -> ""
                    }
                }
                else -> {
                    when {
                        s.currentUser?.gender == Gender.Female -> fragment.getString(R.string.game_of_sympathy_titles_turn_on_push_notifications_male_f)
                        s.currentUser?.gender == Gender.Male -> fragment.getString(R.string.game_of_sympathy_titles_turn_on_push_notifications_male_m)
                        else -> ""
                    }
                }
            },
            titleSwitchToOff = fragment.getString(
                if (s.lookGender == Gender.Female) {
                    R.string.turn_on_push_notifications_titles_turn_on_female
                } else {
                    R.string.turn_on_push_notifications_titles_turn_on_male
                }
            ),
            buttonTurnOn = fragment.getString(
                if (s.lookGender == Gender.Female) {
                    R.string.turn_on_push_notifications_buttons_turn_on_female
                } else {
                    R.string.turn_on_push_notifications_buttons_turn_on_male
                }
            )
        )

        return ViewModel(
            uiState = state,
            title = title,
            showBackButton = showBackButton,
            adItem = adItem,
            lastTimeUpdateAdItem = adTimestamp,
            adInformationTitle = adInfoTitle,
            userInfo = userInfo,
            turnOnPushNotificationsData = uiDataTurnOnPushNotifications,
            dialog = dialogs,
            lookGender = s.lookGender
        )
    }
}
