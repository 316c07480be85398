/*
 * Shows a trial-tariff popup whose view state arrives through render and is passed to a
 * ModelWatcher, so each group of views is redrawn only when the fields it watches change. onCreate
 * injects the feature, inflates the layout, sets up the close button and then calls setup on
 * bindings built from this activity and that feature. User actions go out as events through
 * publish: Shown, Purchase and Close. An executed state finishes the screen, a last-try tariff
 * state opens the last-try view, and the loading and error flags decide which views are visible.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfour.onlytrial

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ContentLoadingProgressBar
import belrevia.core.utils.presentation.common.doOnApplyWindowInsets
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import com.badoo.mvicore.ModelWatcher
import com.bratevan.net.presentation.main.popups.trialtariff.JellyButton
import com.bratevan.net.presentation.main.popups.trialtariff.LiveCounterView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import com.bratevan.net.presentation.main.popups.trialtariff.combine
import com.bratevan.net.presentation.main.popups.trialtariff.designfour.FlyingHeadsView
import com.bratevan.net.presentation.main.popups.trialtariff.designfour.FlyingHeartsView
import com.bratevan.net.presentation.main.popups.trialtariff.watch
import il.co.dateland.R

class TrialTariffDesignFourOnlyTrialActivity :
    TrialTariffPopupActivityBase<TrialTariffEvent, TrialTariffViewState>() {

    /**
     * Set by injection in onCreate, and it must be set before bindings is first read, because the
     * lazy block reads it at that moment.
     */
    lateinit var feature: TrialTariffPopupFeature

    /**
     * Lazy so that it is built after injection; building it during construction would read the
     * uninitialized lateinit feature and throw.
     */
    private val bindings by lazy { TrialTariffBindings(this, feature) }

    /**
     * Each view accessor calls findViewById on every access, so none of them may be used before
     * setContentView in onCreate.
     */
    private val flying_hearts get() = findViewById<FlyingHeartsView>(R.id.flying_hearts)
    private val flying_heads get() = findViewById<FlyingHeadsView>(R.id.flying_heads)
    private val tv_title get() = findViewById<AppCompatTextView>(R.id.tv_title)
    private val jelly_button get() = findViewById<JellyButton>(R.id.jelly_button)
    private val live_count get() = findViewById<LiveCounterView>(R.id.live_count)
    private val tv_not_waiting get() = findViewById<AppCompatTextView>(R.id.tv_not_waiting)
    private val tv_terms get() = findViewById<AppCompatTextView>(R.id.tv_terms)
    private val iv_terms get() = findViewById<AppCompatImageView>(R.id.iv_terms)
    private val pb get() = findViewById<ContentLoadingProgressBar>(R.id.pb)
    private val last_try_view get() = findViewById<TrialLastTryView>(R.id.last_try_view)
    private val closeImageView get() = findViewById<AppCompatImageView>(R.id.closeImageView)

    /**
     * Each watch runs its callback only when its selected value differs from the one in the
     * previous model passed to store.
     */
    private val store = ModelWatcher.Builder<TrialTariffViewState>().apply {
        watch(TrialTariffViewState::isExecuted,
            callback = { this@TrialTariffDesignFourOnlyTrialActivity.onExecuted(it) })
        // Selects the whole model but compares only tariffState, so handleModel gets the full
        // state it needs for the last-try title and message, yet runs only when tariffState
        // changes.
        watch({ it }, { old, new -> old.tariffState != new.tariffState },
            { this@TrialTariffDesignFourOnlyTrialActivity.handleModel(it) })
        // Fires when either flag changes. For example, initialLoading going from true to false
        // with isError false runs renderState, which then shows the content.
        watch(combine(TrialTariffViewState::initialLoading, TrialTariffViewState::isError)
        ) {
            this@TrialTariffDesignFourOnlyTrialActivity.renderState(it)
        }
    }.build()

    private fun onExecuted(executed: Boolean) {
        // Only a true value closes the screen; false does nothing.
        if (executed) finish()
    }

    private fun handleModel(model: TrialTariffViewState) {
        // A null tariffState hides the last-try view, and LastTry.Shown opens it.
        model.tariffState?.let {
            when (it) {
                TariffState.LastTry.Shown -> openLater(model)
            }
        } ?: hideLastTryView()
    }

    private fun renderState(state: TrialTariffViewState) {
        // Content is set up only when loading has ended without an error. Because this callback
        // fires only on changes to those two flags, Shown is published each time the state enters
        // that case.
        if (!state.initialLoading && !state.isError) {
            publish(TrialTariffEvent.Shown)
            flying_hearts.resume()
            flying_heads.setUrls(state.urls)
            tv_title.setText(state.headerText)

            jelly_button.setOnClickListener { onButtonClick(it) }

            // A count of zero or less leaves the counter's current value untouched.
            if (state.liveCount > 0) live_count.setValue(state.liveCount)
        }

        tv_not_waiting.setText(state.lastTryMessage)
        tv_terms.text = state.bottomText

        if (state.initialLoading) {
            pb.show()
        } else {
            pb.hide()
        }

        tv_title.visibility = if (state.headerText.isEmpty()) View.GONE else View.VISIBLE
        tv_terms.visibility = if (state.isError) View.VISIBLE else View.GONE
        iv_terms.visibility = if (state.isError) View.VISIBLE else View.GONE
        jelly_button.visibility = if (state.initialLoading || state.isError) View.GONE else View.VISIBLE
        live_count.visibility =
            if (state.initialLoading || state.isError) View.GONE else View.VISIBLE
        // INVISIBLE, unlike GONE, keeps the view's space in the layout while it is hidden.
        tv_not_waiting.visibility =
            if (state.initialLoading || state.isError) View.INVISIBLE else View.VISIBLE
    }

    override fun getFinishAction(): () -> Unit = {
        reportPopupFinished()
    }

    /**
     * Back press does not finish the screen directly; it publishes Close to the feature.
     */
    override fun getBackPressedAction(): () -> Unit = {
        this@TrialTariffDesignFourOnlyTrialActivity.publish(TrialTariffEvent.Close)
    }

    override fun onPurchaseClick() {
        // Reuses the purchase listener, which renderState attaches only once content is shown;
        // before that, the click has no listener to run.
        jelly_button.performClick()
    }

    override fun getLastTryView(): TrialLastTryView = last_try_view

    override fun render(viewModel: TrialTariffViewState) {
        Log.e(TAG, "accept $viewModel")
        // Every incoming state is handed to the watcher, which decides which callbacks run.
        store(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before bindings.setup, since the bindings read feature.
        TrialTariffPopupFeatureComponentHolder.component.injectTrialTariffDesignFourOnlyTrialActivity(this)
        setContentView(R.layout.activity_trial_tariff_design_four_only_trial)

        initCloseButton()

        bindings.setup(this)
    }

    protected fun initCloseButton() {
        // Shifts the close button down by the top window inset.
        closeImageView.doOnApplyWindowInsets { v, insets, _, margin ->
            v.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Adds the status-bar inset to the margin recorded before insets were applied. For
                // example, a 16 px margin with a 24 px inset gives 40 px.
                topMargin = margin.top + insets.systemWindowInsetTop
            }
            insets
        }

        closeImageView.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: android.view.View) {
        // The close button reuses the back-press action, so both publish Close.
        getBackPressedAction().invoke()
    }

    private fun openLater(state: TrialTariffViewState) {
        // Queued on the view's message queue, so the last-try view is shown after the current
        // state dispatch returns.
        jelly_button.post {
            showLastTryView(state.lastTryTitle, state.lastTryMessage)
        }
    }

    private fun onButtonClick(view: android.view.View) {
        publish(TrialTariffEvent.Purchase)
    }

    companion object {

        private val TAG = TrialTariffDesignFourOnlyTrialActivity::class.java.simpleName
    }
}
