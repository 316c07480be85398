/*
 * Shows a trial-tariff popup with a video player, three price cards, a tips bubble and terms text,
 * drawing each ViewModel that reaches render through an mvicore ModelWatcher. onCreate injects
 * feature, inflates the layout, fixes the top controls under the status bar and wires clicks, then
 * starts bindings, which is built lazily from feature. Each watch callback updates only the views
 * that belong to one slice of the model, and user taps go back out as Action values through
 * publish. Playback, muting and the last-try card are driven through methods of the base activity.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designthree.threetariffs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ContentLoadingProgressBar
import il.co.dateland.R.id as Ids
import com.google.android.exoplayer2.ui.PlayerView
import com.bratevan.net.presentation.main.popups.trialtariff.JellyButton
import com.bratevan.net.presentation.main.popups.trialtariff.LiveCounterView
import com.bratevan.net.presentation.main.popups.trialtariff.TipsView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPriceCardView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffVideoPopupActivityBase
import belrevia.core.utils.presentation.common.doOnApplyWindowInsets
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import com.badoo.mvicore.ModelWatcher
import com.bratevan.net.presentation.common.htmlText
import com.bratevan.net.presentation.main.popups.trialtariff.combine
import com.bratevan.net.presentation.main.popups.trialtariff.watch
import il.co.dateland.R

/**
 * The base activity receives Action and ViewModel as type arguments, so the views here emit Action
 * values through publish and receive ViewModel snapshots in render.
 */
class ThreeTariffsDesignThreeActivity :
    TrialTariffVideoPopupActivityBase<Action, ViewModel>() {
    /**
     * Set by the DI component in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feature: TrialTariffPopupFeature

    /**
     * Lazy so that Bindings is built only on first use, which happens in onCreate after feature
     * has been injected; an eager initializer would read the uninitialized lateinit field during
     * construction.
     */
    private val bindings by lazy { Bindings(this, feature) }
    private var currentSelectedView: View? = null

    override fun getSoundButton(): AppCompatImageView = findViewById(Ids.btnSound)
    override fun getReplayButton(): AppCompatImageView = findViewById(Ids.btnReplay)
    override fun getPlayerView(): PlayerView = findViewById(Ids.trialTariffPlayerView)
    override fun getLastTryView(): TrialLastTryView? = findViewById(Ids.lastTryPriceCardView)

    /**
     * The watcher is built when the activity is constructed, but its callbacks run only when
     * render passes it a model, so their findViewById calls need the layout from onCreate to be
     * set first.
     */
    private val store: ModelWatcher<ViewModel> = ModelWatcher.Builder<ViewModel>().apply {
        watch(ViewModel::isExecuted) {
            if (it) {
                finish()
            }
        }
        // The custom diff compares whole models by tariffSelection alone, so the callback gets the
        // full model and can also read lastTryPrice and lastTrySubscription.
        watch({ it }, { old, new -> old.tariffSelection != new.tariffSelection }) { model -> // only when the selection changes
            model.tariffSelection?.let {
                // Any non-null selection pauses the video, and only SecondTariff also opens the
                // last-try card.
                pausePlayer()
                when (it) {
                    TariffState.Selection.SecondTariff -> {
                        // Posting to the card's view queue defers showLastTryView until the work
                        // already queued on that view has run, such as a pending layout pass.
                        findViewById<TrialTariffPriceCardView>(Ids.thirdTariffPriceCardView).post {
                            showLastTryView(
                                model.lastTryPrice,
                                model.lastTrySubscription
                            )
                        }
                    }
                }
            }
            // Clearing the selection undoes both effects above: playback resumes and the last-try
            // card is hidden.
            if (model.tariffSelection == null) {
                resumePlayer()
                hideLastTryView()
            }
        }
        // An error releases the player; the loading and error block further down then hides the
        // player view, and playVideo is called again only if getPlayer returns null.
        watch(ViewModel::isError) {
            if (it) {
                releasePlayer()
            }
        }
        watch(ViewModel::sound) {
            findViewById<AppCompatImageView>(Ids.btnSound).visibility = if (it) View.VISIBLE else View.GONE
        }
        watch(ViewModel::mute) {
            if (it) unmute() else mute()
        }
        watch(ViewModel::pause) {
            // Autoplay follows the pause flag, so a paused model also stops later playback from
            // starting on its own.
            setAutoPlay(!it)
            if (it) {
                pausePlayer()
            } else {
                resumePlayer()
            }
        }
        watch(ViewModel::priceInfo) {
            // priceInfo is passed to htmlText, and LinkMovementMethod is set after it so that taps
            // on any links in the terms text are handled instead of ignored.
            htmlText(findViewById<AppCompatTextView>(Ids.termsTextView), it)
            findViewById<AppCompatTextView>(Ids.termsTextView).movementMethod =
                LinkMovementMethod.getInstance()
        }
        // Each tariff block fills one card with up to four lines of titles and re-attaches its
        // click listener whenever the block changes.
        watch(ViewModel::firstTariffBlock) {
            if (it.isSelected) {
                currentSelectedView = findViewById<TrialTariffPriceCardView>(Ids.oneMonthPriceCardView)
            }
            findViewById<TrialTariffPriceCardView>(Ids.oneMonthPriceCardView).apply {
                setActive(it.isActive)
                setFirstLineStartTitle(it.firstLineStartTitle)
                setFirstLineEndTitle(it.firstLineEndTitle)
                setSecondLineTitle(it.secondLineTitle)
                setThirdLineTitle(it.thirdLineTitle)
                setFourthLineTitle(it.fourthLineTitle)
                setOnClickListener {
                    publish(Action.FirstTariff)
                }
            }
        }

        // The second tariff block drives the card with id thirdTariffPriceCardView, the same card
        // that TipsGravity.Center anchors to and whose queue is used for the last-try card.
        watch(ViewModel::secondTariffBlock) {
            if (it.isSelected) {
                currentSelectedView = findViewById<TrialTariffPriceCardView>(Ids.thirdTariffPriceCardView)
            }
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffPriceCardView).apply {
                setActive(it.isActive)
                setFirstLineStartTitle(it.firstLineStartTitle)
                setFirstLineEndTitle(it.firstLineEndTitle)
                setSecondLineTitle(it.secondLineTitle)
                setThirdLineTitle(it.thirdLineTitle)
                setFourthLineTitle(it.fourthLineTitle)
                setOnClickListener {
                    publish(Action.SecondTariff)
                }
            }
        }

        watch(ViewModel::thirdTariffBlock) {
            if (it.isSelected) {
                currentSelectedView = findViewById<TrialTariffPriceCardView>(Ids.twelveMonthPriceCardView)
            }
            findViewById<TrialTariffPriceCardView>(Ids.twelveMonthPriceCardView).apply {
                setActive(it.isActive)
                setFirstLineStartTitle(it.firstLineStartTitle)
                setFirstLineEndTitle(it.firstLineEndTitle)
                setSecondLineTitle(it.secondLineTitle)
                setThirdLineTitle(it.thirdLineTitle)
                setFourthLineTitle(it.fourthLineTitle)
                setOnClickListener {
                    publish(Action.ThirdTariff)
                }
            }
        }

        // Copies the root layout's current constraints, edits only the tips view, then applies
        // them back at the end.
        watch(ViewModel::tipsGravity) {
            val set = ConstraintSet()
            set.clone(findViewById<ConstraintLayout>(Ids.rootFirstTouchDesignTwoItem))
            // 6 and 7 are the start and end anchors of the constraint set
            when (it) {
                is ViewModel.TipsGravity.Left -> {
                    findViewById<TipsView>(Ids.tipsView).setTitle(it.title)
                    // Pinning both the start and end of the tips view to the same card centers it
                    // horizontally over that card; for example, Left centers it over
                    // oneMonthPriceCardView.
                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        6,
                        findViewById<TrialTariffPriceCardView>(Ids.oneMonthPriceCardView).id,
                        6
                    )
                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        7,
                        findViewById<TrialTariffPriceCardView>(Ids.oneMonthPriceCardView).id,
                        7
                    )
                    set.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
                }

                is ViewModel.TipsGravity.Center -> {
                    findViewById<TipsView>(Ids.tipsView).setTitle(it.title)
                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        6,
                        findViewById<TrialTariffPriceCardView>(Ids.thirdTariffPriceCardView).id,
                        6
                    )
                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        7,
                        findViewById<TrialTariffPriceCardView>(Ids.thirdTariffPriceCardView).id,
                        7
                    )
                    set.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
                }

                is ViewModel.TipsGravity.Right -> {
                    findViewById<TipsView>(Ids.tipsView).setTitle(it.title)
                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        6,
                        findViewById<TrialTariffPriceCardView>(Ids.twelveMonthPriceCardView).id,
                        6
                    )
                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        7,
                        findViewById<TrialTariffPriceCardView>(Ids.twelveMonthPriceCardView).id,
                        7
                    )
                    set.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
                }

                ViewModel.TipsGravity.Hidden -> {
                    // INVISIBLE keeps the tips view's space in the layout, and its constraints
                    // from the last shown gravity stay as they were.
                    set.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.INVISIBLE)
                }
            }
            set.applyTo(findViewById<ConstraintLayout>(Ids.rootFirstTouchDesignTwoItem))
        }

        watch(
            combine(ViewModel::initialLoading, ViewModel::isError)
        ) { // content is shown only when neither loading nor in error
            // Action.Shown is published every time this block runs with content ready, not only
            // the first time.
            if (!it.initialLoading && !it.isError) {
                publish(Action.Shown)
                // Starting video only when there is no player keeps later ready models from
                // restarting playback.
                if (getPlayer() == null) {
                    playVideo(it.videoUrl, it.autoPlay, it.sound)
                }
                // A counter of 0 or less skips setValue, leaving the counter's earlier value on
                // screen.
                if (it.liveCounter > 0) {
                    findViewById<LiveCounterView>(Ids.liveCounterView).setValue(it.liveCounter)
                }
            }
            findViewById<JellyButton>(Ids.jellyButton).setOnClickListener {
                publish(Action.JellyButtonClicked)
            }
            // Title and notice texts are set on every run, even while loading, so they are ready
            // before they become visible.
            findViewById<AppCompatTextView>(Ids.priceInfoFirstTouchDesignTwoItem).text = it.titleText
            findViewById<AppCompatTextView>(Ids.noticeTextView).text = it.noticeText
            if (it.initialLoading) {
                findViewById<ContentLoadingProgressBar>(Ids.contentLoadingProgressBar).show()
            } else {
                findViewById<ContentLoadingProgressBar>(Ids.contentLoadingProgressBar).hide()
            }
            // Example: with initialLoading false and isError true, the notice and error icon are
            // shown, the counter and title are GONE, and the player, cards and button are
            // INVISIBLE.
            findViewById<AppCompatTextView>(Ids.noticeTextView).visibility =
                if (it.isError) View.VISIBLE else View.GONE
            findViewById<AppCompatImageView>(Ids.errorIcon).visibility =
                if (it.isError) View.VISIBLE else View.GONE
            findViewById<LiveCounterView>(Ids.liveCounterView).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE
            // The player, cards, jelly button and terms use INVISIBLE rather than GONE, so they
            // keep their space and the layout does not shift when content appears.
            findViewById<PlayerView>(Ids.trialTariffPlayerView).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE
            findViewById<AppCompatTextView>(Ids.priceInfoFirstTouchDesignTwoItem).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffPriceCardView).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE
            findViewById<TrialTariffPriceCardView>(Ids.oneMonthPriceCardView).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE
            findViewById<TrialTariffPriceCardView>(Ids.twelveMonthPriceCardView).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE
            findViewById<JellyButton>(Ids.jellyButton).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE
            findViewById<AppCompatTextView>(Ids.termsTextView).visibility =
                if (it.initialLoading || it.isError) View.INVISIBLE else View.VISIBLE
        }
    }.build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrialTariffPopupFeatureComponentHolder.component.injectThreeTariffsDesignThreeActivity(this)
        setContentView(R.layout.activity_three_tariffs_first_touch_design_three)
        setupControls()
        bindings.setup(this)
    }

    override fun render(viewModel: ViewModel) {
        store(viewModel)
    }

    protected fun setupControls() {
        // The top margin becomes the margin value passed in by doOnApplyWindowInsets plus the
        // status-bar inset, for example 16 + 72 = 88 px, so the button sits below the system bar.
        findViewById<AppCompatImageView>(Ids.closePopupButton).doOnApplyWindowInsets { view, insets, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin.top + insets.systemWindowInsetTop
            view.layoutParams = params
            // The insets are returned unchanged, so they are not consumed here.
            insets
        }
        findViewById<AppCompatImageView>(Ids.btnSound).doOnApplyWindowInsets { view, insets, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin.top + insets.systemWindowInsetTop
            view.layoutParams = params
            insets
        }
        findViewById<AppCompatImageView>(Ids.btnReplay).doOnApplyWindowInsets { view, insets, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin.top + insets.systemWindowInsetTop
            view.layoutParams = params
            insets
        }

        // Only the sound and close buttons get listeners here; the tariff cards and the jelly
        // button get theirs inside the watch callbacks.
        findViewById<AppCompatImageView>(Ids.btnSound).setOnClickListener(this::onSoundClicked)
        findViewById<AppCompatImageView>(Ids.closePopupButton).setOnClickListener(this::onCloseClicked)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // The close button reuses the back action, so tapping close and pressing back both publish
        // Action.Back.
        getBackPressedAction()()
    }

    private fun onSoundClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        publish(Action.SoundToggle)
    }

    override fun onPurchaseClick() {
        publish(Action.Purchase)
    }

    /**
     * Returns a lambda rather than running code, so reportPopupFinished runs only when the base
     * activity invokes it.
     */
    override fun getFinishAction(): () -> Unit = {
        reportPopupFinished()
    }

    override fun getBackPressedAction(): () -> Unit = {
        publish(Action.Back)
    }

    companion object
}
