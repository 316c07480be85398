/*
 * Base for fragments hosted in the main activity: it ties them to an AppActivity host, sets up the
 * toolbar and routes back navigation. The host reference is held only between attach and detach,
 * and only if the host is an AppActivity; it is notified on each pause. Work passed to
 * runAfterResume runs now, or waits in a queue that is drained on the next onResume and dropped on
 * destroy. The setup helpers all funnel into configureToolbar with a null navigation icon, which
 * gives the default back icon.
 */
package com.bratevan.net.presentation.main

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.github.terrakok.cicerone.Router
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.common.InsetsForJava
import com.bratevan.net.utils.command.UserCommand
import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.core.utils.presentation.common.MvpAppCompatFragment
import com.bratevan.net.ui.activities.ServiceTemporarilyUnavailableActivity
import il.co.dateland.R

abstract class MainActivityFragmentBase : MvpAppCompatFragment() {
    private var appActivity: AppActivity? = null
    /**
     * Subclasses supply the toolbar, or null when they have none; every toolbar step below is
     * skipped on null.
     */
    abstract val toolbarView: CustomToolbarView?
    val userCommand: UserCommand = BrateVanApplication.getUserCommand()
    /**
     * Callbacks waiting for the next resume, in the order they were queued.
     */
    private val doOnResumeQueue: MutableList<DoOnAfterResume> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is AppActivity) {
            appActivity = activity as AppActivity
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (doOnResumeQueue.isNotEmpty()) {
            // Each callback is removed only after it returns, so one that throws stays queued
            // along with those behind it.
            val it = doOnResumeQueue.iterator()
            while (it.hasNext()) {
                it.next().run()
                it.remove()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        appActivity?.onFragmentPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks that never reached a resume are discarded here and never run.
        doOnResumeQueue.clear()
    }

    override fun onDestroyView() {
        // Passes 0 for both toolbar side drawables before the view goes away, undoing what
        // configureToolbar set.
        toolbarView?.apply {
            setStartDrawable(0)
            setEndDrawable(0)
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        appActivity = null
        super.onDetach()
    }

    override fun onTimeout() {
        // Opens the unavailable screen in a new task with the service_temporarily_unavailable
        // message.
        ServiceTemporarilyUnavailableActivity.start(requireContext(),
            0,
            R.string.service_temporarily_unavailable,
            Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        for (i in 0 until menu.size()) {
            val icon = menu.getItem(i).icon
            icon?.let {
                // mutate gives this item its own drawable state, so the filter does not tint other
                // users of the same drawable; SRC_ATOP colors only the icon's opaque pixels.
                it.mutate()
                it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(),
                    R.color.menu_icons_color),
                    PorterDuff.Mode.SRC_ATOP)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Runs at once if resumed, otherwise queues; for example, a callback sent while paused runs in
     * the next onResume, after super.onResume.
     */
    protected fun runAfterResume(doOnAfterResume: DoOnAfterResume) {
        if (isResumed) {
            doOnAfterResume.run()
        } else {
            doOnResumeQueue.add(doOnAfterResume)
        }
    }

    fun getRouter(): Router? {
        val currentActivity = activity
        // Null when there is no activity, the activity is destroyed, or it is not an AppActivity;
        // navigateBack falls back to the dispatcher on null.
        return if (currentActivity != null && !currentActivity.isDestroyed() && currentActivity is AppActivity) currentActivity.getAppRouter() else null
    }

    protected fun setupToolbar() {
        setupToolbarDrawables(null, null, null)
    }

    protected fun setupToolbarTitle(title: String) {
        setupToolbarDrawables(title, null, null)
    }

    protected fun setupToolbarDrawables(title: String?,
        @DrawableRes startDrawable: Int?,
        @DrawableRes endDrawable: Int?) {
        configureToolbar(title = title,
            navigationIcon = null,
            startDrawable = startDrawable,
            endDrawable = endDrawable)
    }

    protected fun configureToolbar(title: String?,
        @DrawableRes navigationIcon: Int?,
        @DrawableRes startDrawable: Int?,
        @DrawableRes endDrawable: Int?) {
        toolbarView?.let {
            // Pushes the toolbar below the status bar: the top margin becomes the status-bar inset
            // plus initialMargin.top, so a 63 px inset with a 0 margin gives 63. Layout params of
            // any other type are left unchanged.
            InsetsForJava.doOnApplyWindowInsets(it) { rootView, windowInsets, initialPadding, initialMargin ->
                rootView.updateLayoutParams<ViewGroup.LayoutParams> {
                    when (this) {
                        is LinearLayout.LayoutParams -> {
                            topMargin = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top + initialMargin.top
                        }
                        is RelativeLayout.LayoutParams -> {
                            topMargin = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top + initialMargin.top
                        }
                        is ConstraintLayout.LayoutParams -> {
                            topMargin = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top + initialMargin.top
                        }
                    }
                }
                return@doOnApplyWindowInsets windowInsets
            }
        }

        // Null installs the default back icon with navigateBack as its click action. A positive id
        // only sets the icon and installs no listener here. Zero or a negative value leaves the
        // navigation icon alone.
        if (navigationIcon == null) {
            toolbarView?.apply {
                setNavigationIcon(navigationIconDrawable())
                setNavigationOnClickListener {
                    navigateBack()
                }
            }
        } else if (navigationIcon > 0) {
            toolbarView?.apply {
                setNavigationIcon(navigationIcon)
            }
        }
        if (title != null) {
            toolbarView?.setTitle(title)
        }
        // A null side drawable leaves whatever the toolbar already shows on that side.
        startDrawable?.apply {
            toolbarView?.setStartDrawable(this)
        }
        endDrawable?.apply {
            toolbarView?.setEndDrawable(this)
        }
    }

    /**
     * The toolbar's navigation icon: back.
     */
    @DrawableRes
    protected open fun navigationIconDrawable(): Int = R.drawable.ic_arrow_back_white

    /**
     * Back in the main host's chain; outside the main host, the activity's own back.
     */
    protected open fun navigateBack() {
        val router = getRouter()
        if (router != null) {
            router.exit()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    interface DoOnAfterResume {
        fun run()
    }
}
