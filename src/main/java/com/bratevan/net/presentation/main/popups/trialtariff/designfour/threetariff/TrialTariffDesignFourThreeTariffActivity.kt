/*
 * Shows a popup that offers three trial tariffs and forwards the user's choices to a
 * TrialTariffPopupFeature. onCreate injects the feature, inflates the layout, wires the close
 * button and then starts the lazily built bindings. After that, each ViewModel handed to render
 * runs through a ModelWatcher, which updates only the views whose watched slice of the model
 * changed. Taps on the cards, the buttons and close leave the screen as ScreenEvent values through
 * publish, so the feature decides what happens. The activity closes itself only once the model
 * reports isExecuted.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfour.threetariff

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ContentLoadingProgressBar
import com.bratevan.net.presentation.main.popups.trialtariff.GlareButton
import com.bratevan.net.presentation.main.popups.trialtariff.LiveCounterView
import com.bratevan.net.presentation.main.popups.trialtariff.TipsView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPriceCardView
import com.bratevan.net.presentation.main.popups.trialtariff.designfour.FlyingHeadsView
import com.bratevan.net.presentation.main.popups.trialtariff.designfour.FlyingHeartsView
import belrevia.core.utils.presentation.common.doOnApplyWindowInsets
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import com.badoo.mvicore.ModelWatcher
import com.bratevan.net.presentation.common.setHtmlText
import com.bratevan.net.presentation.main.popups.trialtariff.combine
import com.bratevan.net.presentation.main.popups.trialtariff.watch
import il.co.dateland.R
import il.co.dateland.R.id as Ids

class TrialTariffDesignFourThreeTariffActivity :
    TrialTariffPopupActivityBase<ScreenEvent, ViewModel>() {

    /**
     * Filled by the injection call in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException, and the lazy bindings read it on first use.
     */
    lateinit var feature: TrialTariffPopupFeature

    /**
     * Lazy so that Bindings is built only at bindings.setup, which runs after injection has set
     * feature.
     */
    private val bindings by lazy { Bindings(this, feature) }

    override fun getFinishAction(): () -> Unit = { reportPopupFinished() }

    /**
     * Back press does not finish directly: it publishes CloseClicked and leaves the outcome to the
     * feature, and the close icon reuses this same action.
     */
    override fun getBackPressedAction(): () -> Unit = { publish(ScreenEvent.CloseClicked) }

    /**
     * The base class calls this for a purchase tap, and here the tap becomes a PurchaseClicked
     * event.
     */
    override fun onPurchaseClick() {
        publish(ScreenEvent.PurchaseClicked)
    }

    override fun getLastTryView(): TrialLastTryView = findViewById(Ids.lastTryView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must stay before bindings.setup below, because the lazy Bindings constructor reads
        // feature.
        TrialTariffPopupFeatureComponentHolder.component
            .injectTrialTariffDesignFourThreeTariffActivity(this)

        // The layout has to be inflated before setupCloseButton and the watchers, since they all
        // find their views with findViewById.
        setContentView(R.layout.activity_trial_tariff_design_four_three_tariff)
        setupCloseButton()
        bindings.setup(this)
    }

    /**
     * The ModelWatcher keeps the previous model, so a watcher's block runs only when its selected
     * value, or its custom diff, reports a change.
     */
    override fun render(viewModel: ViewModel) {
        stateRenderer(viewModel)
    }

    /**
     * Set to whichever card's block last reported isSelected, and it is not cleared when a later
     * block is unselected.
     */
    private var selectedCard: View? = null
    private val stateRenderer = ModelWatcher.Builder<ViewModel>().apply {
        // A false value does nothing, so the screen stays open until the feature sets isExecuted
        // to true.
        watch(ViewModel::isExecuted) { isExecuted ->
            if (isExecuted) {
                finish()
            }
        }
        // the diff returns true when the tariff state has changed
        watch({ it }, { old, new ->
            old.tariffState != new.tariffState
        }) { model ->

            model.tariffState?.let {
                // Only LastTry has a branch. The show is posted to secondTariffCard so it runs
                // after a layout pass has measured the cards, and a null tariffState falls through
                // to hideLastTryView.
                when (it) {
                    TariffState.Popup.LastTry -> {
                        findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).post {
                            showLastTryView(
                                model.lastTryTitle,
                                model.lastTrySubtitle
                            )
                        }
                    }
                }
            } ?: hideLastTryView()
        }
        // Any change in this block rewrites every text line and reattaches the click listener. The
        // card never changes its own selection: it only publishes FirstTariffClicked and waits for
        // the next model.
        watch(ViewModel::firstTariffBlock) { state ->
            if (state.isSelected) {
                selectedCard = findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard)
            }
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setActive(state.isActive)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setFirstLineStartTitle(state.firstLineStartTitle)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setFirstLineEndTitle(state.firstLineEndTitle)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setSecondLineTitle(state.secondLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setThirdLineTitle(state.thirdLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setFourthLineTitle(state.fourthLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setOnClickListener {
                publish(ScreenEvent.FirstTariffClicked)
            }
        }
        // Same handling as the first card, but for secondTariffCard, and it publishes
        // SecondTariffClicked.
        watch(ViewModel::secondTariffBlock) { state ->
            if (state.isSelected) {
                selectedCard = findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard)
            }
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setActive(state.isActive)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setFirstLineStartTitle(state.firstLineStartTitle)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setFirstLineEndTitle(state.firstLineEndTitle)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setSecondLineTitle(state.secondLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setThirdLineTitle(state.thirdLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setFourthLineTitle(state.fourthLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setOnClickListener {
                publish(ScreenEvent.SecondTariffClicked)
            }
        }
        // Same handling as the first card, but for thirdTariffCard, and it publishes
        // ThirdTariffClicked.
        watch(ViewModel::thirdTariffBlock) { state ->
            if (state.isSelected) {
                selectedCard = findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard)
            }
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setActive(state.isActive)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setFirstLineStartTitle(state.firstLineStartTitle)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setFirstLineEndTitle(state.firstLineEndTitle)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setSecondLineTitle(state.secondLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setThirdLineTitle(state.thirdLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setFourthLineTitle(state.fourthLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setOnClickListener {
                publish(ScreenEvent.ThirdTariffClicked)
            }
        }
        // priceInfo is rendered as HTML, and LinkMovementMethod makes any links in it tappable.
        watch(ViewModel::priceInfo) { priceInfo ->
            findViewById<AppCompatTextView>(Ids.warningText).setHtmlText(priceInfo)
            findViewById<AppCompatTextView>(Ids.warningText).movementMethod =
                LinkMovementMethod.getInstance()
        }
        // Moves the tips view over the chosen card by editing a copy of the root layout's current
        // constraints and applying it back at the end. Pinning both its start and end to the same
        // card's edges centres it horizontally on that card. For example, Second pins the tips
        // view to secondTariffCard's START and END and makes it visible.
        watch(ViewModel::tipsGravity) { gravity ->
            val constraintSet = ConstraintSet()

            constraintSet.clone(findViewById<ConstraintLayout>(Ids.rootLayout))
            // The title is set only on the branches that show the tips view, so None keeps the
            // last title behind the hidden view.
            if (gravity is ViewModel.TipsGravity.First) {
                findViewById<TipsView>(Ids.tipsView).setTitle(gravity.title)
                constraintSet.connect(
                    findViewById<TipsView>(Ids.tipsView).id,
                    ConstraintSet.START,
                    findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    findViewById<TipsView>(Ids.tipsView).id,
                    ConstraintSet.END,
                    findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).id,
                    ConstraintSet.END
                )
                constraintSet.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
            } else if (gravity is ViewModel.TipsGravity.Second) {
                findViewById<TipsView>(Ids.tipsView).setTitle(gravity.title)
                constraintSet.connect(
                    findViewById<TipsView>(Ids.tipsView).id,
                    ConstraintSet.START,
                    findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    findViewById<TipsView>(Ids.tipsView).id,
                    ConstraintSet.END,
                    findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).id,
                    ConstraintSet.END
                )
                constraintSet.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
            } else if (gravity is ViewModel.TipsGravity.Third) {
                findViewById<TipsView>(Ids.tipsView).setTitle(gravity.title)
                constraintSet.connect(
                    findViewById<TipsView>(Ids.tipsView).id,
                    ConstraintSet.START,
                    findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    findViewById<TipsView>(Ids.tipsView).id,
                    ConstraintSet.END,
                    findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).id,
                    ConstraintSet.END
                )
                constraintSet.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
            } else if (gravity == ViewModel.TipsGravity.None) {
                // INVISIBLE rather than GONE, so the tips view keeps taking up space in the
                // layout.
                constraintSet.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.INVISIBLE)
            }

            // Visibility set through ConstraintSet takes effect only here, when the set is applied
            // to rootLayout.
            constraintSet.applyTo(findViewById<ConstraintLayout>(Ids.rootLayout))
        }
        // Drives the loading, error and content states from initialLoading and isError, and reads
        // title, heads, errorMessage and liveCounterValue from the same state.
        watch(
            combine(ViewModel::initialLoading, ViewModel::isError)
        ) { state ->
            if (!state.initialLoading && !state.isError) {
                // Runs only when loading has finished without an error. For example, going from
                // initialLoading true to false with isError false publishes ContentShown and
                // starts the hearts animation.
                publish(ScreenEvent.ContentShown)
                findViewById<FlyingHeartsView>(Ids.flyingHeartsView).resume()
                findViewById<FlyingHeadsView>(Ids.flyingHeadsView).setUrls(state.heads)
                findViewById<AppCompatTextView>(Ids.titleText).text = state.title

                // A value of zero or less leaves the counter's previous value, even though the
                // visibility rules below still show the counter.
                if (state.liveCounterValue > 0) {
                    findViewById<LiveCounterView>(Ids.liveCounterView).setValue(state.liveCounterValue)
                }
            }

            findViewById<GlareButton>(Ids.glareButton).setOnClickListener {
                publish(ScreenEvent.GlareButtonClicked)
            }
            findViewById<AppCompatTextView>(Ids.titleText).text = state.title
            findViewById<AppCompatTextView>(Ids.errorText).text = state.errorMessage

            // ContentLoadingProgressBar may delay show and hide, so a very short load can finish
            // without the spinner ever appearing.
            if (state.initialLoading) {
                findViewById<ContentLoadingProgressBar>(Ids.progressBar).show()
            } else {
                findViewById<ContentLoadingProgressBar>(Ids.progressBar).hide()
            }

            findViewById<AppCompatTextView>(Ids.errorText).visibility =
                if (state.isError) View.VISIBLE else View.GONE
            findViewById<AppCompatImageView>(Ids.errorImage).visibility =
                if (state.isError) View.VISIBLE else View.GONE

            findViewById<LiveCounterView>(Ids.liveCounterView).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.GONE
            findViewById<AppCompatTextView>(Ids.titleText).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.GONE

            // The cards and the glare button use INVISIBLE, not GONE, while loading or on error.
            // They keep their size and position, so the tips view stays anchored to them.
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.INVISIBLE
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.INVISIBLE
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.INVISIBLE
            findViewById<GlareButton>(Ids.glareButton).visibility =
                if (!state.initialLoading && !state.isError) View.VISIBLE else View.INVISIBLE

            // Shown only on the same condition as the content views, written here in its negated
            // form.
            findViewById<AppCompatTextView>(Ids.warningText).visibility =
                if (state.initialLoading || state.isError) View.INVISIBLE else View.VISIBLE
        }
    }.build()

    protected fun setupCloseButton() {
        // Adds the top system-window inset to the margin value passed into the callback, not to
        // the current margin, so repeated inset passes do not stack. For example, a margin of 16
        // with an inset of 48 gives a top margin of 64.
        findViewById<AppCompatImageView>(Ids.closeImageView).doOnApplyWindowInsets { view, insets, _, margin ->
            val lp = view.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = margin.top + insets.systemWindowInsetTop
            view.layoutParams = lp

            insets
        }

        // Tapping close goes through getBackPressedAction, so it publishes CloseClicked exactly as
        // a back press does.
        findViewById<AppCompatImageView>(Ids.closeImageView).setOnClickListener {
            getBackPressedAction().invoke()
        }
    }

    companion object

}
