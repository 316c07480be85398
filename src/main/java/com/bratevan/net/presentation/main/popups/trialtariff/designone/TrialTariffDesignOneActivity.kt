/*
 * Shows a trial-tariff popup screen: each ViewState passed to render goes through a ModelWatcher
 * that updates the views, and user actions go back out as Event values (Shown, Purchase, Close)
 * through publish. onCreate injects the feature, inflates the layout, wires the close button and
 * then sets up Bindings, and later steps depend on earlier ones. Each watched slice of state
 * drives one concern: finishing the activity, showing or hiding the last-try view, loading and
 * error visibility, and filling the onboarding pager.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designone

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import com.bratevan.net.presentation.common.setHtmlText
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingAdapter
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingView
import com.bratevan.net.presentation.main.popups.trialtariff.JellyButton
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import com.bratevan.net.presentation.main.popups.trialtariff.combine
import com.bratevan.net.presentation.main.popups.trialtariff.watch
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import com.badoo.mvicore.ModelWatcher
import il.co.dateland.R

class TrialTariffDesignOneActivity : TrialTariffPopupActivityBase<Event, ViewState>() {

    /**
     * Set by the component injection in onCreate, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feature: TrialTariffPopupFeature

    /**
     * Lazy so that Bindings is built on first use in onCreate, after injection has assigned
     * feature.
     */
    private val bindings by lazy { Bindings(this, feature) }

    /**
     * Built once at construction, and each watch callback runs only when its selected part of the
     * state differs from the previous render.
     */
    private val renderer = ModelWatcher.Builder<ViewState>().apply {
        watch(ViewState::isExecuted) { if (it) finish() }
        // The selector passes the whole state while the diff compares only status, so the callback
        // gets the current last-try texts but reruns only on a status change.
        watch(
            selector = { it },
            diff = { old, new -> old.status != new.status }
        ) { model ->
            // No status means the last-try view must be hidden
            when (model.status) {
                null -> hideLastTryView()
                TariffState.Status.Active -> {
                    // Posting to the purchase button's queue delays showing the last-try view
                    // until the current render pass has finished.
                    findViewById<JellyButton>(R.id.purchase).post {
                        showLastTryView(model.lastTryTitle, model.lastTryMessage)
                    }
                }
            }
        }
        // Reruns when either flag changes: while loading, the progress bar shows, the purchase
        // button, title and message are GONE, and advices and the last-try message are INVISIBLE,
        // so they keep their space.
        watch(
            fields = combine(ViewState::initialLoading, ViewState::isError),
            callback = { state ->
                if (!state.initialLoading && !state.isError) {
                    // Published on every run with both flags false, for example again if an error
                    // later clears.
                    publish(Event.Shown)
                    findViewById<JellyButton>(R.id.purchase).setOnClickListener {
                        publish(Event.Purchase)
                    }
                }

                findViewById<AppCompatTextView>(R.id.title).setText(state.title)

                val message = findViewById<AppCompatTextView>(R.id.messageText)
                message.setHtmlText(state.message)

                findViewById<AppCompatTextView>(R.id.first_touch_last_try_message).setText(state.lastTryMessage)
                findViewById<AppCompatTextView>(R.id.footnote).setText(state.footnote)

                if (state.initialLoading) {
                    findViewById<ContentLoadingProgressBar>(R.id.progress_bar).show()
                } else {
                    findViewById<ContentLoadingProgressBar>(R.id.progress_bar).hide()
                }

                findViewById<AppCompatTextView>(R.id.footnote).setVisibility(
                    if (state.isError) View.VISIBLE else View.GONE
                )
                findViewById<AppCompatImageView>(R.id.footnote_icon).setVisibility(
                    if (state.isError) View.VISIBLE else View.GONE
                )
                findViewById<JellyButton>(R.id.purchase).setVisibility(
                    if (state.initialLoading || state.isError) View.GONE else View.VISIBLE
                )
                findViewById<AppCompatTextView>(R.id.first_touch_last_try_message).setVisibility(
                    if (state.initialLoading || state.isError) View.INVISIBLE else View.VISIBLE
                )
                findViewById<AppCompatTextView>(R.id.title).setVisibility(
                    if (state.initialLoading || state.isError) View.GONE else View.VISIBLE
                )
                findViewById<AppCompatTextView>(R.id.advices).setVisibility(
                    if (state.initialLoading || state.isError) View.INVISIBLE else View.VISIBLE
                )
                findViewById<AppCompatTextView>(R.id.messageText).setVisibility(
                    if (state.initialLoading || state.isError) View.GONE else View.VISIBLE
                )
            }
        )
        // A null list leaves whatever adapter the pager already has.
        watch(ViewState::onBoardData) { data ->
            data ?. let { items ->
                findViewById<IabOnBoardingView>(R.id.pager).setAdapter(IabOnBoardingAdapter().apply {
                    iabOnBoardModelList = items
                })
            }
        }
    }.build()

    override fun getFinishAction(): () -> Unit = { reportPopupFinished() }

    override fun getBackPressedAction(): () -> Unit = { publish(Event.Close) }

    /**
     * Goes through the button's listener, so Purchase is published only once a successful load has
     * set that listener.
     */
    override fun onPurchaseClick() {
        findViewById<JellyButton>(R.id.purchase).performClick()
    }

    override fun getLastTryView(): TrialLastTryView = findViewById(R.id.first_touch_last_try_view)

    override fun render(viewModel: ViewState) = renderer(viewModel)

    protected open fun bindCloseButton() {
        // The close button publishes the same Close event as the back press.
        findViewById<AppCompatImageView>(R.id.close_button).setOnClickListener { getBackPressedAction()() }
    }

    /**
     * Injection must come before bindings.setup because the lazy Bindings reads feature, and
     * setContentView must come before bindCloseButton looks up its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrialTariffPopupFeatureComponentHolder.component.injectTrialTariffDesignOneActivity(this)
        setContentView(R.layout.activity_trial_tariff_first_touch_design_one)
        bindCloseButton()
        bindings.setup(this)
    }
}
