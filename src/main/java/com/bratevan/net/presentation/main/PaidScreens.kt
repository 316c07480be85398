@file:JvmName("PaidScreens")

package com.bratevan.net.presentation.main

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.github.terrakok.cicerone.Screen
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment

/*
 * The main host's screens of the paid services and coins (GlobalRoutingImpl and the features'
 * routers open them). The G3 get-coins screen is off the build: coins are bought on the G1
 * billing screen, as the other screens do.
 */

/** Buying coins; item is the privilege the member wanted them for. */
fun Screens.coinsScreen(item: PrivilegeCarouselItem? = null) = ActivityScreen {
    InAppBillingActivity_.intent(it).mode(InAppBillingPresenter.Mode.INAPP).get()
}

/** Paying for a privilege: a subscription one on the subscription screen, a coins one with coins. */
fun Screens.privilegeCarouselScreen(item: PrivilegeCarouselItem? = null): Screen =
    if (item?.name?.startsWith(ABONEMENT) == true) FragmentScreen { GetAbonementFragment() } else coinsScreen(item)

private const val ABONEMENT = "Abonement"
