package com.bratevan.net.presentation.main.navigation

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Router
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference

/**
 * An activity that shows screens (fragments in its container) through a router, and keeps the
 * screens it holds, oldest first, and the one in front.
 */
interface ScreenHost {

    val router: Router

    /** The screens the host holds, oldest first; a screen is dropped when it is detached. */
    val fragmentStack: ArrayList<WeakReference<Fragment?>>

    /** The screen last brought to the front. */
    val fragmentRelay: BehaviorSubject<WeakReference<Fragment?>?>

    /** The first held screen of that class, or null. */
    fun findFragment(fragmentClass: Class<out Fragment>): Fragment? =
        fragmentStack.firstNotNullOfOrNull { ref -> ref.get()?.takeIf { fragmentClass.isInstance(it) } }

    /**
     * Keeps [fragmentStack] and [fragmentRelay] in step with the screens of [fragmentManager];
     * dialogs are no screens.
     */
    fun trackScreens(fragmentManager: FragmentManager) {
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f !is DialogFragment) fragmentStack.add(WeakReference(f))
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f !is DialogFragment) fragmentRelay.onNext(WeakReference(f))
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                fragmentStack.removeAll { it.get() == null || it.get() === f }
            }
        }, false)
    }
}
