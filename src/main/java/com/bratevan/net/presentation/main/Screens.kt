package com.bratevan.net.presentation.main

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.bratevan.net.ui.activities.AddAvatarActivity_
import com.bratevan.net.ui.activities.PermissionsFragment
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import com.bratevan.net.ui.activities.FilterSearchMemberFragment
import com.bratevan.net.ui.activities.settings.SettingsAboutMemberActivity_
import com.bratevan.net.presentation.main.profile.ProfileFragment
import com.bratevan.net.presentation.main.polls.PollDetailsFragment_
import belrevia.core.utils.rest.models.memberpolls.PollData
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsFragment
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneFragment
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment

/**
 * The screens of the main host, as Cicerone screens for its router. A screen is added here, and
 * to GlobalRoutingImpl's routes, once its fragment is in the build.
 */
object Screens {

    /**
     * The permissions screen; with a result key it sends the router whether what it asked for is
     * granted (a Boolean).
     */
    fun permissionsScreen(
        typePermission: PermissionsFragment.TypePermission = PermissionsFragment.TypePermission.type_geo,
        permission: String? = null,
        idTitle: Int = 0,
        idDescription: Int = 0,
        resultKey: String? = null,
    ) = FragmentScreen { PermissionsFragment.newInstance(typePermission, permission, idTitle, idDescription, resultKey) }

    /** The first photo of a new member. */
    fun addAvatarScreen() = ActivityScreen { AddAvatarActivity_.intent(it).get() }

    fun searchScreen() = FragmentScreen { SearchMembersFragment() }

    fun messagesScreen() = FragmentScreen { DialogsFragment() }

    fun chatScreen(data: ChatFragment.InitialData) = FragmentScreen { ChatFragment.newInstance(data) }

    /** The search criteria of the member search (withoutPhotoFilter hides the photo filter). */
    fun criteriaScreen(withoutPhotoFilter: Boolean, variantMode: Boolean) =
        FragmentScreen { FilterSearchMemberFragment.newInstance(withoutPhotoFilter, variantMode) }

    /** The main host's first screen, the member search. */
    fun mainScreen() = FragmentScreen { SearchMembersFragment() }

    /** A member's profile (G3). */
    fun profileScreen(initialData: ProfileInitialData) = FragmentScreen { ProfileFragment.newInstance(initialData) }

    /** Free coins: the daily rewards, the wheel of fortune, inviting friends. */
    fun dailyRewardsScreen() = FragmentScreen { DailyRewardFragment() }

    fun wheelOfFortuneScreen() = FragmentScreen { WheelFortuneFragment() }

    fun inviteFriendsScreen() = FragmentScreen { InviteFriendsFragment() }

    /** The subscription offer; the privilege that led there is not shown apart (the screen lists them all). */
    fun abonementScreen(item: PrivilegeCarouselItem? = null) = FragmentScreen { GetAbonementFragment() }

    /** A poll, to answer or to see how it was answered. */
    fun pollScreen(poll: PollData?, alreadyAnswered: Boolean) =
        FragmentScreen { PollDetailsFragment_.newBuilder().setPollData(poll).setAlreadyAnswered(alreadyAnswered).build() }

    fun pollDetailsScreen(poll: PollData?, alreadyAnswered: Boolean) = pollScreen(poll, alreadyAnswered)

    /** About my account (settings): the account's details, restoring purchases, coupons. */
    fun memberInfoScreen() = ActivityScreen {
        SettingsAboutMemberActivity_.intent(it).settingCategoryModel(
            com.bratevan.net.mvp.models.setting.SettingCategoryModel(il.co.dateland.R.string.setting_category_member_info, null)).get()
    }

    /** Adding the app's widget (settings): widgets are added from the launcher's home screen. */
    fun widgetSettingsScreen() = ActivityScreen {
        android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME)
    }
}
