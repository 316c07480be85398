package com.bratevan.net.presentation.main.popups.trialtariff.designtwo

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import ui.Ids
import extensions.bindText
import analytics.Analytics
import di.TrialTariffComponent
import il.co.dateland.R
import javax.inject.Inject
import model.TariffState
import tariff.TrialTariffBindings
import tariff.TrialTariffEvent
import tariff.TrialTariffViewState
import com.bratevan.net.presentation.main.popups.trialtariff.JellyButton
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase

class TrialTariffDesignTwoActivity: TrialTariffPopupActivityBase<TrialTariffEvent, TrialTariffViewState>() {

    @Inject
    lateinit var bindings: TrialTariffBindings

    private val viewStore: f5.c_2<TrialTariffViewState> = f5.c_2.a_2<TrialTariffViewState>().apply {
        c(TrialTariffViewState::isExecuted) { executed ->
            if (executed) {
                onExecuted()
            }
        }

        // Shows the last-try view for a set tariff state, hides it when the state is cleared
        a(
            { it },
            { previous, next -> previous.tariffState != next.tariffState }
        ) { viewState ->
            viewState.tariffState?.let { tariffState ->
                when (tariffState) {
                    TariffState.Type.Trial -> {
                        // Deferred with post so the last-try view is shown after the messages
                        // already queued on the UI thread, not partway through applying this
                        // state.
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

        d(e(TrialTariffViewState::initialLoading, TrialTariffViewState::isError)) { s ->
            if (!s.initialLoading && !s.isError) {
                publish(TrialTariffEvent.Open)
                loadBackgroundImage()

                val purchaseButton = findViewById<JellyButton>(Ids.purchaseButton)
                // setOnClickListener replaces any earlier listener, so repeated ready states never
                // stack handlers.
                purchaseButton.setOnClickListener {
                    publish(TrialTariffEvent.Close)
                }
            }

            findViewById<AppCompatTextView>(Ids.titleText).text = s.title
            findViewById<AppCompatTextView>(Ids.messageText).bindText(s.message)
            findViewById<AppCompatTextView>(Ids.lastTryMessageText).text = s.lastTryMessage
            findViewById<AppCompatTextView>(Ids.errorText).text = s.errorText

            if (s.initialLoading) {
                // ContentLoadingProgressBar delays show and keeps a minimum display time on hide,
                // so short loads don't flicker.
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

            findViewById<SimpleDraweeView>(Ids.backgroundImage).apply {
                visibility = if (s.isError) View.GONE else View.VISIBLE
            }

            findViewById<JellyButton>(Ids.purchaseButton).apply {
                visibility = if (s.initialLoading || s.isError) View.GONE else View.VISIBLE
            }

            findViewById<AppCompatTextView>(Ids.lastTryMessageText).apply {
                // INVISIBLE rather than GONE keeps the text's space in the layout, so the content
                // around it doesn't shift when it appears.
                visibility = if (s.initialLoading || s.isError) View.INVISIBLE else View.VISIBLE
            }

            findViewById<AppCompatTextView>(Ids.titleText).apply {
                visibility = if (s.initialLoading) View.GONE else View.VISIBLE
            }

            findViewById<AppCompatTextView>(Ids.messageText).apply {
                visibility = if (s.initialLoading || s.isError) View.GONE else View.VISIBLE
            }
        }
    }.b()

    private fun loadBackgroundImage() {
        val view = findViewById<SimpleDraweeView>(Ids.backgroundImage)
        // Only the first ready state attaches a controller; later calls keep the image already
        // loading instead of starting a new request.
        if (view.controller == null) {
            val imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.bg_first_touch_popup_home_design_one).build()
            val controller = e7.c_2.g()
                .b(imageRequest.r())
                .y(true)
                .build()
            view.controller = controller
        }
    }

    protected fun setupCloseButton() {
        findViewById<AppCompatImageView>(Ids.closeButton).setOnClickListener {
            // Routes through backPressedAction, so the close button publishes Back, the same as
            // the back action.
            backPressedAction.invoke()
        }
    }

    override val finishAction: () -> Unit
        get() = { Analytics.instance.reportFinish() }

    override val backPressedAction: () -> Unit
        get() = { publish(TrialTariffEvent.Back) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before bind below; bindings is lateinit and throws if read first.
        TrialTariffComponent.Companion
            .create(this)
            .inject(this)
        // Views are looked up by id from here on, so the layout must be set before
        // setupCloseButton and bind.
        setContentView(R.layout.activity_trial_tariff_first_touch_design_two)

        setupCloseButton()
        bindings.bind(this)
    }

    override fun onPurchaseClick() {
        // performClick runs the listener installed once loading ends without error.
        findViewById<JellyButton>(Ids.purchaseButton).performClick()
    }

    override val lastTryView: TrialLastTryView
        get() = findViewById(Ids.lastTryView)

    override fun render(viewModel: TrialTariffViewState) {
        viewStore.c(viewModel)
    }
}
