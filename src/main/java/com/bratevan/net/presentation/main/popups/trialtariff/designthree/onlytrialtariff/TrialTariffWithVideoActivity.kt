package com.bratevan.net.presentation.main.popups.trialtariff.designthree.onlytrialtariff

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import cg.Ids
import com.google.android.exoplayer2.ui.PlayerView
import com.bratevan.net.presentation.main.popups.trialtariff.JellyButton
import com.bratevan.net.presentation.main.popups.trialtariff.LiveCounterView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffVideoPopupActivityBase
import ep.doOnApplyWindowInsets
import f5.c_2
import gk.Injector
import il.co.dateland.R
import javax.inject.Inject
import kj.Analytics
import oq.TariffBindings
import oq.TariffEvent
import oq.TariffState

class TrialTariffWithVideoActivity :
    TrialTariffVideoPopupActivityBase<TariffEvent, TariffState>() {
    @Inject
    lateinit var bindings: TariffBindings

    private val renderer: c_2<TariffState> = c_2.a_2<TariffState>().apply {
        c(TariffState::isExecuted) { executed ->
            if (executed) {
                onExecuted()
            }
        }
        // Reacts only when the step itself changes
        a({ it }, { oldModel, newModel -> oldModel.step != newModel.step }) { model ->
            model.step?.let { step ->
                pausePlayer()
                // Only Ready has an action here; any other step just pauses the player.
                when (step) {
                    TariffState.Step.Ready -> {
                        // Deferred to the button's message queue so the last-try view is shown
                        // after the current render pass, not inside it.
                        findViewById<JellyButton>(Ids.purchaseButton).post {
                            showLastTryView(model.lastTryTitle, model.lastTryText)
                        }
                    }
                }
            }
            // With no step active, playback resumes and the last-try view is hidden.
            if (model.step == null) {
                resumePlayer()
                hideLastTryView()
            }
        }
        c(TariffState::isError) { error ->
            if (error) {
                releasePlayer()
            }
        }
        c(TariffState::sound) { isSoundVisible ->
            findViewById<AppCompatImageView>(Ids.soundImageView).visibility =
                if (isSoundVisible) View.VISIBLE else View.GONE
        }
        c(TariffState::mute) { muted ->
            if (muted) {
                mute()
            } else {
                unMute()
            }
        }
        c(TariffState::pause) { pause ->
            setAutoPlay(!pause)
            if (pause) {
                pausePlayer()
            } else {
                resumePlayer()
            }
        }
        d(e(TariffState::initialLoading, TariffState::isError)) { state ->
            if (!state.initialLoading && !state.isError) {
                publish(TariffEvent.Shown)
                // Starts the video only once; later renders of a loaded state must not restart
                // playback.
                if (player == null) {
                    playVideo(state.videoUrl, state.autoPlay, state.sound)
                }
                // A count of zero or less leaves the counter's value untouched, though it is still
                // made visible below.
                if (state.liveCount > 0) {
                    findViewById<LiveCounterView>(Ids.liveCounterView).setValue(state.liveCount)
                }
                // The listener is replaced on each loaded render, so repeats do not stack
                // handlers.
                findViewById<JellyButton>(Ids.purchaseButton).setOnClickListener {
                    publish(TariffEvent.Purchase)
                }
            }
            findViewById<AppCompatTextView>(Ids.titleTextView).text = state.title
            findViewById<AppCompatTextView>(Ids.lastTryTextView).text = state.lastTryText
            findViewById<AppCompatTextView>(Ids.errorTextView).text = state.errorText
            if (state.initialLoading) {
                findViewById<ContentLoadingProgressBar>(Ids.progressBar).show()
            } else {
                findViewById<ContentLoadingProgressBar>(Ids.progressBar).hide()
            }
            findViewById<AppCompatTextView>(Ids.errorTextView).visibility =
                if (state.isError) View.VISIBLE else View.GONE
            findViewById<AppCompatImageView>(Ids.errorImageView).visibility =
                if (state.isError) View.VISIBLE else View.GONE
            findViewById<LiveCounterView>(Ids.liveCounterView).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the player's space in the layout while loading or
            // on error.
            findViewById<PlayerView>(Ids.playerView).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.INVISIBLE
            findViewById<AppCompatTextView>(Ids.titleTextView).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.GONE
            // Like the player, the button keeps its space when hidden.
            findViewById<JellyButton>(Ids.purchaseButton).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.INVISIBLE
            findViewById<AppCompatTextView>(Ids.lastTryTextView).visibility =
                if (state.initialLoading || state.isError) View.INVISIBLE else View.VISIBLE
        }
    }.b()


    protected fun initViews() {
        findViewById<AppCompatImageView>(Ids.closeImageView).doOnApplyWindowInsets { view, insets, _, margin ->
            (view.layoutParams as ConstraintLayout.LayoutParams).run {
                topMargin = margin.top + insets.m()
                view.layoutParams = this
            }
            insets
        }

        findViewById<AppCompatImageView>(Ids.soundImageView).doOnApplyWindowInsets { view, insets, _, margin ->
            (view.layoutParams as ConstraintLayout.LayoutParams).run {
                topMargin = margin.top + insets.m()
                view.layoutParams = this
            }
            insets
        }

        findViewById<AppCompatImageView>(Ids.replayImageView).doOnApplyWindowInsets { view, insets, _, margin ->
            (view.layoutParams as ConstraintLayout.LayoutParams).run {
                topMargin = margin.top + insets.m()
                view.layoutParams = this
            }
            insets
        }

        // Close goes through the back action, so both paths publish Close.
        findViewById<AppCompatImageView>(Ids.closeImageView).setOnClickListener {
            getBackPressedAction().invoke()
        }
        findViewById<AppCompatImageView>(Ids.soundImageView).setOnClickListener {
            publish(TariffEvent.SoundClick)
        }
    }

    /**
     * Finishing this screen reports the trial-tariff finish to analytics.
     */
    override fun getFinishAction(): () -> Unit = { Analytics.instance.onTrialTariffFinished() }
    override fun getBackPressedAction(): () -> Unit = { publish(TariffEvent.Close) }

    override val lastTryView: TrialLastTryView?
        get() = findViewById(Ids.lastTryView)
    override val replayButton: AppCompatImageView
        get() = findViewById(Ids.replayImageView)
    override val soundButton: AppCompatImageView
        get() = findViewById(Ids.soundImageView)
    override val playerView: PlayerView
        get() = findViewById(Ids.playerView)

    /**
     * Injection must come before bind because bindings is lateinit, and views and listeners must
     * exist before bind so the first render finds them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.provide(this).inject(this)
        setContentView(R.layout.activity_trial_tariff_video_with_one_button)
        initViews()
        bindings.bind(this)
    }

    override fun render(viewModel: TariffState) {
        renderer.c(viewModel)
    }

    /**
     * The purchase listener is attached only after a loaded, error-free render, so before that
     * this click publishes nothing.
     */
    override fun onPurchaseClick() {
        findViewById<JellyButton>(Ids.purchaseButton).performClick()
    }

    companion object
}
