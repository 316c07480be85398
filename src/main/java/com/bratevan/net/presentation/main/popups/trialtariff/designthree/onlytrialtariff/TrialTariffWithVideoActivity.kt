/*
 * Shows a trial-tariff popup built around a video player, with a purchase button, a live counter
 * and a last-try view. onCreate injects the feature, inflates the layout, wires insets and clicks,
 * then lets TariffBindings connect this screen to the feature. Each TariffState arrives through
 * render and goes to a ModelWatcher, whose watch blocks react to the parts of the state that
 * changed. User actions leave as TariffEvent values through publish. The feature must be injected
 * before bindings is first read, because the lazy bindings captures it.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designthree.onlytrialtariff

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import il.co.dateland.R.id as Ids
import com.google.android.exoplayer2.ui.PlayerView
import com.bratevan.net.presentation.main.popups.trialtariff.JellyButton
import com.bratevan.net.presentation.main.popups.trialtariff.LiveCounterView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffVideoPopupActivityBase
import belrevia.core.utils.presentation.common.doOnApplyWindowInsets
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import com.badoo.mvicore.ModelWatcher
import com.bratevan.net.presentation.main.popups.trialtariff.combine
import com.bratevan.net.presentation.main.popups.trialtariff.watch
import il.co.dateland.R

class TrialTariffWithVideoActivity :
    TrialTariffVideoPopupActivityBase<TariffEvent, TariffState>() {
    /**
     * Set by the injection in onCreate; reading bindings before that throws, since its lazy
     * initializer uses this field.
     */
    lateinit var feature: TrialTariffPopupFeature

    private val bindings by lazy { TariffBindings(this, feature) }

    /**
     * ModelWatcher remembers the last model, so each block below runs only when the value it
     * watches changes. Repeated identical states therefore redraw nothing.
     */
    private val renderer: ModelWatcher<TariffState> = ModelWatcher.Builder<TariffState>().apply {
        watch(TariffState::isExecuted) { executed ->
            if (executed) {
                finish()
            }
        }
        // Reacts only when the step itself changes
        watch({ it }, { oldModel, newModel -> oldModel.step != newModel.step }) { model ->
            model.step?.let { step ->
                pausePlayer()
                when (step) {
                    TariffState.Step.Ready -> {
                        // post delays showing the last-try view to a later turn of the main
                        // thread's message queue, after the view changes made in this pass.
                        findViewById<JellyButton>(Ids.purchaseButton).post {
                            showLastTryView(model.lastTryTitle, model.lastTryText)
                        }
                    }
                }
            }
            // A cleared step undoes the branch above: playback resumes and the last-try view is
            // hidden.
            if (model.step == null) {
                resumePlayer()
                hideLastTryView()
            }
        }
        // The player is released on error, and the visibility rules below then hide the player
        // view.
        watch(TariffState::isError) { error ->
            if (error) {
                releasePlayer()
            }
        }
        watch(TariffState::sound) { isSoundVisible ->
            findViewById<AppCompatImageView>(Ids.soundImageView).visibility =
                if (isSoundVisible) View.VISIBLE else View.GONE
        }
        watch(TariffState::mute) { muted ->
            if (muted) {
                mute()
            } else {
                unmute()
            }
        }
        // Autoplay is kept opposite to pause, so a paused state also stops the player from
        // starting by itself.
        watch(TariffState::pause) { pause ->
            setAutoPlay(!pause)
            if (pause) {
                pausePlayer()
            } else {
                resumePlayer()
            }
        }
        // Runs when initialLoading or isError changes. The screen counts as ready only when both
        // are false; for example, loading going from true to false with no error publishes Shown,
        // starts the video and enables purchase.
        watch(combine(TariffState::initialLoading, TariffState::isError)) { state ->
            if (!state.initialLoading && !state.isError) {
                publish(TariffEvent.Shown)
                // The null check keeps a player that already exists from being created again when
                // the state becomes ready a second time.
                if (getPlayer() == null) {
                    playVideo(state.videoUrl, state.autoPlay, state.sound)
                }
                // A count of zero or less leaves the counter's value as it was; the counter is
                // still made visible below.
                if (state.liveCount > 0) {
                    findViewById<LiveCounterView>(Ids.liveCounterView).setValue(state.liveCount)
                }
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
            // The player view and purchase button become INVISIBLE rather than GONE, so they keep
            // their place in the layout while loading or in error.
            findViewById<PlayerView>(Ids.playerView).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.INVISIBLE
            findViewById<AppCompatTextView>(Ids.titleTextView).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.GONE
            findViewById<JellyButton>(Ids.purchaseButton).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.INVISIBLE
            findViewById<AppCompatTextView>(Ids.lastTryTextView).visibility =
                if (state.initialLoading || state.isError) View.INVISIBLE else View.VISIBLE
        }
    }.build()


    /**
     * The close, sound and replay icons get a top margin equal to the margin passed by
     * doOnApplyWindowInsets plus the top system window inset, which moves them below the status
     * bar.
     */
    protected fun initViews() {
        findViewById<AppCompatImageView>(Ids.closeImageView).doOnApplyWindowInsets { view, insets, _, margin ->
            (view.layoutParams as ConstraintLayout.LayoutParams).run {
                topMargin = margin.top + insets.systemWindowInsetTop
                view.layoutParams = this
            }
            insets
        }

        findViewById<AppCompatImageView>(Ids.soundImageView).doOnApplyWindowInsets { view, insets, _, margin ->
            (view.layoutParams as ConstraintLayout.LayoutParams).run {
                topMargin = margin.top + insets.systemWindowInsetTop
                view.layoutParams = this
            }
            insets
        }

        findViewById<AppCompatImageView>(Ids.replayImageView).doOnApplyWindowInsets { view, insets, _, margin ->
            (view.layoutParams as ConstraintLayout.LayoutParams).run {
                topMargin = margin.top + insets.systemWindowInsetTop
                view.layoutParams = this
            }
            insets
        }

        // The close icon uses the same action as the back button, so both publish Close.
        findViewById<AppCompatImageView>(Ids.closeImageView).setOnClickListener {
            getBackPressedAction().invoke()
        }
        findViewById<AppCompatImageView>(Ids.soundImageView).setOnClickListener {
            publish(TariffEvent.SoundClick)
        }
    }

    override fun getFinishAction(): () -> Unit = { reportPopupFinished() }
    override fun getBackPressedAction(): () -> Unit = { publish(TariffEvent.Close) }

    /**
     * These getters let the base class reach this layout's last-try view, replay and sound icons
     * and player view.
     */
    override fun getLastTryView(): TrialLastTryView? = findViewById(Ids.lastTryView)
    override fun getReplayButton(): AppCompatImageView = findViewById(Ids.replayImageView)
    override fun getSoundButton(): AppCompatImageView = findViewById(Ids.soundImageView)
    override fun getPlayerView(): PlayerView = findViewById(Ids.playerView)

    /**
     * The order matters: injection fills feature, the layout must exist before findViewById in
     * initViews, and bindings.setup comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrialTariffPopupFeatureComponentHolder.component.injectTrialTariffWithVideoActivity(this)
        setContentView(R.layout.activity_trial_tariff_video_with_one_button)
        initViews()
        bindings.setup(this)
    }

    override fun render(viewModel: TariffState) {
        renderer(viewModel)
    }

    /**
     * Goes through the button's click listener, so Purchase is published only after the ready
     * branch above has set that listener.
     */
    override fun onPurchaseClick() {
        findViewById<JellyButton>(Ids.purchaseButton).performClick()
    }

    companion object
}
