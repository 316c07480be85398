package com.bratevan.net.presentation.main

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.bratevan.net.presentation.myprofile.searchcriteria.SearchCriteriaActivity_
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
