package com.bratevan.net.presentation.main.popups.trialtariff.designthree.threetariffs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ContentLoadingProgressBar
import cg.Ids
import com.google.android.exoplayer2.ui.PlayerView
import com.bratevan.net.presentation.main.popups.trialtariff.JellyButton
import com.bratevan.net.presentation.main.popups.trialtariff.LiveCounterView
import com.bratevan.net.presentation.main.popups.trialtariff.TipsView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPriceCardView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffVideoPopupActivityBase
import ep.doOnApplyWindowInsets
import ep.setHtmlText
import f5.c_2
import hk.ThreeTariffsComponent
import il.co.dateland.R
import kj.Analytics
import oq.TariffState
import pq.Action
import pq.Bindings
import pq.ViewModel

/**
 * Three-tariff popup over a trial video. Each ViewModel update is turned into view changes here,
 * and user input goes out only as published Action values.
 */
class ThreeTariffsDesignThreeActivity :
    TrialTariffVideoPopupActivityBase<Action, ViewModel>() {
    lateinit var bindings: Bindings
    private var currentSelectedView: View? = null

    override fun getSoundButton(): AppCompatImageView = findViewById(Ids.btnSound)
    override fun getReplayButton(): AppCompatImageView = findViewById(Ids.btnReplay)
    override fun getPlayerView(): PlayerView = findViewById(Ids.trialTariffPlayerView)
    override fun getLastTryView(): TrialLastTryView? = findViewById(Ids.lastTryPriceCardView)

    /**
     * Built once, when the activity is constructed. Each block below reads one ViewModel property,
     * except the selection block and the loading/error pair.
     */
    private val store: c_2<ViewModel> = c_2.a_2<ViewModel>().apply {
        c(ViewModel::isExecuted) {
            if (it) {
                onExecuted()
            }
        }
        a({ it }, { p1, p2 -> p1.tariffSelection != p2.tariffSelection }) { model -> // only when the selection changes
            model.tariffSelection?.let {
                // Any non-null selection pauses the video. Only SecondTariff also brings up the
                // last-try view.
                pausePlayback()
                when (it) {
                    TariffState.Selection.SecondTariff -> {
                        // Posted to the middle card's queue rather than called inline, so the
                        // last-try view is shown after the current update and pending layout have
                        // run.
                        findViewById<TrialTariffPriceCardView>(Ids.thirdTariffPriceCardView).post {
                            showLastTryView(
                                model.lastTryPrice,
                                model.lastTrySubscription
                            )
                        }
                    }
                }
            }
            // A null selection removes the last-try view, so it cannot stay on screen after the
            // selection is lost.
            if (model.tariffSelection == null) {
                showErrorScreen()
                hideLastTryView()
            }
        }
        c(ViewModel::isError) {
            if (it) {
                showPausedScreen()
            }
        }
        c(ViewModel::sound) {
            findViewById<AppCompatImageView>(Ids.btnSound).visibility = if (it) View.VISIBLE else View.GONE
        }
        c(ViewModel::mute) {
            if (it) unmute() else mute()
        }
        c(ViewModel::pause) {
            setControlsVisibility(!it)
            if (it) {
                pausePlayback()
            } else {
                showErrorScreen()
            }
        }
        c(ViewModel::priceInfo) {
            setHtmlText(findViewById<AppCompatTextView>(Ids.termsTextView), it)
            // Without LinkMovementMethod, link spans in the HTML terms text are drawn but do not
            // respond to taps.
            findViewById<AppCompatTextView>(Ids.termsTextView).movementMethod =
                LinkMovementMethod.getInstance()
        }
        // First block maps to the one-month card, the same card TipsGravity.Left anchors to.
        c(ViewModel::firstTariffBlock) {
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
                // setOnClickListener replaces the previous listener, so re-rendering never stacks
                // duplicate clicks.
                setOnClickListener {
                    publish(Action.FirstTariff)
                }
            }
        }

        // Second block maps to the card with id thirdTariffPriceCardView, the middle one that
        // TipsGravity.Center anchors to.
        c(ViewModel::secondTariffBlock) {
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

        // Third block maps to the twelve-month card, the same card TipsGravity.Right anchors to.
        c(ViewModel::thirdTariffBlock) {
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

        c(ViewModel::tipsGravity) {
            val set = ConstraintSet()
            set.p(findViewById<ConstraintLayout>(Ids.rootFirstTouchDesignTwoItem))
            // 6 and 7 are the start and end anchors of the constraint set
            when (it) {
                is ViewModel.TipsGravity.Left -> {
                    findViewById<TipsView>(Ids.tipsView).title = it.title
                    // Start and end of the tips view are tied to the same card's start and end, so
                    // it sits centred over that card.
                    set.s(
                        findViewById<TipsView>(Ids.tipsView).id,
                        6,
                        findViewById<TrialTariffPriceCardView>(Ids.oneMonthPriceCardView).id,
                        6
                    )
                    set.s(
                        findViewById<TipsView>(Ids.tipsView).id,
                        7,
                        findViewById<TrialTariffPriceCardView>(Ids.oneMonthPriceCardView).id,
                        7
                    )
                    set.Y(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
                }

                is ViewModel.TipsGravity.Center -> {
                    findViewById<TipsView>(Ids.tipsView).title = it.title
                    set.s(
                        findViewById<TipsView>(Ids.tipsView).id,
                        6,
                        findViewById<TrialTariffPriceCardView>(Ids.thirdTariffPriceCardView).id,
                        6
                    )
                    set.s(
                        findViewById<TipsView>(Ids.tipsView).id,
                        7,
                        findViewById<TrialTariffPriceCardView>(Ids.thirdTariffPriceCardView).id,
                        7
                    )
                    set.Y(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
                }

                is ViewModel.TipsGravity.Right -> {
                    findViewById<TipsView>(Ids.tipsView).title = it.title
                    set.s(
                        findViewById<TipsView>(Ids.tipsView).id,
                        6,
                        findViewById<TrialTariffPriceCardView>(Ids.twelveMonthPriceCardView).id,
                        6
                    )
                    set.s(
                        findViewById<TipsView>(Ids.tipsView).id,
                        7,
                        findViewById<TrialTariffPriceCardView>(Ids.twelveMonthPriceCardView).id,
                        7
                    )
                    set.Y(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
                }

                // INVISIBLE keeps the tips view's space, so hiding it does not shift the cards.
                // The title is left as it was.
                ViewModel.TipsGravity.Hidden -> {
                    set.Y(findViewById<TipsView>(Ids.tipsView).id, View.INVISIBLE)
                }
            }
            set.i(findViewById<ConstraintLayout>(Ids.rootFirstTouchDesignTwoItem))
        }

        d(
            e(ViewModel::initialLoading, ViewModel::isError)
        ) { // content is shown only when neither loading nor in error
            // Content actions run only once loading is done and there is no error.
            if (!it.initialLoading && !it.isError) {
                publish(Action.Shown)
                // The player is created only once. A later videoUrl, autoPlay or sound change does
                // not rebuild it.
                if (getPlayer() == null) {
                    initPlayer(it.videoUrl, it.autoPlay, it.sound)
                }
                // A zero or negative counter leaves the value already shown.
                if (it.liveCounter > 0) {
                    findViewById<LiveCounterView>(Ids.liveCounterView).setValue(it.liveCounter)
                }
            }
            // The listener is reattached on every pass, and replacing it keeps a single handler.
            findViewById<JellyButton>(Ids.jellyButton).setOnClickListener {
                publish(Action.JellyButtonClicked)
            }
            findViewById<AppCompatTextView>(Ids.priceInfoFirstTouchDesignTwoItem).text = it.titleText
            findViewById<AppCompatTextView>(Ids.noticeTextView).text = it.noticeText
            if (it.initialLoading) {
                findViewById<ContentLoadingProgressBar>(Ids.contentLoadingProgressBar).j()
            } else {
                findViewById<ContentLoadingProgressBar>(Ids.contentLoadingProgressBar).e()
            }
            findViewById<AppCompatTextView>(Ids.noticeTextView).visibility =
                if (it.isError) View.VISIBLE else View.GONE
            findViewById<AppCompatImageView>(Ids.errorIcon).visibility =
                if (it.isError) View.VISIBLE else View.GONE
            findViewById<LiveCounterView>(Ids.liveCounterView).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE
            // The player, cards and jelly button use INVISIBLE, so the layout keeps their space
            // while loading or in error. Text rows and the counter use GONE and collapse.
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
    }.b()

    /**
     * Injection must come first because it fills the lateinit bindings used below. setupControls
     * needs the layout, so it follows setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThreeTariffsComponent.create(this).inject(this)
        setContentView(R.layout.activity_three_tariffs_first_touch_design_three)
        setupControls()
        bindings.bind(this)
    }

    override fun render(viewModel: ViewModel) {
        store.c(viewModel)
    }

    protected fun setupControls() {
        // The top margin is set from the supplied margin plus the inset value rather than added to
        // the current margin, so repeated inset passes do not stack.
        findViewById<AppCompatImageView>(Ids.closePopupButton).doOnApplyWindowInsets { view, insets, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin.top + insets.m()
            view.layoutParams = params
            insets
        }
        findViewById<AppCompatImageView>(Ids.btnSound).doOnApplyWindowInsets { view, insets, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin.top + insets.m()
            view.layoutParams = params
            insets
        }
        findViewById<AppCompatImageView>(Ids.btnReplay).doOnApplyWindowInsets { view, insets, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin.top + insets.m()
            view.layoutParams = params
            insets
        }

        findViewById<AppCompatImageView>(Ids.btnSound).setOnClickListener(this::onSoundClicked)
        findViewById<AppCompatImageView>(Ids.closePopupButton).setOnClickListener(this::onCloseClicked)
    }

    /**
     * Close goes through the same path as back, so both publish Action.Back.
     */
    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        getBackPressedAction()()
    }

    private fun onSoundClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        publish(Action.SoundToggle)
    }

    override fun getPurchaseAction() {
        publish(Action.Purchase)
    }

    /**
     * Finishing only reports to analytics and publishes no Action.
     */
    override fun getFinishAction(): () -> Unit = {
        Analytics.reportFinish()
    }

    override fun getBackPressedAction(): () -> Unit = {
        publish(Action.Back)
    }

    companion object
}
