/*
 * Drives a trial-tariff popup from a TrialTariffViewModel. Each model passed to render goes into a
 * ModelWatcher, and each watch block redraws only its own part of the screen when its selected
 * slice changes. onCreate injects the feature, inflates the layout, wires the close icon and then
 * sets up the lazy bindings, which need the injected feature. User actions leave as TariffState
 * values sent through publish: Dismiss from back and close, Close from the buy button, and Shown
 * once loading ends without error.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designsix

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ContentLoadingProgressBar
import com.bratevan.net.presentation.common.setHtmlText
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingAdapter
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingView
import com.bratevan.net.presentation.main.popups.trialtariff.GlareButton
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import com.bratevan.net.presentation.main.popups.trialtariff.combine
import com.bratevan.net.presentation.main.popups.trialtariff.watch
import belrevia.core.utils.presentation.common.doOnApplyWindowInsets
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import com.badoo.mvicore.ModelWatcher
import il.co.dateland.R

class TrialTariffDesignSixActivity : TrialTariffPopupActivityBase<TariffState, TrialTariffViewModel>() {

    override fun getFinishAction(): () -> Unit = { reportPopupFinished() }

    /**
     * Back does not finish directly. It publishes Dismiss, and the close icon goes through this
     * same action.
     */
    override fun getBackPressedAction(): () -> Unit = { publish(TariffState.Dismiss) }

    /**
     * Simulates a tap, so it only does something once the loading watcher has set the buy button's
     * listener.
     */
    override fun onPurchaseClick() { findViewById<GlareButton>(R.id.buttonBuy).performClick() }

    override fun getLastTryView(): TrialLastTryView = findViewById(R.id.trialLastTryView)

    /**
     * Built once. Each watcher compares the new model with the previous one passed to render.
     */
    private val store = ModelWatcher.Builder<TrialTariffViewModel>().apply {
        watch(TrialTariffViewModel::isExecuted) { isExecuted ->
            if (isExecuted) finish()
        }

        // Reacts only when the last-try status of the model changes
        watch(
            selector = { it },
            diff = { old, new -> old.status != new.status }
        ) { model ->

            model.status?.let { status ->
                when (status) {

                    // Only Active is handled. Other non-null statuses leave the last-try view as
                    // it is, and only a null status hides it.
                    TrialTariffState.Status.Active -> {
                        // Posted to the button's message queue, so the view is shown after work
                        // already queued there, not inside the current render.
                        findViewById<GlareButton>(R.id.buttonBuy).post {
                            showLastTryView(
                                model.price,
                                model.packDescription
                            )
                        }
                    }

                }
            } ?: hideLastTryView()

        }

        // Keyed by combine over initialLoading and isError. Title, message, packDescription and
        // finishTs are read here too, so they are refreshed only when this watcher fires.
        watch(
            combine(
                TrialTariffViewModel::initialLoading,
                TrialTariffViewModel::isError
            )
        ) { state ->

            if (!state.initialLoading && !state.isError) {
                // Each time the flags reach not-loading and no-error, this publishes Shown,
                // restarts the timer from finishTs and sets the buy listener again.
                publish(TariffState.Shown)
                findViewById<TrialTimerView>(R.id.timer).setTimer(state.finishTs)
                findViewById<GlareButton>(R.id.buttonBuy).setOnClickListener {
                    publish(TariffState.Close)
                }
            }
            findViewById<AppCompatTextView>(R.id.textTitle).text = state.title
            findViewById<AppCompatTextView>(R.id.messageText).setHtmlText(state.message)
            findViewById<AppCompatTextView>(R.id.textSubscriptionPeriod).text = state.packDescription

            // ContentLoadingProgressBar delays show and keeps a shown bar up for a minimum time,
            // so quick loads may never flash it.
            if (state.initialLoading) {
                findViewById<ContentLoadingProgressBar>(R.id.progress).show()
            } else {
                findViewById<ContentLoadingProgressBar>(R.id.progress).hide()
            }

            // Example: loading with no error leaves only the timer visible. The title, buy button
            // and message are GONE, and the period and terms are INVISIBLE, so they keep their
            // layout space.
            findViewById<AppCompatImageView>(R.id.errorImageView).visibility =
                if (state.isError) View.VISIBLE else View.GONE
            findViewById<TrialTimerView>(R.id.timer).visibility =
                if (state.isError) View.INVISIBLE else View.VISIBLE
            findViewById<GlareButton>(R.id.buttonBuy).visibility =
                if (state.initialLoading || state.isError) View.GONE else View.VISIBLE
            findViewById<AppCompatTextView>(R.id.textSubscriptionPeriod).visibility =
                if (state.initialLoading || state.isError) View.INVISIBLE else View.VISIBLE
            findViewById<AppCompatTextView>(R.id.textTitle).visibility =
                if (state.initialLoading) View.GONE else View.VISIBLE
            findViewById<AppCompatTextView>(R.id.termsOfSubscriptionTextView).visibility =
                if (state.initialLoading || state.isError) View.INVISIBLE else View.VISIBLE
            findViewById<AppCompatTextView>(R.id.messageText).visibility =
                if (state.initialLoading || state.isError) View.GONE else View.VISIBLE
        }

        // A null value keeps the previous adapter. Non-null data always gets a fresh adapter.
        watch(TrialTariffViewModel::onBoardData) { data ->
            if (data != null) {
                with(findViewById<IabOnBoardingView>(R.id.onBoardingView)) {
                    setAdapter(IabOnBoardingAdapter().apply { iabOnBoardModelList = data })
                }
            }
        }

    }.build()

    override fun render(viewModel: TrialTariffViewModel) {
        store(viewModel)
    }

    /**
     * The clicked view is ignored; the back action runs instead.
     */
    private fun onCloseClick(view: View) {
        getBackPressedAction()()
    }

    protected fun setupCloseButton() {
        findViewById<AppCompatImageView>(R.id.closeImageView).doOnApplyWindowInsets { view, windowInsets, _, margin ->
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The top margin is the helper's margin.top plus the system top inset, so the icon
                // sits below the status bar.
                topMargin = margin.top + windowInsets.systemWindowInsetTop
            }
            windowInsets
        }
        findViewById<AppCompatImageView>(R.id.closeImageView).setOnClickListener { closeButton ->
            onCloseClick(closeButton)
        }
    }

    /**
     * Order matters: injection sets feature, setContentView must come before any findViewById, and
     * bindings.setup is the first use of the lazy bindings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrialTariffPopupFeatureComponentHolder.component.injectTrialTariffDesignSixActivity(this)
        setContentView(R.layout.activity_trial_tariff_design_six)
        setupCloseButton()
        bindings.setup(this)
    }

    /**
     * Set by injection in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feature: TrialTariffPopupFeature

    /**
     * Lazy, so it is created at the first bindings.setup call, after feature is injected.
     */
    private val bindings by lazy { TrialTariffBindings(this, feature) }

    companion object
}
