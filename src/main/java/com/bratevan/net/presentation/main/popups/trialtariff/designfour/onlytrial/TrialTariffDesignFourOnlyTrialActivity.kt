package com.bratevan.net.presentation.main.popups.trialtariff.designfour.onlytrial

import analytics.Analytics
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import di.Injector
import extensions.applyTopInsetMargin
import il.co.dateland.R
import kotlinx.android.synthetic.main.activity_trial_tariff_design_four_only_trial.*
import mvi.Store
import tariff.TariffState
import trial.TrialTariffBindings
import trial.TrialTariffEvent
import trial.TrialTariffViewState

class TrialTariffDesignFourOnlyTrialActivity :
    TrialTariffPopupActivityBase<TrialTariffEvent, TrialTariffViewState>() {

    lateinit var bindings: TrialTariffBindings

    private val store = Store.Builder<TrialTariffViewState>().apply {
        watchFlag(TrialTariffViewState::isExecuted,
            { this@TrialTariffDesignFourOnlyTrialActivity.onExecuted(it) })
        // handleModel runs only when tariffState differs between consecutive states, so repeated
        // states with the same tariffState do not reopen the last-try view.
        watchDiff({ it }, { p1, p2 -> p1.tariffState != p2.tariffState },
            { this@TrialTariffDesignFourOnlyTrialActivity.handleModel(it) })
        watchFields(fields(TrialTariffViewState::initialLoading, TrialTariffViewState::isError)
        ) {
            this@TrialTariffDesignFourOnlyTrialActivity.renderState(it)
        }
    }.build()

    private fun onExecuted(executed: Boolean) {
        if (executed) greatTime()
    }

    private fun handleModel(model: TrialTariffViewState) {
        // A null tariffState hides the last-try view. Non-null states other than LastTry.Shown do
        // nothing.
        model.tariffState?.let {
            when (it) {
                TariffState.LastTry.Shown -> openLater(model)
            }
        } ?: hideLastTryView()
    }

    private fun renderState(state: TrialTariffViewState) {
        if (!state.initialLoading && !state.isError) {
            publish(TrialTariffEvent.Shown)
            flying_hearts.resume()
            flying_heads.setUrls(state.urls)
            tv_title.setText(state.headerText)

            jelly_button.setOnClickListener { onButtonClick(it) }

            // A zero or negative count leaves the previously shown value in place.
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
        tv_not_waiting.visibility =
            if (state.initialLoading || state.isError) View.INVISIBLE else View.VISIBLE
    }

    override fun getFinishAction(): () -> Unit = {
        Analytics.instance.onFinish()
    }

    override fun getBackPressedAction(): () -> Unit = {
        this@TrialTariffDesignFourOnlyTrialActivity.publish(TrialTariffEvent.Close)
    }

    override fun onPurchaseClick() {
        // This only publishes Purchase once renderState has attached the click listener.
        jelly_button.performClick()
    }

    override fun getLastTryView(): TrialLastTryView = last_try_view

    override fun accept(viewModel: TrialTariffViewState) {
        Log.e(TAG, "accept $viewModel")
        store.update(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before bindings.bind, since bindings is lateinit and set by the
        // injector.
        Injector.instance.component(this).inject(this)
        // The layout must be set before initCloseButton, which reads closeImageView from it.
        setContentView(R.layout.activity_trial_tariff_design_four_only_trial)

        initCloseButton()

        bindings.bind(this)
    }

    protected fun initCloseButton() {
        // Shifts the close button down by the top window inset.
        closeImageView.applyTopInsetMargin { v, insets, _, margin ->
            v.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Adds to the captured margin rather than the current one, so repeated inset
                // passes do not stack: margin 16 plus inset 24 gives 40 each time.
                topMargin = margin.top + insets.systemWindowInsetTop
            }
            insets
        }

        closeImageView.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: android.view.View) {
        getBackPressedAction().invoke()
    }

    private fun openLater(state: TrialTariffViewState) {
        // Posting defers showing until the button's already-queued UI work, such as layout, has
        // run.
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
