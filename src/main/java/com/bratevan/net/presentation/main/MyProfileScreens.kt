package com.bratevan.net.presentation.main

import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.bratevan.net.presentation.myprofile.searchcriteria.SearchCriteriaActivity_
import com.bratevan.net.mvp.models.photo.Photo
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter
import com.bratevan.net.ui.activities.FullScreenImageGalleryActivity_
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import belrevia.feature.feature_my_photo.impl.presentation.MyPhotoFragment

/*
 * The main host's screens of the member's own profile (GlobalRoutingImpl routes
 * RouteScreen.MyProfile, SearchCriteria and MyPhotos to them).
 */

/** The member's own profile; startFlag asks it to open one of its dialogs once shown. */
fun Screens.myProfileScreen(startFlag: MyProfileFragment.StartFlag? = null) =
    FragmentScreen { MyProfileFragment.newInstance(startFlag) }

/** Whom the member looks for. */
fun Screens.searchCriteriaScreen() = ActivityScreen { SearchCriteriaActivity_.intent(it).get() }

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
