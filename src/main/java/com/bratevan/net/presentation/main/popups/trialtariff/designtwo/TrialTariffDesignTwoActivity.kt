/*
 * Shows a trial-tariff popup driven by view states: the screen turns each state into view updates
 * and turns user actions into published events. onCreate injects the feature, inflates the layout,
 * wires the close button and sets up the bindings, and each later state reaches render, which
 * passes it to a ModelWatcher. Each watch block in the watcher reacts to its own slice of the
 * state: finishing the screen, showing or hiding the last-try view, or updating text and
 * visibility for the loading and error phases. The feature must be injected before bindings is
 * first read.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designtwo

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import il.co.dateland.R.id as Ids
import com.bratevan.net.presentation.common.setHtmlText
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import com.badoo.mvicore.ModelWatcher
import com.facebook.drawee.backends.pipeline.Fresco
import il.co.dateland.R
import com.bratevan.net.presentation.main.popups.trialtariff.JellyButton
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import com.bratevan.net.presentation.main.popups.trialtariff.combine
import com.bratevan.net.presentation.main.popups.trialtariff.watch

class TrialTariffDesignTwoActivity: TrialTariffPopupActivityBase<TrialTariffEvent, TrialTariffViewState>() {

    lateinit var feature: TrialTariffPopupFeature

    /**
     * Lazy, so feature is read only after injection in onCreate; touching bindings earlier would
     * throw on the uninitialized lateinit.
     */
    private val bindings by lazy { TrialTariffBindings(this, feature) }

    private val viewStore: ModelWatcher<TrialTariffViewState> = ModelWatcher.Builder<TrialTariffViewState>().apply {
        watch(TrialTariffViewState::isExecuted) { executed ->
            if (executed) {
                finish()
            }
        }

        // Shows the last-try view for a set tariff state, hides it when the state is cleared
        watch(
            { it },
            { previous, next -> previous.tariffState != next.tariffState }
        ) { viewState ->
            viewState.tariffState?.let { tariffState ->
                when (tariffState) {
                    // Only Trial shows the view; any other type makes let return Unit rather than
                    // null, so hideLastTryView is not called and the view stays as it was.
                    TariffState.Type.Trial -> {
                        // post queues the call on the button's message queue, so the last-try view
                        // is shown after the current layout work instead of in the middle of this
                        // render.
                        findViewById<JellyButton>(Ids.purchaseButton).post {
                            showLastTryView(
                                viewState.lastTryTitle,
                                viewState.lastTryMessage
                            )
                        }
                    }
                }
            } ?: hideLastTryView()
        }

        // Runs when initialLoading or isError changes, e.g. (true, false) to (false, false)
        // publishes Open, starts the background and arms the purchase button; a later (true) to
        // (false) change in isError would do this again.
        watch(combine(TrialTariffViewState::initialLoading, TrialTariffViewState::isError)) { s ->
            if (!s.initialLoading && !s.isError) {
                publish(TrialTariffEvent.Open)
                loadBackgroundImage()

                val purchaseButton = findViewById<JellyButton>(Ids.purchaseButton)
                purchaseButton.setOnClickListener {
                    publish(TrialTariffEvent.Close)
                }
            }

            findViewById<AppCompatTextView>(Ids.titleText).text = s.title
            findViewById<AppCompatTextView>(Ids.messageText).setHtmlText(s.message)
            findViewById<AppCompatTextView>(Ids.lastTryMessageText).text = s.lastTryMessage
            findViewById<AppCompatTextView>(Ids.errorText).text = s.errorText

            // ContentLoadingProgressBar may delay the actual show or hide to avoid a brief flash.
            if (s.initialLoading) {
                findViewById<ContentLoadingProgressBar>(Ids.progressBar).show()
            } else {
                findViewById<ContentLoadingProgressBar>(Ids.progressBar).hide()
            }

            findViewById<AppCompatTextView>(Ids.errorText).apply {
                visibility = if (s.isError) View.VISIBLE else View.GONE
            }

            findViewById<AppCompatImageView>(Ids.errorImage).apply {
                visibility = if (s.isError) View.VISIBLE else View.GONE
            }

            // For loading (true, false) only the background and the invisible last-try text
            // remain; for error (false, true) the title and the error views show while the
            // background, button and message are gone.
            findViewById<SimpleDraweeView>(Ids.backgroundImage).apply {
                visibility = if (s.isError) View.GONE else View.VISIBLE
            }

            findViewById<JellyButton>(Ids.purchaseButton).apply {
                visibility = if (s.initialLoading || s.isError) View.GONE else View.VISIBLE
            }

            findViewById<AppCompatTextView>(Ids.lastTryMessageText).apply {
                // INVISIBLE rather than GONE keeps the last-try text's space in the layout.
                visibility = if (s.initialLoading || s.isError) View.INVISIBLE else View.VISIBLE
            }

            findViewById<AppCompatTextView>(Ids.titleText).apply {
                visibility = if (s.initialLoading) View.GONE else View.VISIBLE
            }

            findViewById<AppCompatTextView>(Ids.messageText).apply {
                visibility = if (s.initialLoading || s.isError) View.GONE else View.VISIBLE
            }
        }
    }.build()

    private fun loadBackgroundImage() {
        val view = findViewById<SimpleDraweeView>(Ids.backgroundImage)
        // Builds the controller only once, because the state block above can reach this call more
        // than once.
        if (view.controller == null) {
            val imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.bg_first_touch_popup_home_design_one).build()
            val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build()
            view.controller = controller
        }
    }

    /**
     * The close button runs the same action as the back key, so both publish Back.
     */
    protected fun setupCloseButton() {
        findViewById<AppCompatImageView>(Ids.closeButton).setOnClickListener {
            getBackPressedAction().invoke()
        }
    }

    override fun getFinishAction(): () -> Unit = { reportPopupFinished() }

    override fun getBackPressedAction(): () -> Unit = { publish(TrialTariffEvent.Back) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrialTariffPopupFeatureComponentHolder.component
            .injectTrialTariffDesignTwoActivity(this)
        setContentView(R.layout.activity_trial_tariff_first_touch_design_two)

        setupCloseButton()
        bindings.setup(this)
    }

    /**
     * Reuses the listener set once content is ready; before that, no listener is set and the click
     * publishes nothing.
     */
    override fun onPurchaseClick() {
        findViewById<JellyButton>(Ids.purchaseButton).performClick()
    }

    override fun getLastTryView(): TrialLastTryView = findViewById(Ids.lastTryView)

    /**
     * Each state goes to the watcher, which decides which blocks to run.
     */
    override fun render(viewModel: TrialTariffViewState) {
        viewStore(viewModel)
    }
}
