package com.bratevan.net.presentation.main.navigation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import android.transition.TransitionInflater

/**
 * The shared photo transition from a screen showing a member's photo to the full-screen photo: the
 * photo view with a transition name moves into the new screen.
 */
object PhotoTransitions {

    fun setup(activity: Activity, from: Fragment, to: Fragment, transaction: FragmentTransaction) {
        val photo = from.view?.let(::findNamedView) ?: return
        to.sharedElementEnterTransition = TransitionInflater.from(activity).inflateTransition(android.R.transition.move)
        transaction.addSharedElement(photo, ViewCompat.getTransitionName(photo)!!)
    }

    private fun findNamedView(view: View): View? {
        if (ViewCompat.getTransitionName(view) != null && view.isShown) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findNamedView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
