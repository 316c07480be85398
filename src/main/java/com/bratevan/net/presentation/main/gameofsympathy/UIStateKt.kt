/*
 * Turns the game-of-sympathy store state into the UIState the screen renders. toUiState first
 * derives the status through toStatus, then fills the remaining fields from the state. Along the
 * way it replaces missing member data with empty strings, false or zero, and picks gender-specific
 * strings and the single active dialog from resources. toStatus and formatHeight are private
 * helpers, and toUiState is the only caller of either in this code. The JvmName annotation fixes
 * the name of the Java class that holds these functions.
 */
@file:JvmName("UIStateKt")

package com.bratevan.net.presentation.main.gameofsympathy

import android.content.res.Resources

import com.bratevan.net.utils.helpers.UnitsHelper

import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.composables.AbonementButtonType
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyStore
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData
import belrevia.feature.like_or_not.impl.presentation.UnlockGoBackUiData
import belrevia.feature.my_profile_api.domain.models.entity.Units

import il.co.dateland.R

fun GameOfSympathyStore.State.toUiState(
    resources: Resources
): UIState {
    // The status is computed once and reused both as the status and to derive the progress flag,
    // which is true only for ShowingProfile.
    val uiStatus = toStatus()
    return UIState(
        status = uiStatus,
        progress = uiStatus.isShowingProfile(),
        featureEntryType = adItem,
        gameOfSympathyEntryType = gameOfSympathyEntryType,
        dialogContentTextRes = if (showAdInfo) {
            R.string.game_of_sympathy_title_ad_info
        } else null,
        showHint = showHint,
        userInfo = UIState.UserInfo(
            title = "${currentMember?.name ?: ""}, ${currentMember?.age ?: ""}",
            hasOnline = currentMember?.isOnline ?: false,
            premium = currentMember?.isPremium ?: false,
            aboutMe = currentMember?.aboutMe ?: "",
            hasHoroscope = currentMember?.horoscope.isNullOrEmpty().not(),
            horoscope = currentMember?.horoscope ?: "",
            hasHeight = (currentMember?.height ?: 0) > 0,
            height = formatHeight(
                resources,
                currentMember?.height,
                currentMember?.measuredUnits
            ),
            hasProfession = currentMember?.profession.isNullOrEmpty().not(),
            profession = currentMember?.profession ?: "",
            photos = mutableListOf<String?>().apply {
                // Appends each photo's url in order; with no member or no photos, the list stays
                // empty.
                currentMember?.photos?.map { addAll(listOf(it.url)) }
            },
            placeholder = photosAvailable.not()
        ),
        pushNotificationsData = GameOfSympathyFragment.UIData.TurnOnPushNotificationsData(
            pushNotificationsState.needShow,
            position = when (userGender) {
                // The string depends on both genders: for example, a female user viewing a male
                // member gets the female_m text, and a member with no gender gets an empty string.
                Gender.Female -> {
                    when (currentMember?.gender) {
                        Gender.Female -> {
                            resources.getString(R.string.game_of_sympathy_titles_turn_on_push_notifications_female_f)
                        }
                        Gender.Male -> {
                            resources.getString(R.string.game_of_sympathy_titles_turn_on_push_notifications_female_m)
                        }
                        else -> {
                            ""
                        }
                    }
                }
                Gender.Male -> {
                    when (currentMember?.gender) {
                        Gender.Female -> {
                            resources.getString(R.string.game_of_sympathy_titles_turn_on_push_notifications_male_f)
                        }
                        Gender.Male -> {
                            resources.getString(R.string.game_of_sympathy_titles_turn_on_push_notifications_male_m)
                        }
                        else -> {
                            ""
                        }
                    }
                }
            },
            title = when (userGender) {
                Gender.Female -> resources.getString(R.string.turn_on_push_notifications_titles_turn_on_female)
                Gender.Male -> resources.getString(R.string.turn_on_push_notifications_titles_turn_on_male)
            },
            turnOnButtonText = when (userGender) {
                Gender.Female -> resources.getString(R.string.turn_on_push_notifications_buttons_turn_on_female)
                Gender.Male -> resources.getString(R.string.turn_on_push_notifications_buttons_turn_on_male)
            }
        ),
        dialogsState = when {
            showMatchLikes -> {
                UIState.Dialogs.MatchLikes(
                    MatchLikesDialogUsersData(
                        isMemberMale = currentMember?.gender == Gender.Male,
                        memberPhotoUrl = currentMember?.photos?.firstOrNull()?.url ?: "",
                        isUserMale = userGender == Gender.Male,
                        userPhotoUrl = userPhotoUrl ?: ""
                    )
                )
            }
            profileNotAllowedData != null -> {
                UIState.Dialogs.UnlockGoBack(
                    UnlockGoBackUiData(
                        type = profileNotAllowedData!!.let {
                            // The affordability flag counts equality as enough: price 50 with
                            // balance 50 gives true, while balance 30 gives false.
                            if (it.needAbonement) {
                                UnlockGoBackUiData.Type.NeedAbonement(
                                    AbonementButtonType.Paid,
                                    it.price,
                                    balance >= it.price,
                                    balance,
                                )
                            } else {
                                UnlockGoBackUiData.Type.NotNeedAbonement(
                                    it.price,
                                    balance >= it.price,
                                    balance,
                                )
                            }
                        },
                        isUserMale = myProfileGender is Gender.Male
                    )
                )
            }
            showUnlockLikes -> {
                UIState.Dialogs.UnlockLikes
            }
            else -> {
                UIState.Dialogs.None
            }
        },
        songState = additionalSearchServiceData,
        hasRemoveFromFavorite = (searchFilterData?.activeFiltersCount ?: 0) > 0
    )
}

/**
 * The first matching branch wins, so game over outranks error, and error outranks a commercial
 * break.
 */
private fun GameOfSympathyStore.State.toStatus(): UIState.Status {
    return when {
        this.isGameOver -> {
            UIState.Status.GameOver(gameOverMessage, myProfileGender == Gender.Male)
        }
        hasError -> {
            UIState.Status.Error
        }
        // A commercial break counts only for Regular or External ads. Any other ad type falls
        // through to the profile or waiting checks. adItem is non-null inside this branch because
        // the type check on adItem?.type passed.
        this.isCommercialBreak && (adItem?.type is AdGroupEntity.Type.Regular || adItem?.type is AdGroupEntity.Type.External) -> {
            UIState.Status.CommercialBreak(adItem!!)
        }
        // A member that is still loading yields WaitingData, not ShowingProfile.
        this.currentMember != null && this.isLoading.not() -> {
            UIState.Status.ShowingProfile
        }
        else -> {
            UIState.Status.WaitingData
        }
    }
}

private fun UIState.Status.isShowingProfile() = this == UIState.Status.ShowingProfile

/**
 * Returns an empty string for a null, zero or negative height or for null units. Metric fills
 * join_integer_string_space with the height and the centimeters label. British uses UnitsHelper
 * alone. Mixed puts the UnitsHelper text before the height and the centimeters label.
 */
private fun formatHeight(
    resources: Resources,
    height: Int?,
    measuredUnits: Units?
): String {
    return if (height != null) {
        when {
            height > 0 && measuredUnits != null -> {
                // measuredUnits is known to be non-null here, so this when has no else branch and
                // covers Metric, British and Mixed.
                when (measuredUnits) {
                    Units.Metric -> {
                        resources.getString(
                            R.string.join_integer_string_space,
                            height,
                            resources.getString(R.string.common_units_centimeters)
                        )
                    }
                    Units.British -> {
                        UnitsHelper.formatFeetAndInches(height)
                    }
                    Units.Mixed -> {
                        resources.getString(
                            R.string.join_str_space_int_str_round_brackets,
                            UnitsHelper.formatFeetAndInches(height),
                            height,
                            resources.getString(R.string.common_units_centimeters)
                        )
                    }
                }
            }
            else -> {
                ""
            }
        }
    } else {
        ""
    }
}
