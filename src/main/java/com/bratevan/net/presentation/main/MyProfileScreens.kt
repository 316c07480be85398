package com.bratevan.net.presentation.main

import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.bratevan.net.presentation.myprofile.searchcriteria.SearchCriteriaActivity_
import com.bratevan.net.mvp.models.photo.Photo
import com.bratevan.net.mvp.models.setting.SettingCategoryModel
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter
import com.bratevan.net.ui.activities.FullScreenImageGalleryActivity_
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import belrevia.feature.feature_my_photo.impl.presentation.MyPhotoFragment
import belrevia.core.utils.ConstantManager
import il.co.dateland.R

/*
 * The main host's screens of the member's own profile (GlobalRoutingImpl routes
 * RouteScreen.MyProfile, SearchCriteria, MyPhotos and ConfirmEmail to them).
 */

/** The member's own profile; startFlag asks it to open one of its dialogs once shown. */
fun Screens.myProfileScreen(startFlag: MyProfileFragment.StartFlag? = null) =
    FragmentScreen { MyProfileFragment.newInstance(startFlag) }

/** Whom the member looks for. */
fun Screens.searchCriteriaScreen() = ActivityScreen { SearchCriteriaActivity_.intent(it).get() }

/** The member's e-mail settings, where it is confirmed, on their own (as the profile opens them). */
fun Screens.emailScreen() = ActivityScreen {
    val category = R.string.setting_category_email_change
    SettingsChangeEmailActivity_.intent(it)
        .settingCategoryModel(SettingCategoryModel(category, ConstantManager.SETTING_CATEGORY_IDS[category]))
        .singleScreen(true).get()
}

/** The member's photos. */
fun Screens.myPhotosScreen() = FragmentScreen { MyPhotoFragment() }

/** The member's coins: buying more. */
fun Screens.balanceScreen() = ActivityScreen {
    InAppBillingActivity_.intent(it).mode(InAppBillingPresenter.Mode.INAPP).get()
}

/** Buying a subscription. */
fun Screens.subscriptionScreen() = ActivityScreen {
    InAppBillingActivity_.intent(it).mode(InAppBillingPresenter.Mode.SUBS).get()
}

/** The photos at these addresses full screen, from the one at position. */
fun Screens.photoGalleryScreen(title: String, photoUrls: List<String>, position: Int) = ActivityScreen {
    FullScreenImageGalleryActivity_.intent(it)
        .title(title)
        .dataPhotos(photoUrls.map { url -> Photo(null, url) })
        .currentPosition(position)
        .get()
}

/** A web page, in the browser. */
fun Screens.linkScreen(url: String) = ActivityScreen { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }
